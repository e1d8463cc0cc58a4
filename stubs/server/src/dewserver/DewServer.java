package dewserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The replacement backend of the app: HTTP/1.1 and WebSocket on one port (java.net.ServerSocket, a
 * thread per connection, Connection: close). API answers use the envelope
 * {"code":200,"message":"ok","data":...} with HTTP 200; errors carry another code and a message.
 * Tests start it with DewServer.start(0); `java dewserver.DewServer [port]` runs it alone.
 * The seed is stubs/server/seed.json (found from the working directory upwards) or -Ddew.seed=path.
 */
public final class DewServer {

    /** A non-envelope HTTP answer (files, pages). */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int MAX_HEAD = 64 * 1024;
    private static final int MAX_BODY = 64 * 1024 * 1024;

    private final ServerSocket server;
    private final Store store = new Store();
    private final Room room;
    private final List<Area> areas = new ArrayList<>();
    private final Set<Socket> sockets = Collections.newSetFromMap(new ConcurrentHashMap<Socket, Boolean>());
    private volatile boolean running = true;

    private DewServer(ServerSocket server, String seed) {
        this.server = server;
        store.load(seed, url());
        room = new Room(store);
        areas.add(new Accounts());
        areas.add(new Mine());
        areas.add(new Wallet());
        areas.add(new Income());
        areas.add(new Invite());
        areas.add(new Content());
        areas.add(new Comments());
        areas.add(new Topics());
        areas.add(new dewserver.Files());
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port), seeded from seed.json. */
    public static DewServer start(int port) throws IOException {
        String seed = new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8);
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        final DewServer s = new DewServer(ss, seed);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                s.acceptLoop();
            }
        }, "dewserver-accept");
        t.setDaemon(true);
        t.start();
        return s;
    }

    private static File seedFile() throws IOException {
        String prop = System.getProperty("dew.seed");
        if (prop != null && !prop.isEmpty()) {
            return new File(prop);
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/server/seed.json");
            if (f.isFile()) {
                return f;
            }
            f = new File(dir, "seed.json");
            if (f.isFile() && new File(dir, "src/dewserver").isDirectory()) {
                return f;
            }
            dir = dir.getParentFile();
        }
        throw new IOException("seed.json not found (set -Ddew.seed=path)");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The server's state, for tests. */
    public Store store() {
        return store;
    }

    /** The topic rooms, for tests (Room.pushText). */
    public Room room() {
        return room;
    }

    public void stop() {
        running = false;
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        room.stop();
        for (Socket s : sockets) {
            try {
                s.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        DewServer s = start(port);
        System.out.println("[dewserver] listening on " + s.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- connections

    private void acceptLoop() {
        while (running) {
            final Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                if (running) {
                    e.printStackTrace();
                }
                return;
            }
            sockets.add(socket);
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        serve(socket);
                    } catch (SocketException ignored) {
                        // client went away
                    } catch (IOException e) {
                        if (running) {
                            System.out.println("[dewserver] connection error: " + e);
                        }
                    } finally {
                        sockets.remove(socket);
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                            // closing anyway
                        }
                    }
                }
            }, "dewserver-conn");
            t.setDaemon(true);
            t.start();
        }
    }

    /**
     * Reads exactly one request and then closes the socket, and every reply carries Connection:
     * close. HTTP/1.1 connections otherwise stay open for further requests, so any second request
     * pipelined on the same connection is left unread.
     */
    private void serve(Socket socket) throws IOException {
        socket.setSoTimeout(0);
        InputStream in = new BufferedInputStream(socket.getInputStream());
        String head = readHead(in);
        if (head == null) {
            return;
        }
        String[] lines = head.split("\r\n");
        String[] first = lines[0].split(" ");
        if (first.length < 2) {
            writeRaw(socket.getOutputStream(), new Reply(400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8)));
            return;
        }
        String method = first[0].toUpperCase();
        String target = first[1];
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toLowerCase(), lines[i].substring(colon + 1).trim());
            }
        }
        int q = target.indexOf('?');
        String rawPath = q >= 0 ? target.substring(0, q) : target;
        String rawQuery = q >= 0 ? target.substring(q + 1) : "";
        String path = URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8");

        String upgrade = headers.get("upgrade");
        if (upgrade != null && upgrade.equalsIgnoreCase("websocket")) {
            webSocket(socket, in, path, rawQuery, headers);
            return;
        }
        byte[] body = readBody(in, headers);
        String host = headers.get("host");
        String base = host == null || host.isEmpty() ? url() : "http://" + host;
        Call call = new Call(method, path, parseQuery(rawQuery), headers, body, store, base);
        OutputStream out = socket.getOutputStream();
        if (path.startsWith("/api/")) {
            writeJson(out, api(call));
            return;
        }
        Reply r;
        synchronized (store) {
            r = dewserver.Files.raw(call);
        }
        if (r == null) {
            r = "/".equals(path) ? new Reply(200, "text/plain; charset=utf-8",
                    ("dewserver " + url()).getBytes(StandardCharsets.UTF_8))
                    : new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        writeRaw(out, r);
    }

    /** Runs an API call under the store's lock and builds the envelope. */
    private String api(Call call) {
        int code = 200;
        String message = "ok";
        Object data = null;
        synchronized (store) {
            store.refresh();
            try {
                Object r = Area.NONE;
                for (Area a : areas) {
                    r = a.handle(call.path, call);
                    if (r != Area.NONE) {
                        break;
                    }
                }
                if (r == Area.NONE) {
                    code = 404;
                    message = "接口不存在";
                } else {
                    data = r;
                }
            } catch (ApiError e) {
                code = e.code;
                message = e.getMessage();
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                message = "服务器错误";
            }
        }
        System.out.println("[dewserver] " + call.method + " " + call.path + " -> " + code
                + (code == 200 ? "" : " " + message));
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("message", message);
        env.put("msg", message);
        env.put("data", data == null ? Json.obj() : Json.tree(data));
        // The envelope's own code stays a number; everything inside data is already strings.
        return Json.GSON.toJson(env);
    }

    // ---------------------------------------------------------------- websocket

    private void webSocket(Socket socket, InputStream in, String path, String rawQuery, Map<String, String> headers)
            throws IOException {
        OutputStream out = socket.getOutputStream();
        String key = headers.get("sec-websocket-key");
        String channel = "/seat-rush".equals(path) ? "rush" : "/robot-seat-rush".equals(path) ? "message" : null;
        if (key == null || channel == null) {
            writeRaw(out, new Reply(400, "text/plain", "bad websocket request".getBytes(StandardCharsets.UTF_8)));
            return;
        }
        String accept;
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest((key + WS_GUID).getBytes(StandardCharsets.ISO_8859_1));
            accept = Base64.getEncoder().encodeToString(sha);
        } catch (Exception e) {
            throw new IOException(e);
        }
        String resp = "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n";
        out.write(resp.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        // The query is the bare topic number ("?123"); "rid=123" is accepted too.
        String topicNo = URLDecoder.decode(rawQuery, "UTF-8");
        int eq = topicNo.indexOf('=');
        if (eq >= 0) {
            topicNo = topicNo.substring(eq + 1);
        }
        WsConn conn = new WsConn(socket, in, channel, topicNo);
        System.out.println("[dewserver] websocket " + path + "?" + topicNo);
        if (!room.open(conn)) {
            conn.close(1008);
            return;
        }
        try {
            String msg;
            while ((msg = conn.read()) != null) {
                room.onMessage(conn, msg);
            }
        } finally {
            room.closed(conn);
            conn.close(1000);
        }
    }

    // ---------------------------------------------------------------- http plumbing

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int state = 0;
        while (true) {
            int c = in.read();
            if (c < 0) {
                return null;
            }
            b.write(c);
            if (b.size() > MAX_HEAD) {
                return null;
            }
            if ((state == 0 || state == 2) && c == '\r') {
                state++;
            } else if ((state == 1 || state == 3) && c == '\n') {
                state++;
                if (state == 4) {
                    break;
                }
            } else {
                state = c == '\r' ? 1 : 0;
            }
        }
        String s = new String(b.toByteArray(), StandardCharsets.UTF_8);
        return s.substring(0, s.length() - 4);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        String te = headers.get("transfer-encoding");
        if (te != null && te.toLowerCase().contains("chunked")) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            while (true) {
                String line = readLine(in);
                int semi = line.indexOf(';');
                int size = Integer.parseInt((semi >= 0 ? line.substring(0, semi) : line).trim(), 16);
                if (size == 0) {
                    while (!readLine(in).isEmpty()) {
                        // trailers
                    }
                    return b.toByteArray();
                }
                if (b.size() + size > MAX_BODY) {
                    throw new IOException("body too large");
                }
                b.write(readN(in, size));
                readLine(in);
            }
        }
        String cl = headers.get("content-length");
        if (cl == null) {
            return new byte[0];
        }
        int n = Integer.parseInt(cl.trim());
        if (n > MAX_BODY) {
            throw new IOException("body too large");
        }
        return readN(in, n);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') {
                b.write(c);
            }
        }
        return new String(b.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(b, off, n - off);
            if (r < 0) {
                throw new IOException("body cut short");
            }
            off += r;
        }
        return b;
    }

    private static Map<String, String> parseQuery(String q) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (q.isEmpty()) {
            return m;
        }
        for (String part : q.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq >= 0 ? part.substring(0, eq) : part, "UTF-8");
            String v = eq >= 0 ? URLDecoder.decode(part.substring(eq + 1), "UTF-8") : "";
            m.put(k, v);
        }
        return m;
    }

    private static void writeJson(OutputStream out, String json) throws IOException {
        writeRaw(out, new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8)));
    }

    private static void writeRaw(OutputStream out, Reply r) throws IOException {
        StringBuilder h = new StringBuilder();
        h.append("HTTP/1.1 ").append(r.status).append(' ').append(reason(r.status)).append("\r\n");
        h.append("Content-Type: ").append(r.contentType).append("\r\n");
        h.append("Content-Length: ").append(r.body.length).append("\r\n");
        h.append("Cache-Control: no-store\r\n");
        h.append("Connection: close\r\n");
        for (Map.Entry<String, String> e : r.headers.entrySet()) {
            h.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        }
        h.append("\r\n");
        out.write(h.toString().getBytes(StandardCharsets.UTF_8));
        out.write(r.body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200:
                return "OK";
            case 400:
                return "Bad Request";
            case 403:
                return "Forbidden";
            case 404:
                return "Not Found";
            case 405:
                return "Method Not Allowed";
            default:
                return "Status";
        }
    }
}
