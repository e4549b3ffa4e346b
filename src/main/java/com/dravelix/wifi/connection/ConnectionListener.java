/*
 * SocketTransport calls both methods from its background threads.
 */
package com.dravelix.wifi.connection;

/**
 * 连接回调：连接状态（errorCode 0 为已连接）与收到的数据
 */
public abstract class ConnectionListener {
    public abstract void onError(int errorCode, String msg);

    public abstract void onData(byte[] data);
}
