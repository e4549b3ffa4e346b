/*
 * Static helpers for hex text and for big-endian integers used in frame lengths.
 */
package com.dravelix.wifi.util;

/**
 * 字节转换（多字节数值高位在前）
 */
public final class ByteUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteUtils() {
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two upper-case digits. Example: -1 (0xFF) gives "FF".
            sb.append(HEX[(b >> 4) & 15]).append(HEX[b & 15]);
        }
        return sb.toString();
    }

    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // Big-endian: {0x01, 0x02} gives 258, and an empty array gives 0. Beyond 4 bytes, only
            // the last 4 bytes remain.
            value = (value << 8) | (b & 255);
        }
        return value;
    }

    /** 两字节长度 */
    public static byte[] lengthToBytes(int length) {
        // Keeps the low 16 bits: 300 gives {0x01, 0x2C}.
        return new byte[]{(byte) (length >> 8), (byte) length};
    }
}
