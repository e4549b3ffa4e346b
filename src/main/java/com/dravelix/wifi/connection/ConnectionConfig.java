/*
 * Holds the host, port and connect timeout that SocketTransport reads in connect; the host and
 * port getters fall back to the stored values when the override properties are absent.
 */
package com.dravelix.wifi.connection;

/**
 * 连接参数；系统属性 box.host / box.port 可改指其他地址
 */
public class ConnectionConfig {
    private String host;
    private int port;
    private int timeout;

    public String getHost() {
        return System.getProperty("box.host", host);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        // Integer.getInteger parses the property and returns the stored port when the property is
        // unset or not a number.
        return Integer.getInteger("box.port", port);
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Passed as the Socket.connect timeout in milliseconds, where 0 means wait without limit.
     */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
