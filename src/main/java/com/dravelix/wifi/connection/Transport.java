/*
 * Byte channel contract. In SocketTransport, send returns 0 on success and an error code
 * otherwise.
 */
package com.dravelix.wifi.connection;

/**
 * 数据通道
 */
public interface Transport {
    void setListener(ConnectionListener listener);

    boolean isAvailable();

    boolean connect(ConnectionConfig config);

    void reconnect(ConnectionConfig config);

    int send(byte[] data);

    void stop();
}
