/*
 * Keeps one TCP socket to the host and port from ConnectionConfig and turns incoming bytes into
 * whole frames for the listener. connect opens the socket and starts a reader thread bound to that
 * socket, while reconnect closes the old one and connects on another thread, reporting the outcome
 * through onError. send, stop and the reader share the volatile socket field, and a reader reports
 * a disconnect only while its socket is still the current one. Writes and connects lock the same
 * monitor.
 */
package com.dravelix.wifi.connection;

import com.dravelix.wifi.util.Logger;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * TCP 数据通道：读线程按报文（9 字节头 + 长度 - 3 字节体 + 1 字节校验）切分后交给监听者
 */
public class SocketTransport implements Transport {
    /** 心跳报文：命令 2F 00，无数据 */
    private static final byte[] HEARTBEAT = {85, -86, -16, -8, 0, 3, 0, 47, 0, 36};

    private ConnectionListener listener;
    private volatile Socket socket;

    @Override
    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isAvailable() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    @Override
    public synchronized boolean connect(ConnectionConfig config) {
        // An open socket returns true at once, without opening a second socket or starting another
        // reader.
        if (isAvailable()) {
            return true;
        }
        try {
            final Socket s = new Socket();
            s.connect(new InetSocketAddress(config.getHost(), config.getPort()), config.getTimeout());
            // Published only after connect has succeeded, so isAvailable and send see either no
            // socket or a connected one.
            socket = s;
            new Thread("box-reader") {
                @Override
                public void run() {
                    read(s);
                }
            }.start();
            return true;
        } catch (IOException e) {
            Logger.logError("连接失败", e);
            return false;
        }
    }

    @Override
    public void reconnect(final ConnectionConfig config) {
        // Closing first makes the old reader fail while the field no longer holds its socket, so
        // it stays silent and only the new outcome is reported.
        stop();
        new Thread("box-connect") {
            @Override
            public void run() {
                if (connect(config)) {
                    notifyError(0, "connected");
                } else {
                    notifyError(-1, "connect failed");
                }
            }
        }.start();
    }

    @Override
    public int send(byte[] data) {
        Socket s = socket;
        if (s == null) {
            // 1003 means there is no socket; 1008 below means the write threw.
            return 1003;
        }
        try {
            OutputStream out = s.getOutputStream();
            // The lock keeps frames sent from several threads whole instead of interleaved.
            synchronized (this) {
                out.write(data);
                out.flush();
            }
            return 0;
        } catch (IOException e) {
            Logger.logError("发送失败", e);
            return 1008;
        }
    }

    public int sendHeartbeat() {
        return send(HEARTBEAT);
    }

    @Override
    public void stop() {
        Socket s = socket;
        // Cleared before closing, so the reader woken by the close sees a different field value
        // and does not report a disconnect.
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                Logger.logError("关闭失败", e);
            }
        }
    }

    private void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                byte[] header = new byte[9];
                in.readFully(header);
                // Bytes 4 and 5 hold the length high byte first. The frame is the 9-byte header,
                // then length minus 3 body bytes, then one check byte. Example: length 8 gives 9 +
                // 5 + 1 = 15 bytes, and any length up to 3 gives 10.
                int length = ((header[4] & 255) << 8) | (header[5] & 255);
                byte[] frame = new byte[9 + Math.max(length - 3, 0) + 1];
                System.arraycopy(header, 0, frame, 0, 9);
                in.readFully(frame, 9, frame.length - 9);
                if (listener != null) {
                    listener.onData(frame);
                }
            }
        } catch (IOException e) {
            // Only the reader of the current socket closes it and reports -1.
            if (socket == s) {
                stop();
                notifyError(-1, "disconnected");
            }
        }
    }

    private void notifyError(int errorCode, String msg) {
        if (listener != null) {
            listener.onError(errorCode, msg);
        }
    }
}
