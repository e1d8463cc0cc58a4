package com.alvavio.dew.websocket;

/**
 * Options of one connection, read by {@link WebSocketManager} on every connect.
 */
public class WebSocketSetting {
    private String connectUrl;
    // Connect timeout in ms, 0 waits as long as the socket does.
    private int connectTimeout;
    // Seconds between the pings that detect a dead connection.
    private int connectionLostTimeout = 60;
    // Seconds to wait before connecting again after a failure or a drop; 0 or less does not retry.
    private int reconnectFrequency;
    // Connect again when the network comes back.
    private boolean reconnectWithNetworkChanged;

    public String getConnectUrl() {
        return connectUrl;
    }

    public void setConnectUrl(String connectUrl) {
        this.connectUrl = connectUrl;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectionLostTimeout() {
        return connectionLostTimeout;
    }

    public void setConnectionLostTimeout(int connectionLostTimeout) {
        this.connectionLostTimeout = connectionLostTimeout;
    }

    public int getReconnectFrequency() {
        return reconnectFrequency;
    }

    public void setReconnectFrequency(int reconnectFrequency) {
        this.reconnectFrequency = reconnectFrequency;
    }

    public boolean isReconnectWithNetworkChanged() {
        return reconnectWithNetworkChanged;
    }

    public void setReconnectWithNetworkChanged(boolean reconnectWithNetworkChanged) {
        this.reconnectWithNetworkChanged = reconnectWithNetworkChanged;
    }
}
