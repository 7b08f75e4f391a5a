package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend (the server behind HttpService / HttpUrl), its update check and
 * the Aliyun OSS bucket the app uploads to. JDK only, state in memory, catalogue from seed.json.
 *
 * <ul>
 * <li>/api/...: JSON envelope {"code":200,"msg":"...","data":...}; a refused call answers code 500
 * with a Chinese msg (HTTP 200); a path that needs a user answers HTTP 401 without a valid "token"
 * header; an unknown path HTTP 404. Paging data is {"list":[...],"total":n,"isLastPage":bool}.</li>
 * <li>GET /api/v2/app/checkUpdate: data {versionCode:int, versionName, content, apkUrl}
 * (the system properties stubserver.versionCode and stubserver.versionName override the seed's).</li>
 * <li>GET /img/*.png: a plain coloured placeholder picture for the seed's image URLs.</li>
 * <li>Any other PUT stores the body (OSS PutObject, path or virtual-host style) and answers 200
 * with an ETag; GET of the same path serves it back.</li>
 * </ul>
 * The SMS code is not sent: it goes to the log as "SMS &lt;account&gt; code &lt;code&gt;".
 */
public final class StubServer {
    private final HttpServer http;
    private final Backend backend;
    private final List<String> log = new ArrayList<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();

    private StubServer(HttpServer http) {
        this.http = http;
        this.backend = new Backend("http://127.0.0.1:" + port() + "/", this::log);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The server's log so far (requests, SMS codes, uploads), oldest first. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        server.log("Stand-in server on http://127.0.0.1:" + server.port() + "/");
    }

    private void log(String line) {
        System.out.println("[stubserver] " + line);
        synchronized (log) {
            if (log.size() >= 2000) log.remove(0);
            log.add(line);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/api/")) {
                api(ex, path, body);
            } else if (path.startsWith("/img/") && "GET".equals(method)) {
                send(ex, 200, "image/png", png(path.hashCode()));
            } else if ("PUT".equals(method)) {
                put(ex, path.substring(1), body);
            } else {
                String key = path.substring(1);
                byte[] data = objects.get(key);
                if (data == null) {
                    send(ex, 404, "application/xml", ossError("NoSuchKey", "The specified key does not exist."));
                } else {
                    ex.getResponseHeaders().set("ETag", etag(data));
                    send(ex, 200, objectTypes.get(key), data);
                }
            }
            log(method + " " + path + " -> " + ex.getResponseCode());
        } catch (RuntimeException e) {
            log("error " + e);
            send(ex, 500, "application/json;charset=utf-8",
                    Json.write(Backend.map("code", 500, "msg", "服务器内部错误", "data", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] body) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        Map<String, Object> envelope;
        int status = 200;
        try {
            Object data = backend.call(new Backend.Req(path.substring(1), params, token == null ? "" : token));
            envelope = Backend.map("code", 200, "msg", "操作成功", "data", data);
        } catch (Backend.Fail f) {
            status = f.code == 500 ? 200 : f.code;
            envelope = Backend.map("code", f.code, "msg", f.getMessage(), "data", null);
        }
        send(ex, status, "application/json;charset=utf-8", Json.write(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** OSS PutObject: keeps the bytes under the path and, for path style, under the object key too. */
    private void put(HttpExchange ex, String key, byte[] body) throws IOException {
        String md5 = ex.getRequestHeaders().getFirst("Content-MD5");
        if (md5 != null && !md5.equals(Base64.getEncoder().encodeToString(digest(body)))) {
            send(ex, 400, "application/xml", ossError("InvalidDigest", "The Content-MD5 you specified was invalid."));
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        List<String> keys = new ArrayList<>(List.of(key));
        if (key.indexOf('/') > 0) keys.add(key.substring(key.indexOf('/') + 1));
        for (String k : keys) {
            objects.put(k, body);
            objectTypes.put(k, type == null ? "application/octet-stream" : type);
        }
        log("OSS stored " + key + " (" + body.length + " bytes)");
        ex.getResponseHeaders().set("ETag", etag(body));
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()).toUpperCase());
        ex.sendResponseHeaders(200, -1);
    }

    private static byte[] ossError(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>0</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static String etag(byte[] data) {
        StringBuilder s = new StringBuilder("\"");
        for (byte b : digest(data)) s.append(String.format("%02X", b));
        return s.append('"').toString();
    }

    private static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 320x180 PNG of one colour picked from the seed (the image's path). */
    static byte[] png(int seed) throws IOException {
        int w = 320;
        int h = 180;
        int[] palette = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0x90A4AE};
        int rgb = palette[Math.floorMod(seed, palette.length)];
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(head);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
