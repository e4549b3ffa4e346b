/*
 * Maps command keys to response callbacks in a synchronized Hashtable and delivers each incoming
 * packet to its callback on the main thread.
 */
package com.dravelix.wifi.packet;

import android.os.Handler;
import android.os.Looper;

import com.dravelix.wifi.util.ByteUtils;

import java.util.Hashtable;

public final class HandlerPacketRouter implements PacketRouter {
    public Hashtable<String, ResponseCallback> handlers = new Hashtable<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public HandlerPacketRouter() {
    }

    @Override
    public final int register(String key, ResponseCallback handler) {
        this.handlers.put(key, handler);
        return 0;
    }

    @Override
    public final void dispatch(Packet packet) {
        // The key is derived the same way as in ConnectionManager.send. A packet with no
        // registered key still posts a task, which then does nothing.
        String cmd = ByteUtils.toHex(packet.header.getCommand()).substring(2);
        ResponseCallback callback = this.handlers.get(cmd);

        this.mainHandler.post(new DispatchTask(this, callback, packet));
    }
}
