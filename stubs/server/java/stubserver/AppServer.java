/*
 * Stand-in for the app's server: the backend behind app/api/AppService.kt (POST /hxjq-app/...), which cannot be had.
 * Written from the app's own calls (the presenters' form fields and the codes they check, the beans the screens read),
 * not from the real server. State lives in memory, seeded from stubserver/seed.json; each endpoint answers by the
 * rules in UserApi, DeviceApi, MessageApi, AreaApi and ServiceApi. Envelope: {"code","msg","result","time"}, 200 = success.
 * Besides the API it serves the files the answers point at (/files/..., /h5/...), with URLs built from the Host header.
 *
 * Start alone: java -cp <classes>:gson.jar:zxing-core.jar stubserver.AppServer [port=8080] [seed.json]
 * In tests:    AppServer s = AppServer.start(0); ... s.baseUrl() ... s.stop();
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppServer {
    static final String PREFIX = "/hxjq-app/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One endpoint: reads the request, changes the state, returns the envelope's result (or throws ApiError). */
    interface Handler {
        Object handle(Req r);
    }

    /** A rule refused the call: the envelope carries this code and message (and an optional result). */
    static class ApiError extends RuntimeException {
        final int code;
        final Object result;

        ApiError(int code, String msg) {
            this(code, msg, null);
        }

        ApiError(int code, String msg, Object result) {
            super(msg);
            this.code = code;
            this.result = result;
        }
    }

    /** An uploaded file part. */
    static class Part {
        String name, filename;
        byte[] data;
    }

    /** One API request: form fields, files, the caller (after the token check) and the answer's msg/time. */
    static class Req {
        final State st;
        final Map<String, String> params = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        String host;
        State.User user;
        String msg = "操作成功";
        long time = System.currentTimeMillis();

        Req(State st) {
            this.st = st;
        }

        /** The field's text, or null when absent or empty. */
        String str(String k) {
            String v = params.get(k);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String need(String k, String msg) {
            String v = str(k);
            if (v == null) throw new ApiError(400, msg);
            return v;
        }

        int integer(String k, int def) {
            String v = str(k);
            if (v == null) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数格式错误：" + k);
            }
        }

        /** Absolute URL on this server for a stored path ("files/..."); full URLs pass through. */
        String url(String path) {
            if (path == null || path.isEmpty() || path.startsWith("http")) return path;
            return "http://" + host + "/" + (path.startsWith("/") ? path.substring(1) : path);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    final State state;
    final Map<String, Handler> routes = new HashMap<>();

    private AppServer(State state, int port) throws IOException {
        this.state = state;
        UserApi.register(routes);
        DeviceApi.register(routes);
        MessageApi.register(routes);
        AreaApi.register(routes);
        ServiceApi.register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with the seed from the classpath. */
    public static AppServer start(int port) throws IOException {
        return new AppServer(State.load(null), port);
    }

    public static AppServer start(int port, String seedFile) throws IOException {
        return new AppServer(State.load(seedFile), port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The SMS code last sent to phone and still valid, or null (what a user reads from the printed line). */
    public String sentCode(String phone) {
        synchronized (state) {
            State.Sms s = state.sms.get(phone);
            return s == null || s.expiresAt < System.currentTimeMillis() ? null : s.code;
        }
    }

    /** The phone of the user who confirmed the web login random, or null while not confirmed (what the web page waits for). */
    public String webLoginUser(String random) {
        synchronized (state) {
            State.WebLogin w = state.webLogins.get(random);
            State.User u = w == null || w.status != 1 ? null : state.user(w.userId);
            return u == null ? null : u.phone;
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(System.out, true, "UTF-8"));
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        AppServer s = start(port, args.length > 1 ? args[1] : null);
        System.out.println("[stubserver] listening on " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith(PREFIX)) {
                api(ex, path.substring(PREFIX.length()));
            } else {
                file(ex, path.substring(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        Req r = new Req(state);
        r.host = hostOf(ex);
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            readParams(ex, r);
            Handler h = routes.get(route);
            if (h == null) throw new ApiError(404, "接口不存在：" + route);
            Object result;
            synchronized (state) {
                r.user = state.userByToken(ex.getRequestHeaders().getFirst("token"));
                if (r.user == null && !route.contains("/open/")) throw new ApiError(401, "登录已失效，请重新登录");
                result = h.handle(r);
            }
            env.put("code", 200);
            env.put("msg", r.msg);
            env.put("result", result);
        } catch (ApiError e) {
            env.put("code", e.code);
            env.put("msg", e.getMessage());
            env.put("result", e.result);
        }
        env.put("time", r.time);
        byte[] body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        send(ex, 200, "application/json; charset=utf-8", body);
    }

    /** Static files: generated ones (model frames, update file, pictures, h5 pages) and uploads. */
    private void file(HttpExchange ex, String path) throws IOException {
        byte[] data;
        synchronized (state) {
            data = Media.file(state, path, "http://" + hostOf(ex) + "/");
        }
        if (data == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, Media.contentType(path), "HEAD".equals(ex.getRequestMethod()) ? new byte[0] : data);
    }

    private static String hostOf(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h != null && !h.isEmpty() ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    // ---------------------------------------------------------------- request parsing

    private static void readParams(HttpExchange ex, Req r) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseUrlEncoded(query, r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        String lower = type.toLowerCase();
        if (lower.startsWith("multipart/")) {
            String boundary = null;
            for (String p : type.split(";")) {
                p = p.trim();
                if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
            if (boundary == null) throw new ApiError(400, "multipart 缺少 boundary");
            parseMultipart(body, boundary, r);
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.params);
        }
    }

    private static void parseUrlEncoded(String s, Map<String, String> out) throws UnsupportedEncodingException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            out.put(k, v);
        }
    }

    /** multipart/form-data: text parts become fields, parts with a filename become files. */
    static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary line
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int dataEnd = next - 2; // CRLF before the next boundary
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    part.name = headerParam(line, "name");
                    part.filename = headerParam(line, "filename");
                }
            }
            part.data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, part.data, 0, part.data.length);
            if (part.name != null) {
                if (part.filename != null) r.files.add(part);
                else r.params.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
