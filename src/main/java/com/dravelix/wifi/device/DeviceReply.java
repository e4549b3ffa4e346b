/*
 * Result of one device reply. command is the reply's sub-command, or -1 when it is not recognised;
 * status is a code chosen by DeviceResponseHandler; payload is an optional decoded string.
 */
package com.dravelix.wifi.device;

public class DeviceReply {
    private byte command;
    private int status;
    private String payload;

    public DeviceReply() {
    }

    public byte getCommand() {
        return this.command;
    }

    public void setCommand(byte cmd) {
        this.command = cmd;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getPayload()
    {
        return this.payload;
    }
}
