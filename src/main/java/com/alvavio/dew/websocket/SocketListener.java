package com.alvavio.dew.websocket;

import com.alvavio.dew.websocket.response.ErrorResponse;

import org.java_websocket.framing.Framedata;

import java.nio.ByteBuffer;

/**
 * Events of a {@link WebSocketManager}, always delivered on the main thread.
 */
public interface SocketListener {

    void onConnected();

    // The connection could not be opened; e is the cause when one is known.
    void onConnectFailed(Throwable e);

    // An open connection was lost.
    void onDisconnect();

    void onSendDataError(ErrorResponse errorResponse);

    // A text frame; data is null (frames are handed over as they are).
    <T> void onMessage(String message, T data);

    // A binary frame; data is null.
    <T> void onMessage(ByteBuffer bytes, T data);

    void onPing(Framedata framedata);

    void onPong(Framedata framedata);
}
