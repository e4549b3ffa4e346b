/*
 * Receives connection status codes and parsed device replies; DeviceClient delivers both on the
 * main thread.
 */
package com.dravelix.wifi.device;

public interface DeviceListener {
    void onError(int errorCode, String msg);

    void onReply(DeviceReply reply);
}
