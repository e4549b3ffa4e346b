/*
 * Client API for setting up a device's Wi-Fi. Each public call checks its arguments, builds a
 * command frame and sends it through the shared ConnectionManager, and DeviceResponseHandler
 * parses the replies. If the last status code was not 0, or the send fails, the command is queued
 * instead and the connection is restarted. When the manager later reports code 0, onError sends
 * the queued commands and clears the queue. Status codes and parsed replies are passed on to the
 * DeviceListener.
 */
package com.dravelix.wifi.device;

import android.util.Log;

import com.dravelix.wifi.connection.ConnectionConfig;
import com.dravelix.wifi.connection.ConnectionListener;
import com.dravelix.wifi.connection.manager.ConnectionManager;
import com.dravelix.wifi.packet.Packet;
import com.dravelix.wifi.packet.PacketHeader;
import com.dravelix.wifi.util.ByteUtils;
import com.dravelix.wifi.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 网关控制类
 */
public class DeviceClient extends ConnectionListener {
    DeviceListener listener;
    /**
     * Last status code from the manager, -1 until the first one arrives. Any value but 0 makes
     * public calls queue instead of send.
     */
    private int errorCode = -1;
    private ConnectionManager connection = null;
    private ConnectionConfig config = null;
    /**
     * Commands waiting for a connection, stored as maps with keys cmdcode and body. Guarded by
     * LOCK, it holds at most one entry per command code and is null after release.
     */
    private List<HashMap<String, Object>> pendingCommands = null;
    private static final Object LOCK = new Object();

    public DeviceClient(DeviceListener listener) {
        this.listener = listener;
        this.connection = ConnectionManager.getInstance();
        // The manager keeps a single listener, so the newest DeviceClient receives its status
        // codes.
        this.connection.setListener(this);
        this.config = new ConnectionConfig();
        this.config.setHost("");
        this.config.setPort(4567);
        this.config.setTimeout(10000);
        this.pendingCommands = new ArrayList<>();
    }

    @Override
    public void onError(int errorCode, String msg) {
        this.errorCode = errorCode;
        if (errorCode == 0) {
            synchronized (LOCK) {
                if (this.pendingCommands != null) {
                    Iterator<HashMap<String, Object>> iterator = pendingCommands.iterator();

                    // Each entry is removed after its send whatever the result, so the queue is
                    // empty once code 0 has been handled.
                    while (iterator.hasNext()) {
                        HashMap<String, Object> cmdinfo = iterator.next();
                        sendCommand((Byte) cmdinfo.get("cmdcode"), (String[]) cmdinfo.get("body"));
                        iterator.remove();
                    }
                }
            }
        }

        if (this.listener != null) {
            this.listener.onError(errorCode, msg);
        }

    }

    @Override
    public void onData(byte[] bytes) {
    }

    public void queryWiFiPassword(String sn) {
        if (StringUtils.isEmpty(sn)) {
            throw new IllegalArgumentException("queryWiFiPassword(String serial_no=" + sn + ")");
        } else {
            // The command is sent at once only when the last code was 0. Otherwise, or if the send
            // returns nonzero, it is queued and the connection is restarted.
            if (this.errorCode != 0 || this.sendCommand((byte) 4, sn) != 0) {
                this.queueCommand((byte) 4, sn);
            }
        }
    }

    public void queryWiFiSleepTime(String sn) {
        if (StringUtils.isEmpty(sn)) {
            throw new IllegalArgumentException("queryWiFiSleepTime(String serial_no=" + sn + ")");
        } else {
            if (this.errorCode != 0 || this.sendCommand((byte) 6, sn) != 0) {
                this.queueCommand((byte) 6, sn);
            }
        }
    }

    public void setWiFiSleepTime(String sn, int arg) {
        if (StringUtils.isEmpty(sn) || arg < 0) {
            throw new IllegalArgumentException("setWiFiSleepTime(String serial_no=" + sn + ",int time=" + arg + ")");
        } else {
            // The sleep time travels as a decimal string here, and sendCommand re-encodes code 5
            // into binary.
            if (this.errorCode != 0 || this.sendCommand((byte) 5, sn, arg + "") != 0) {
                this.queueCommand((byte) 5, sn, arg + "");
            }

        }
    }

    public void setWiFiSSID(String sn, String ssid, String pw) {
        if (!StringUtils.isEmpty(sn) && !StringUtils.isEmpty(ssid) && !StringUtils.isEmpty(pw)) {
            if (this.errorCode != 0 || this.sendCommand((byte) 10, sn, ssid, pw) != 0) {
                this.queueCommand((byte) 10, sn, ssid, pw);
            }
        } else {
            throw new IllegalArgumentException("setWiFiSSID(String serial_no=" + sn + ",String ssid=" + ssid + ",String password=" + pw + ")");
        }
    }

    public void querySsid(String sn) {
        if (StringUtils.isEmpty(sn)) {
            throw new IllegalArgumentException("queryWiFiPassword(String serial_no=" + sn + ")");
        } else {
            if (this.errorCode != 0 || this.sendCommand((byte) 8, sn) != 0) {
                this.queueCommand((byte) 8, sn);
            }

        }
    }

