package com.alvavio.dew.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the app's WebSocket connections by name. Used on the main thread.
 */
public class WebSocketHandler {

    private static final Map<String, WebSocketManager> webSockets = new HashMap<>();

    // Registered on the application context while some screen wants reconnects on network changes.
    private static BroadcastReceiver networkReceiver;
    private static Context receiverContext;

    // Creates and registers the connection of that name; an existing one of that name is returned as it is.
    public static WebSocketManager initGeneralWebSocket(String key, WebSocketSetting setting) {
        WebSocketManager manager = webSockets.get(key);
        if (manager == null) {
            manager = new WebSocketManager(setting);
            webSockets.put(key, manager);
        }
        return manager;
    }

    public static WebSocketManager getWebSocket(String key) {
        return webSockets.get(key);
    }

    // Takes the connection out of the registry (it is not closed here).
    public static WebSocketManager removeWebSocket(String key) {
        return webSockets.remove(key);
    }

    // Connections whose setting asks for it are reconnected when the network comes back. One receiver per
    // application object: a screen that closed its room early leaves it registered for the next one.
    public static void registerNetworkChangedReceiver(Context context) {
        if (networkReceiver != null && receiverContext == context.getApplicationContext()) {
            return;
        }
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    return;
                }
                for (WebSocketManager manager : new ArrayList<>(webSockets.values())) {
                    if (manager.getSetting().isReconnectWithNetworkChanged() && !manager.isConnect()) {
                        manager.reconnect();
                    }
                }
            }
        };
        receiverContext = context.getApplicationContext();
        receiverContext.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregisterNetworkChangedReceiver(Context context) {
        if (networkReceiver == null) {
            return;
        }
        receiverContext.unregisterReceiver(networkReceiver);
        networkReceiver = null;
        receiverContext = null;
    }
}
