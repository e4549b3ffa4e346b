/*
 * Stand-in for the OBD box (a device): a TCP server on this machine that answers the packets of
 * com.dravelix.wifi (55 AA, source 2, length 2, counter 1, command 2F xx, body of length-prefixed
 * strings, XOR checksum) with 6F xx replies, and keeps the box's Wi-Fi name, password and sleep time.
 * The app reaches it through the system properties box.host / box.port.
 */
package box;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class BoxServer {
    public volatile String ssid = "";
    public volatile String password = "";
    public volatile int sleepTime;
    private ServerSocket server;

    /** Listens on the loopback address; port 0 takes a free port. Returns the bound port. */
    public int start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket client = server.accept();
                    Thread t = new Thread(() -> serve(client));
                    t.setDaemon(true);
                    t.start();
                }
            } catch (IOException closed) {
                // stopped
            }
        });
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            byte[] header = new byte[9];
            while (true) {
                in.readFully(header);
                byte[] body = new byte[Math.max((((header[4] & 255) << 8) | (header[5] & 255)) - 3, 0)];
                in.readFully(body);
                in.readByte(); // checksum
                byte[] reply = header[7] == 47 ? answer(header[8], body) : null;
                if (reply != null) {
                    out.write(frame(header[6], header[8], reply));
                    out.flush();
                }
            }
        } catch (IOException closed) {
            // client gone
        }
    }

    protected byte[] answer(byte command, byte[] body) {
        switch (command) {
            case 0: // heartbeat
                return new byte[]{0};
            case 4:
                return text(password);
            case 5: { // serial, then the time low byte first
                int at = 2 + length(body, 0);
                sleepTime = (body[at] & 255) | (body[at + 1] & 255) << 8;
                return new byte[]{0};
            }
            case 6:
                return new byte[]{0, (byte) sleepTime, (byte) (sleepTime >> 8)};
            case 8:
                return text(ssid);
            case 10: { // serial, ssid, password
                int at = 2 + length(body, 0);
                String newSsid = new String(body, at + 2, length(body, at));
                at += 2 + length(body, at);
                password = new String(body, at + 2, length(body, at));
                ssid = newSsid;
                return new byte[]{0};
            }
            default:
                return null;
        }
    }

    private static int length(byte[] b, int at) {
        return ((b[at] & 255) << 8) | (b[at + 1] & 255);
    }

    /** Status 0, then the string with its ending 0 byte, prefixed by that length. */
    private static byte[] text(String value) {
        byte[] v = value.getBytes();
        byte[] r = new byte[v.length + 4];
        r[1] = (byte) ((v.length + 1) >> 8);
        r[2] = (byte) (v.length + 1);
        System.arraycopy(v, 0, r, 3, v.length);
        return r;
    }

    private static byte[] frame(byte counter, byte command, byte[] body) {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        int length = body.length + 3;
        f.write(new byte[]{85, -86, -8, -16, (byte) (length >> 8), (byte) length, counter, 111, command}, 0, 9);
        f.write(body, 0, body.length);
        byte[] bytes = f.toByteArray();
        byte sum = 0;
        for (int i = 2; i < bytes.length; i++) {
            sum ^= bytes[i];
        }
        f.write(sum);
        return f.toByteArray();
    }
}
