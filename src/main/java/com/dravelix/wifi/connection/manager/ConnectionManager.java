/*
 * Keeps one shared connection to the device and moves packets both ways. start launches a
 * heartbeat thread and then connects or reconnects through the transport. send registers a
 * response callback in the router and writes only while state is 0. The transport reports status
 * codes through onError, which sets state and passes the code to the listener on the main thread.
 * It reports raw bytes through onData, which parses them into a Packet and routes it.
 * HeartbeatThread reads state, lastSendTime and idleTimeout directly and may set state to 3.
 */
package com.dravelix.wifi.connection.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dravelix.wifi.connection.ConnectionConfig;
import com.dravelix.wifi.connection.ConnectionListener;
import com.dravelix.wifi.connection.SocketTransport;
import com.dravelix.wifi.connection.Transport;
import com.dravelix.wifi.packet.HandlerPacketRouter;
import com.dravelix.wifi.packet.Packet;
import com.dravelix.wifi.packet.PacketRouter;
import com.dravelix.wifi.packet.ResponseCallback;
import com.dravelix.wifi.util.ByteUtils;
import com.dravelix.wifi.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ConnectionManager extends ConnectionListener {
    final Handler mainHandler;
    /**
     * 连接状态：0 已连接，1 已停止，3 心跳失败，4 未连接
     */
    int state;
    private PacketRouter router;
    Transport socket;
    ConnectionListener listener;
    private final Executor mainExecutor;
    private HeartbeatThread heartbeat;
    /**
     * 心跳间隔（10s)
     */
    long idleTimeout;
    /**
     * 最后一次发特
     */
    long lastSendTime;
    /**
     * Counts packets the transport accepted (its send returned 0). It is never reset after
     * construction, and DeviceClient stamps it into each header's type byte.
     */
    private int successCount;
    /**
     * Set by stop and cleared by start. While it is true, status codes still update state but are
     * not passed to the listener.
     */
    private boolean stopped;

    public ConnectionManager(){
        this.idleTimeout = 10000L;
        this.lastSendTime = 0L;
        this.router = new HandlerPacketRouter();
        this.socket = null;
        this.heartbeat = null;
        this.state = 4;
        this.successCount = 0;
        this.stopped = false;

        this.socket = new SocketTransport();
        this.successCount = 0;
        this.stopped = false;
        mainHandler = new Handler(Looper.getMainLooper());
        mainExecutor = new MainThreadExecutor(this);
        // Registers this manager with the transport, so the transport's status codes and received
        // bytes come back through onError and onData.
        this.socket.setListener(this);
    }

    public static ConnectionManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public final int start(ConnectionConfig config) {
        Log.d("devlog", " start()");
        // Any earlier heartbeat is shut down first so only one loop runs. An exception from
        // stopping it is printed and start carries on.
        if(this.heartbeat != null) {
            try {
                this.heartbeat.setRunning(false);
                this.heartbeat.stop();
                this.heartbeat = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        this.stopped = false;
        this.heartbeat=new HeartbeatThread(this,(byte)0);
        this.heartbeat.setRunning(true);

        Log.d("devlog", "msgCenterLoop.start()");
        this.heartbeat.start();

        int result = 1003;
        // A direct connect is tried only when state is already 0. A fresh manager has state 4, so
        // its first start returns 1003 and falls through to reconnect, and success is reported
        // later as onError(0, ...).
        if(this.state == 0 && this.socket != null && this.socket.isAvailable() && this.socket.connect(config)) {
            if(!this.stopped) {
                this.notifyError(0, "connect to golo3 connector success.");
            }

            result = 0;
        }

        if(result != 0 && this.socket != null) {
            this.socket.reconnect(config);
        }

        return result;
    }

    /**
     * Registers the callback under the packet's command key (its command hex minus the first two
     * characters) and under the key built from an empty array, replacing earlier callbacks for
     * those keys. It returns writePacket's code, and only a 0 result moves lastSendTime, which
     * delays the next heartbeat.
     */
    public final int send(Packet packet, ResponseCallback callback) {
        String cmd = ByteUtils.toHex(packet.getHeader().getCommand()).substring(2);
        this.router.register(cmd, callback);
        this.router.register(ByteUtils.toHex(new byte[0]), callback);
        int result = writePacket(packet);
        if(result == 0) {
            this.lastSendTime = System.currentTimeMillis();
        }

        return result;
    }

    /**
     * Marks the manager stopped before stopping the transport, so codes raised during shutdown are
     * not forwarded. State 1 then makes writePacket return 1003 until the transport reports 0
     * again.
     */
    public final void stop() {
        Log.d("devlog", " stop()");
        this.stopped = true;
        if(this.socket != null) {
            this.socket.stop();
        }

        this.state = 1;
        if(this.heartbeat != null) {
            try {
                Log.d("devlog", " msgCenterLoop.stop()");
                this.heartbeat.setRunning(false);
                this.heartbeat.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.heartbeat = null;
        }

    }

    @Override
    public final void onError(int errorCode, String msg) {
        Log.d("devlog", "connectException() errorCode=" + errorCode + " msg:" + msg);
        // State is set before the listener is told. A listener that sends on code 0, as
        // DeviceClient does when it flushes its queue, therefore finds state 0 and its writes go
        // through. Every nonzero code maps to 4.
        if(errorCode == 0) {
            this.state = 0;
        } else {
            this.state = 4;
        }

        if(!this.stopped) {
            this.notifyError(errorCode, msg);
        }

    }

    public final void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onData(byte[] data) {
        // A null or empty buffer, and any parse or dispatch failure, is rethrown unchecked on the
        // transport's calling thread.
        try {
            if (data == null || data.length <= 0) {
                throw new IOException("byte[] b is null");
            }
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            Packet packet = new Packet();
            packet.readFrom(in);
            this.router.dispatch(packet);
            in.close();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final int getSuccessCount() {
        return this.successCount;
    }

    /**
     * Returns 1003 without writing unless state is 0, 1008 if encoding throws, and otherwise the
     * transport's code. The packet is encoded into memory first, so the transport gets one array.
     */
    private int writePacket(Packet packet) {
        int result = 1003;
        if(this.socket != null && this.state == 0) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);

            try {
                packet.writeTo(out);
                result = this.socket.send(buffer.toByteArray());
                if(result == 0) {
                    ++this.successCount;
                }
            } catch (IOException e) {
                Logger.logError("发送数据异常", e);
                result = 1008;
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

        return result;
    }

    /**
     * Off the main thread the call is posted through mainExecutor, and the listener is read when
     * the task runs. On the main thread it is called at once, so listeners always get codes on the
     * main thread.
     */
    private void notifyError(int errorCode, String msg) {

        if (Looper.getMainLooper() != Looper.myLooper())
            this.mainExecutor.execute(new ErrorNotifier(this, errorCode, msg));
        else if (this.listener != null)
            this.listener.onError(errorCode, msg);
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown unchanged with no throws clause.
        // The return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
