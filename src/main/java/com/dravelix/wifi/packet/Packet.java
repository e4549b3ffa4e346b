/*
 * One frame on the wire: a 9-byte header, a body whose size comes from the header's length field,
 * and one checksum byte.
 */
package com.dravelix.wifi.packet;

import com.dravelix.wifi.util.ByteUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 通信基础类
 */
public final class Packet {
    PacketHeader header = null;
    byte[] body = null;
    /**
     * Only index 0 is used: readFrom fills it and writeTo sends it.
     */
    byte[] checksum = new byte[4];
    int flags = 0;

    public Packet() {
    }

    public final PacketHeader getHeader() {
        return this.header;
    }

    public final void setHeader(PacketHeader header) {
        this.header = header;
    }

    public final void readFrom(DataInputStream dataInputStream) throws IOException {
        this.header = new PacketHeader();
        this.header.readFrom(dataInputStream);
        // The length field counts the body plus 3. A value of 12 gives a 9-byte body and a full
        // frame of 9+9+1=19 bytes, and values under 3 give an empty body.
        int bodyLength = ByteUtils.bytesToInt(this.header.getLength()) - 3;
        if (bodyLength < 0) {
            bodyLength = 0;
        }

        this.body = new byte[bodyLength];
        dataInputStream.read(this.body, 0, bodyLength);
        dataInputStream.read(this.checksum, 0, 1);
    }

    public final void writeTo(DataOutputStream dataOutputStream) throws IOException {
        // Nothing is written when the header is null, and a null body or checksum is simply left
        // out.
        if (this.header != null) {
            this.header.writeTo(dataOutputStream);
            if (this.body != null) {
                dataOutputStream.write(this.body);
            }

            if (this.checksum != null) {
                dataOutputStream.write(new byte[]{this.checksum[0]});
            }
        }

    }

    public final void setBody(byte[] bytes) {
        this.body = bytes;
    }

    public final void setChecksum(byte[] bytes) {
        this.checksum = bytes;
    }

    public final byte[] getBody() {
        return this.body;
    }
}