    /**
     * Replaces any queued entry with the same code, so a repeated request keeps only its latest
     * arguments. It then stops and restarts the connection with the stored config, outside the
     * lock.
     */
    private void queueCommand(byte cmdcode, String... body) {
        synchronized (DeviceClient.LOCK) {
            if (this.pendingCommands != null) {
                Iterator<HashMap<String, Object>> iterator = this.pendingCommands.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    HashMap<String, Object> queued = iterator.next();
                    if (cmdcode == ((Byte) queued.get("cmdcode"))) {
                        iterator.remove();
                        break;
                    }
                }

                HashMap<String, Object> entry = new HashMap<>();
                entry.put("cmdcode", cmdcode);
                entry.put("body", body);
                this.pendingCommands.add(entry);
            }
        }

        // Registers this client again on the shared manager before the restart, so the restart's
        // status codes reach it.
        this.connection.setListener(this);
        this.connection.stop();
        this.connection.start(this.config);
    }

    /**
     * The checksum is the XOR of the header bytes after the two MAGIC bytes, followed by every
     * body byte. With the 9-byte header and a 4-byte body, the loop folds 7+4=11 bytes.
     */
    private int sendFrame(PacketHeader header, byte[] body) {
        byte[] rawData = header.toBytes();
        int frameLength = rawData.length - 2 + body.length;
        byte[] frame = new byte[frameLength];
        System.arraycopy(rawData, 2, frame, 0, rawData.length - 2);
        System.arraycopy(body, 0, frame, rawData.length - 2, body.length);
        byte checksum = frame[0];

        // 异或校验
        for (int i = 1; i < frameLength; ++i) {
            checksum ^= frame[i];
        }

        Packet packet = new Packet();
        packet.setHeader(header);
        packet.setBody(body);
        packet.setChecksum(new byte[]{checksum});
        Log.d("devlog", "" + ByteUtils.toHex(rawData));
        return this.connection.send(packet, new DeviceResponseHandler(this));
    }

    /**
     * The body is each argument as a length prefix followed by its default-charset bytes, and the
     * size sum allows 2 bytes per prefix. For example, "AB" and "xyz" give (2+2)+(3+2)=9 bytes,
     * and the header length becomes 9+3=12.
     */
    private int sendCommand(byte cmdcode, String... args) {
        PacketHeader header = new PacketHeader();
        header.setSourceId(new byte[]{(byte) 240, (byte) 248});
        header.setCommand(new byte[]{(byte) 47, cmdcode});//主命令
        // The type byte carries the manager's count of successful sends, cut to its low 8 bits
        // (258 gives 2).
        header.setType((byte) this.connection.getSuccessCount());
        byte[] body = null;
        int size;
        if (args != null) {
            size = args.length;
            //计算数据总长度
            int totalLength = 0;

            for (int i = 0; i < size; ++i) {
                totalLength += ((args[i] + "")).getBytes().length + 2;
            }
            body = new byte[totalLength];

            int offset = 0;
            for (int i = 0; i < size; ++i) {
                byte[] argBytes = ((args[i] + "")).getBytes();
                byte[] lengthBytes = ByteUtils.lengthToBytes(argBytes.length);
                System.arraycopy(lengthBytes, 0, body, offset, lengthBytes.length);
                offset += lengthBytes.length;
                System.arraycopy(argBytes, 0, body, offset, argBytes.length);
                offset += argBytes.length;
            }
        }
        // Code 5 replaces the body with the serial and its length prefix, then the sleep time as
        // two bytes low byte first, then one zero byte. 300 becomes 0x2C, 0x01, and only the low
        // 16 bits are kept.
        if (cmdcode == 5) {
            // 无线休眠
            String serialNo = (args[0]);
            int sleepTime=Integer.valueOf(args[1]);
            byte[] serialBytes = (serialNo + "").getBytes();
            byte[] serialLength = ByteUtils.lengthToBytes(serialBytes.length);
            byte[] timeBytes= new byte[]{(byte) (sleepTime & 255), (byte) ((sleepTime & 0xff00) >> 8)};
            byte[] padding = new byte[1];
            body = new byte[serialLength.length + serialBytes.length + timeBytes.length + padding.length];
            System.arraycopy(serialLength, 0, body, 0, serialLength.length);
            int offset = serialLength.length;
            System.arraycopy(serialBytes, 0, body, offset, serialBytes.length);
            offset += serialBytes.length;
            System.arraycopy(timeBytes, 0, body, offset, timeBytes.length);
            offset += timeBytes.length;
            System.arraycopy(padding, 0, body, offset, 1);
        }

        size = body.length + 3;
        header.setLength(ByteUtils.lengthToBytes(size));
        return this.sendFrame(header, body);
    }

    /**
     * 释放连接资源
     */
    public void release() {
        // Stops the shared connection, then drops the queue under LOCK, so onError and
        // queueCommand see either the whole list or null.
        if (this.connection != null) {
            this.connection.stop();
        }
        synchronized (LOCK) {
            this.pendingCommands = null;
        }
        this.connection = null;
        this.listener = null;
        this.errorCode = -1;
    }
}
