/* Part of the replacement backend of the app (stubs/server), standing in for its real server. */
package dewserver;

/** A business error: answered with HTTP 200, envelope code != 200 and a non-empty message (§2.2). */
final class ApiError extends Exception {
    private static final long serialVersionUID = 1L;

    final int code;

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    /** A plain business error (code 500). */
    static ApiError fail(String message) {
        return new ApiError(500, message);
    }
}
