/*
 * Nine-byte frame header laid out as two MAGIC bytes, two source-id bytes, two length bytes, one
 * type byte and two command bytes. readFrom splits a received header into these fields, and
 * toBytes and writeTo rebuild it from them.
 */
package com.dravelix.wifi.packet;

import android.util.Log;

import com.dravelix.wifi.util.ByteUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 *  报文头，9个字节数据
 */
public final class PacketHeader {
    public static final byte[] MAGIC = new byte[]{(byte)85, (byte)-86};

    /**
     * Keeps the last nine bytes read; toBytes does not use it.
     */
    private byte[] rawHeader = new byte[9];
    byte[] command = new byte[2];
    byte type = 0;
    byte[] length = new byte[2];
    byte[] sourceId = new byte[2];//此packet来源

    public PacketHeader() {
    }
    public final void setType(byte value) {
        this.type = value;
    }

    public final void readFrom(DataInputStream dataInputStream) throws IOException {
        // Fields are copied from fixed offsets 2, 4, 6 and 7, and the MAGIC bytes at 0-1 are not
        // stored.
        dataInputStream.read(this.rawHeader, 0, 9);
        System.arraycopy(this.rawHeader, 2, this.sourceId, 0, this.sourceId.length);
        System.arraycopy(this.rawHeader, 4, this.length, 0, this.length.length);
        byte[] typeByte = new byte[1];
        System.arraycopy(this.rawHeader, 6, typeByte, 0, 1);
        this.type = typeByte[0];
        System.arraycopy(this.rawHeader, 7, this.command, 0, 2);
        Log.d("devlog", "decode MSG HEAD RECV TO CMD " + ByteUtils.toHex(this.rawHeader));
    }

    public final void writeTo(DataOutputStream dataOutputStream) throws IOException {
        byte[] header = this.toBytes();
        Log.d("devlog", "encode head:" + ByteUtils.toHex(header));
        dataOutputStream.write(header);
    }

    public final void setCommand(byte[] command) {
        this.command = command;
    }
    public final byte[] getCommand() {
        return this.command;
    }
    public final void setLength(byte[] length) {
        this.length = length;
    }
    public final byte[] getLength() {
        return this.length;
    }
    public final void setSourceId(byte[] source) {
        this.sourceId = source;
    }

    /**
     * Each array set through the setters must be exactly two bytes to keep the nine-byte layout. A
     * longer command array runs past the buffer and throws.
     */
    public final byte[] toBytes() {
        byte[] bytes = new byte[9];
        System.arraycopy(MAGIC, 0, bytes, 0, MAGIC.length);
        System.arraycopy(this.sourceId, 0, bytes, 2, this.sourceId.length);
        System.arraycopy(this.length, 0, bytes, 4, this.length.length);
        System.arraycopy(new byte[]{this.type}, 0, bytes, 6, 1);
        System.arraycopy(this.command, 0, bytes, 7, this.command.length);
        return bytes;
    }
}
