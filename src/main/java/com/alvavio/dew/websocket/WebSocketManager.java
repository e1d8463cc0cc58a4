package com.alvavio.dew.websocket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alvavio.dew.websocket.response.ErrorResponse;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One named WebSocket connection (see {@link WebSocketHandler}). Every connect uses a new Java-WebSocket client built
 * from the setting. After a failed connect or a lost connection it connects again every reconnectFrequency seconds
 * until it is destroyed. Listeners are called on the main thread. Call its methods on the main thread.
 */
public class WebSocketManager {
    private static final String TAG = "WebSocketManager";

    private final WebSocketSetting setting;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();
    // The client of the current attempt or connection, null between attempts.
    private Client client;
    private boolean destroyed;

    private final Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            reconnect();
        }
    };

    public WebSocketManager(WebSocketSetting setting) {
        this.setting = setting;
    }

    public WebSocketSetting getSetting() {
        return setting;
    }

    // Opens the connection unless it is open or being opened.
    public void start() {
        reconnect();
    }

    public void addListener(SocketListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }

    public boolean isConnect() {
        Client c = client;
        return c != null && c.isOpen();
    }

    // Connects now if there is no connection or attempt going on; a pending retry is dropped.
    public void reconnect() {
        if (destroyed || client != null) {
            return;
        }
        mainHandler.removeCallbacks(reconnectTask);
        client = new Client();
        client.connect();
    }

    // Closes the connection for good and stops retrying.
    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacks(reconnectTask);
        listeners.clear();
        Client c = client;
        client = null;
        if (c != null) {
            c.close();
        }
    }

    public void send(String text) {
        Client c = client;
        if (c == null || !c.isOpen()) {
            sendError(new ErrorResponse("not connected", text, null));
            return;
        }
        try {
            c.send(text);
        } catch (RuntimeException e) {
            sendError(new ErrorResponse("send failed", text, e));
        }
    }

    private void sendError(ErrorResponse error) {
        for (SocketListener listener : listeners) {
            listener.onSendDataError(error);
        }
    }

    // Runs on the main thread when an attempt or a connection has ended.
    private void onClientClosed(Client c, boolean wasOpen, Throwable error) {
        if (c != client) {
            return;
        }
        client = null;
        if (destroyed) {
            return;
        }
        for (SocketListener listener : listeners) {
            if (wasOpen) {
                listener.onDisconnect();
            } else {
                listener.onConnectFailed(error);
            }
        }
        if (!destroyed && client == null && setting.getReconnectFrequency() > 0) {
            mainHandler.removeCallbacks(reconnectTask);
            mainHandler.postDelayed(reconnectTask, setting.getReconnectFrequency() * 1000L);
        }
    }

    /**
     * Client of one attempt. Its callbacks come on the client's threads and are passed to the main thread, where
     * those of a client that is no longer the current one are dropped.
     */
    private class Client extends WebSocketClient {
        private volatile boolean opened;
        private volatile Exception lastError;

        Client() {
            super(URI.create(setting.getConnectUrl()), new Draft_6455(), null, setting.getConnectTimeout());
            setConnectionLostTimeout(setting.getConnectionLostTimeout());
        }

        private boolean isCurrent() {
            return this == client && !destroyed;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            opened = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isCurrent()) {
                        close();
                        return;
                    }
                    for (SocketListener listener : listeners) {
                        listener.onConnected();
                    }
                }
            });
        }

        @Override
        public void onMessage(final String message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent()) {
                        for (SocketListener listener : listeners) {
                            listener.onMessage(message, null);
                        }
                    }
                }
            });
        }

        @Override
        public void onMessage(final ByteBuffer bytes) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent()) {
                        for (SocketListener listener : listeners) {
                            listener.onMessage(bytes, null);
                        }
                    }
                }
            });
        }

        @Override
        public void onWebsocketPing(WebSocket conn, final Framedata f) {
            // The adapter answers with a pong.
            super.onWebsocketPing(conn, f);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent()) {
                        for (SocketListener listener : listeners) {
                            listener.onPing(f);
                        }
                    }
                }
            });
        }

        @Override
        public void onWebsocketPong(WebSocket conn, final Framedata f) {
            super.onWebsocketPong(conn, f);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent()) {
                        for (SocketListener listener : listeners) {
                            listener.onPong(f);
                        }
                    }
                }
            });
        }

        @Override
        public void onError(Exception ex) {
            Log.d(TAG, "error: " + ex);
            lastError = ex;
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            Log.d(TAG, "closed: " + code + " " + reason);
            final boolean wasOpen = opened;
            final Throwable error = lastError;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onClientClosed(Client.this, wasOpen, error);
                }
            });
        }
    }
}
