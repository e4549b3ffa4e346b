/*
 * Registers callbacks by string key and dispatches received packets to them.
 */
package com.dravelix.wifi.packet;

public interface PacketRouter {
    int register(String key, ResponseCallback callback);

    void dispatch(Packet packet);
}
