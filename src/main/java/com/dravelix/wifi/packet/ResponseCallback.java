/*
 * Called with a received packet whose command key matched a registration.
 */
package com.dravelix.wifi.packet;

public interface ResponseCallback {
    void onResponse(Packet packet);
}
