/*
 * Turns a reply packet into a DeviceReply and hands it to the client's listener, running on the
 * main thread through the packet router. Only packets whose first command byte is 111 and whose
 * body is not empty are handled. The first body byte picks the status: 0 maps to a success code, 1
 * to 24, and anything else to a failure code. Query replies also decode a payload.
 */
package com.dravelix.wifi.device;

import android.util.Log;

import com.dravelix.wifi.packet.Packet;
import com.dravelix.wifi.packet.ResponseCallback;
import com.dravelix.wifi.util.ByteUtils;

final class DeviceResponseHandler implements ResponseCallback {
    final DeviceClient client;

    DeviceResponseHandler(DeviceClient deviceClient) {
        this.client = deviceClient;
    }

    @Override
    public final void onResponse(Packet response) {
        byte[] packetBody = response.getBody();
        byte[] cmd = response.getHeader().getCommand();
        // An empty body is dropped without notice, which also keeps the packetBody[0] reads below
        // in range.
        if (packetBody == null || packetBody.length == 0) {
            return;
        }
        DeviceReply reply = new DeviceReply();
        // Stays -1 for sub-commands the switch does not name. Such replies still reach the
        // listener, with status 0.
        byte replyCmd = -1;
        if (cmd[0] == 111) {
            switch (cmd[1]) {
                case 0:
                case 2:
                case 7:
                default:
                    break;
                case 1:
                    replyCmd = 1;
                    // The setting commands 1, 3, 5, 9 and 10 share one mapping: 0 gives 20, 1
                    // gives 24, anything else 21. Command 43 uses 25 for the 0 case.
                    if (packetBody[0] == 0) {
                        reply.setStatus(20);
                    } else if (packetBody[0] == 1) {
                        reply.setStatus(24);
                    } else {
                        reply.setStatus(21);
                    }
                    break;
                case 3:
                    if (packetBody[0] == 0) {
                        reply.setStatus(20);
                    } else if (packetBody[0] == 1) {
                        reply.setStatus(24);
                    } else {
                        reply.setStatus(21);
                    }
                    replyCmd = 3;
                    break;
                case 4://查密码
                    // The queries 4, 6 and 8 use 22 for 0 and 23 for other failures, in place of
                    // 20 and 21.
                    if (packetBody[0] == 0) {
                        reply.setStatus(22);
                        // Bytes 1 and 2 give the text length, decoded by ByteUtils.bytesToInt. The
                        // text starts at byte 3 and must fit, so a 10-byte body allows up to 7. A
                        // length of 0, or one too large, leaves the payload null.
                        int packetBodyAfterStatusLength = packetBody.length >= 3 ? ByteUtils.bytesToInt(new byte[]{packetBody[1], packetBody[2]}) : 0;
                        if (packetBodyAfterStatusLength > 0 && packetBodyAfterStatusLength <= packetBody.length - 3) {
                            byte[] payload = new byte[packetBodyAfterStatusLength];
                            System.arraycopy(packetBody, 3, payload, 0, packetBodyAfterStatusLength);
                            String password = new String(payload);
                            // The decoded text loses its last character.
                            password = password.substring(0, password.length() - 1);
                            Log.d("devlog", "query wifi pw received");
                            reply.setPayload(password);
                        }

                    } else if (packetBody[0] == 1) {
                        reply.setStatus(24);
                    } else {
                        reply.setStatus(23);
                    }
                    replyCmd = 4;
                    break;
                case 5://无线休眠
                    if (packetBody[0] == 0) {
                        reply.setStatus(20);
                    } else if (packetBody[0] == 1) {
                        reply.setStatus(24);
                    } else {
                        reply.setStatus(21);
                    }
                    replyCmd = 5;
                    break;
                case 6://无线休眠时间
                    if (packetBody[0] == 0) {
                        reply.setStatus(22);
                        if (packetBody.length > 1) {
                            // The payload is byte 1 printed as a signed decimal: 30 gives "30",
                            // and a byte above 127 prints as a negative number.
                            reply.setPayload(packetBody[1] + "");
                        }
                    } else if (packetBody[0] == 1) {
                        reply.setStatus(24);
                    } else {
                        reply.setStatus(23);
                    }
                    replyCmd = 6;
                    break;
                case 8://查ssid
                    if (packetBody[0] == 0) {
                        reply.setStatus(22);
                        // Same length-prefixed layout and last-character cut as the password reply
                        // in case 4.
                        int packetBodyAfterStatusLength = packetBody.length >= 3 ? ByteUtils.bytesToInt(new byte[]{packetBody[1], packetBody[2]}) : 0;
                        if (packetBodyAfterStatusLength > 0 && packetBodyAfterStatusLength <= packetBody.length - 3) {
                            byte[] payload = new byte[packetBodyAfterStatusLength];
                            System.arraycopy(packetBody, 3, payload, 0, packetBodyAfterStatusLength);
                            String ssid = new String(payload);
                            ssid = ssid.substring(0, ssid.length() - 1);
                            Log.d("devlog", "query wifi ssid:" + ssid);
                            reply.setPayload(ssid);
                        }

                    } else if (packetBody[0] == 1) {
                        reply.setStatus(24);
                    } else {
                        reply.setStatus(23);
                    }
                    replyCmd = 8;
                    break;
                case 9:
                    if (packetBody[0] == 0) {
                        reply.setStatus(20);
                    } else if (packetBody[0] == 1) {
                        reply.setStatus(24);
                    } else {
                        reply.setStatus(21);
                    }
                    replyCmd = 9;
                    break;
                case 10://设置路由器wifi
                    if (packetBody[0] == 0) {
                        reply.setStatus(20);
                    } else if (packetBody[0] == 1) {
                        reply.setStatus(24);
                    } else {
                        reply.setStatus(21);
                    }

                    replyCmd = 10;
                    break;
                case 43:
                    if (packetBody[0] == 0) {
                        reply.setStatus(25);
                    } else if (packetBody[0] == 1) {
                        reply.setStatus(24);
                    } else {
                        reply.setStatus(21);
                    }

                    replyCmd = 43;
                    break;
            }
            // The listener is read at delivery time, so a client released after sending gets no
            // reply.
            reply.setCommand(replyCmd);
            if (client.listener != null) {
                client.listener.onReply(reply);
            }
        }

    }
}
