package com.alvavio.dew.websocket.response;

/**
 * Describes a text that could not be sent: why, the text itself and the exception if there was one.
 */
public class ErrorResponse {
    private String reason;
    private String requestText;
    private Throwable cause;

    public ErrorResponse(String reason, String requestText, Throwable cause) {
        this.reason = reason;
        this.requestText = requestText;
        this.cause = cause;
    }

    // Drops the references once the listener is done with it.
    public void release() {
        reason = null;
        requestText = null;
        cause = null;
    }

    @Override
    public String toString() {
        return "ErrorResponse{reason=" + reason + ", requestText=" + requestText + ", cause=" + cause + "}";
    }
}
