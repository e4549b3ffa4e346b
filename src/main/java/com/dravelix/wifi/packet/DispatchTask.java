/*
 * Runnable, posted to the main thread, that hands one received packet to the callback found for
 * it, or does nothing if none was registered.
 */
package com.dravelix.wifi.packet;

/**
 * 消息转发分发(线程)
 */
final class DispatchTask implements Runnable {
    final HandlerPacketRouter router;
    private final ResponseCallback callback;
    private final Packet packet;

    DispatchTask(HandlerPacketRouter router, ResponseCallback callback, Packet packet) {
        this.router = router;
        this.callback = callback;
        this.packet = packet;
    }

    @Override
    public final void run() {
        if (this.callback != null) {
            this.callback.onResponse(this.packet);
        }

    }
}
