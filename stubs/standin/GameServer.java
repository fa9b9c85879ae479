/*
 * Stand-in for the game's server (the host behind every Retrofit base URL of the app: dispatcher,
 * DollService, php/H5, express, log, ad). The real server can't be had here; this one serves on
 * 127.0.0.1, keeps its state in memory (ServerState) and answers each endpoint the app calls from
 * that state and from what was sent, in the JSON shapes the app's beans read. Not the real server.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

public final class GameServer {

    /** One endpoint: answers a call with the envelope's data, or with a Reply for other shapes. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /** What the app sent: path, query and body fields together, and the user of its session. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;
        public final ServerState.User user;

        Request(String path, Map<String, String> params, ServerState.User user) {
            this.path = path;
            this.params = params;
            this.user = user;
        }

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String fallback) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** The user of the session; without one the call ends with code 304 (log in again). */
        public ServerState.User user() {
            if (user == null) {
                throw new NeedLogin();
            }
            return user;
        }
    }

    /** Thrown by Request.user() when the call carries no valid session. */
    static final class NeedLogin extends RuntimeException {
        NeedLogin() {
            super("请重新登录", null, false, false);
        }
    }

    /** A reply outside the usual {code,msg,data} envelope: a bare bean, an error code, a page or a file. */
    public static final class Reply {
        final int code;
        final String msg;
        final Object body;
        final String contentType;

        private Reply(int code, String msg, Object body, String contentType) {
            this.code = code;
            this.msg = msg;
            this.body = body;
            this.contentType = contentType;
        }

        public static Reply error(int code, String msg) {
            return new Reply(code, msg, null, null);
        }

        /** The envelope with a code other than 200 that still carries data. */
        public static Reply coded(int code, String msg, Object data) {
            return new Reply(code, msg, data, "envelope");
        }

        public static Reply bare(Object body) {
            return new Reply(200, null, body, "application/json");
        }

        public static Reply page(String html) {
            return new Reply(200, null, html, "text/html; charset=utf-8");
        }

        public static Reply file(byte[] bytes, String type) {
            return new Reply(200, null, bytes, type);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final ServerState state = new ServerState();
    /** WeChat's and Douyin's sign-in servers. */
    public final SignIn signIn = new SignIn();
    /** The port of the IM stand-in, handed to the app by the dispatcher's answer. */
    public volatile int imPort;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public GameServer() {
        ServerRoutes.register(this);
    }

    /** Registers an endpoint; a path ending in "*" answers every path that starts with it. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private Route find(String path) {
        Route route = routes.get(path);
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String key = e.getKey();
            if (route == null && key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) {
                route = e.getValue();
            }
        }
        return route;
    }

    /** A JSON object from key, value pairs (values: primitives, beans, lists, JSON). */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** A JSON array of the items, each turned into JSON by the function. */
    public static <T> JsonArray arr(Collection<T> items, Function<T, Object> each) {
        JsonArray a = new JsonArray();
        for (T t : items) {
            Object v = each.apply(t);
            a.add(v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return a;
    }

    /** One page (pageNo from 1) of the list. */
    public static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * Math.max(pageSize, 1));
        return from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + Math.max(pageSize, 1)));
    }

    /** True when pages after this one hold more of the list. */
    public static boolean more(List<?> list, int pageNo, int pageSize) {
        return Math.max(pageNo, 1) * Math.max(pageSize, 1) < list.size();
    }

    public synchronized GameServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        state.base = url();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The base URL of this server, ending in "/" as Retrofit wants it. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean multipartBody = contentType != null && contentType.startsWith("multipart/form-data");
        if (multipartBody && path.isEmpty()) {
            upload(exchange, multipart(raw, contentType.replaceAll(".*boundary=\"?([^\";]*).*", "$1")));
            return;
        }
        String body = multipartBody ? "" : new String(raw, StandardCharsets.UTF_8).trim(); // an upload's file bytes are no form
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseForm(body, params);
        }
        String sid = params.get("sessionId");
        if (sid == null) {
            sid = exchange.getRequestHeaders().getFirst("sessionId");
        }
        Request request = new Request(path, params, state.userBySession(sid));
        if (path.startsWith("img/")) {
            send(exchange, placeholder(path), "image/png");
            return;
        }
        if (path.startsWith("video/")) {
            // A highlight's recording: this server keeps no real video, so the file holds the round it shows.
            String id = path.substring("video/".length()).replace(".mp4", "");
            ServerState.Highlight h;
            synchronized (state) {
                h = state.users().stream().flatMap(u -> u.highlights.stream()).filter(x -> x.id.equals(id)).findFirst().orElse(null);
            }
            if (h == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            } else {
                send(exchange, ("ftypmp42 round " + h.game.flow).getBytes(StandardCharsets.UTF_8), "video/mp4");
            }
            return;
        }
        Object result;
        Route route = find(path);
        try {
            synchronized (state) {
                result = route == null ? Reply.error(404, "no such endpoint: " + path) : route.answer(request);
            }
        } catch (NeedLogin e) {
            result = Reply.error(304, e.getMessage());
        } catch (Exception e) {
            result = Reply.error(500, String.valueOf(e));
        }
        if (result instanceof Reply && ((Reply) result).body instanceof byte[]) {
            send(exchange, (byte[]) ((Reply) result).body, ((Reply) result).contentType);
            return;
        }
        String text;
        String type = "application/json; charset=utf-8";
        if (result instanceof Reply && "envelope".equals(((Reply) result).contentType)) {
            Reply reply = (Reply) result;
            text = GSON.toJson(obj("code", reply.code, "msg", reply.msg, "data", reply.body));
        } else if (result instanceof Reply && ((Reply) result).contentType != null) {
            Reply reply = (Reply) result;
            text = reply.body instanceof String ? (String) reply.body : GSON.toJson(reply.body);
            type = reply.contentType;
        } else {
            JsonObject envelope = new JsonObject();
            int code = result instanceof Reply ? ((Reply) result).code : 200;
            envelope.addProperty("code", code);
            envelope.addProperty("msg", result instanceof Reply ? ((Reply) result).msg : "ok");
            envelope.add("data", result instanceof Reply ? null : GSON.toJsonTree(result));
            text = GSON.toJson(envelope);
        }
        send(exchange, text.getBytes(StandardCharsets.UTF_8), type);
    }

    /**
     * The upload host of the app's uploader (form upload: token, optional key, file): a file sent with a
     * token this server handed out is kept under its key, or under a new one with the token's extension.
     */
    private void upload(HttpExchange exchange, Map<String, byte[]> parts) throws IOException {
        String token = new String(parts.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8);
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        String ext;
        synchronized (state) {
            ext = state.uploadTokens.get(token);
            if (ext != null && parts.containsKey("file")) {
                key = key != null ? key : "upload/" + state.newId() + (ext.isEmpty() ? "" : "." + ext);
                state.uploads.put(key, parts.get("file"));
            }
        }
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        if (ext == null || !parts.containsKey("file")) {
            send(exchange, ext == null ? 401 : 400, GSON.toJson(obj("error", ext == null ? "bad token" : "file not specified"))
                    .getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        send(exchange, GSON.toJson(obj("key", key, "hash", Integer.toHexString(java.util.Arrays.hashCode(parts.get("file"))))).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    /** The fields of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find()) {
                String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                parts.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    /** A small picture of one solid colour, picked from the name, for every image address handed out. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange exchange, byte[] out, String type) throws IOException {
        send(exchange, 200, out, type);
    }

    private static void send(HttpExchange exchange, int status, byte[] out, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
