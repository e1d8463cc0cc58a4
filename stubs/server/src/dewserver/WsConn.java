/* Part of the replacement backend of the app (stubs/server), standing in for its real server. */
package dewserver;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * One WebSocket connection (RFC 6455, server side): reads masked client frames, answers pings and
 * closes, and writes unmasked text frames.
 */
final class WsConn {
    private static final int MAX_MESSAGE = 1 << 20;

    final Socket socket;
    /** "rush" (/seat-rush) or "message" (/robot-seat-rush). */
    final String channel;
    final String topicNo;
    private final InputStream in;
    private final OutputStream out;
    private volatile boolean closed;

    WsConn(Socket socket, InputStream in, String channel, String topicNo) throws IOException {
        this.socket = socket;
        this.in = in;
        this.out = socket.getOutputStream();
        this.channel = channel;
        this.topicNo = topicNo;
    }

    /** The next text message, or null when the connection closed. Pings are answered here. */
    String read() throws IOException {
        ByteArrayOutputStream message = null;
        int messageOp = 0;
        while (true) {
            int b0 = in.read();
            if (b0 < 0) {
                return null;
            }
            int b1 = readByte();
            boolean fin = (b0 & 0x80) != 0;
            int op = b0 & 0x0f;
            long len = b1 & 0x7f;
            if (len == 126) {
                len = (readByte() << 8) | readByte();
            } else if (len == 127) {
                len = 0;
                for (int i = 0; i < 8; i++) {
                    len = (len << 8) | readByte();
                }
            }
            if (len > MAX_MESSAGE) {
                close(1009);
                return null;
            }
            byte[] mask = null;
            // Unlike RFC 6455, which has a server close the connection when a client frame arrives
            // unmasked, this stub accepts unmasked frames and reads their payload as it stands.
            if ((b1 & 0x80) != 0) {
                mask = readFully(4);
            }
            byte[] payload = readFully((int) len);
            if (mask != null) {
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i & 3];
                }
            }
            switch (op) {
                case 0x8:
                    close(payload.length >= 2 ? ((payload[0] & 0xff) << 8) | (payload[1] & 0xff) : 1000);
                    return null;
                case 0x9:
                    send(0xA, payload);
                    continue;
                case 0xA:
                    continue;
                case 0x1:
                case 0x2:
                    message = new ByteArrayOutputStream();
                    messageOp = op;
                    message.write(payload);
                    break;
                case 0x0:
                    if (message == null) {
                        continue;
                    }
                    message.write(payload);
                    if (message.size() > MAX_MESSAGE) {
                        close(1009);
                        return null;
                    }
                    break;
                default:
                    close(1002);
                    return null;
            }
            if (fin && message != null) {
                if (messageOp == 0x1) {
                    return new String(message.toByteArray(), StandardCharsets.UTF_8);
                }
                message = null;
            }
        }
    }

    private int readByte() throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    private byte[] readFully(int n) throws IOException {
        byte[] b = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(b, off, n - off);
            if (r < 0) {
                throw new EOFException();
            }
            off += r;
        }
        return b;
    }

    void sendText(String text) {
        send(0x1, text.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void send(int op, byte[] payload) {
        if (closed && op != 0x8) {
            return;
        }
        try {
            ByteArrayOutputStream f = new ByteArrayOutputStream();
            f.write(0x80 | op);
            int n = payload.length;
            if (n < 126) {
                f.write(n);
            } else if (n < 65536) {
                f.write(126);
                f.write(n >>> 8);
                f.write(n & 0xff);
            } else {
                f.write(127);
                for (int i = 7; i >= 0; i--) {
                    f.write((int) (((long) n >>> (8 * i)) & 0xff));
                }
            }
            f.write(payload);
            out.write(f.toByteArray());
            out.flush();
        } catch (IOException e) {
            closed = true;
            closeSocket();
        }
    }

    /** Sends a close frame (once) and closes the socket. */
    void close(int status) {
        synchronized (this) {
            if (closed) {
                closeSocket();
                return;
            }
            send(0x8, new byte[]{(byte) (status >>> 8), (byte) status});
            closed = true;
        }
        closeSocket();
    }

    boolean isClosed() {
        return closed;
    }

    private void closeSocket() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already gone
        }
    }
}
