/* Part of the replacement backend of the app (stubs/server), standing in for its real server. */
package dewserver;

/** One group of endpoints. handle answers the data of the envelope, or NONE when the path is not its own. */
interface Area {
    Object NONE = new Object();

    Object handle(String path, Call c) throws ApiError;
}
