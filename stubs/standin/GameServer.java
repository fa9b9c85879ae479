/*
 * Stand-in for the game's server (the host behind every Retrofit base URL of the app: dispatcher,
 * DollService, php/H5, express, log, ad). The real server can't be had here; this one serves on
 * 127.0.0.1, keeps its state in memory (ServerState) and answers each endpoint the app calls from
 * that state and from what was sent, in the JSON shapes the app's beans read. Not the real server.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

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

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    /** A reply outside the usual {code,msg,data} envelope: a bare bean, an error code or a page. */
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

        public static Reply bare(Object body) {
            return new Reply(200, null, body, "application/json");
        }

        public static Reply page(String html) {
            return new Reply(200, null, html, "text/html; charset=utf-8");
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final ServerState state = new ServerState();
    /** The port of the IM stand-in, handed to the app by the dispatcher's answer. */
    public volatile int imPort;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public GameServer() {
        ServerRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public synchronized GameServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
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
        String body = new String(raw, StandardCharsets.UTF_8).trim();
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
        Object result;
        Route route = routes.get(path);
        try {
            result = route == null ? Reply.error(404, "no such endpoint: " + path) : route.answer(request);
        } catch (Exception e) {
            result = Reply.error(500, String.valueOf(e));
        }
        String text;
        String type = "application/json; charset=utf-8";
        if (result instanceof Reply && ((Reply) result).contentType != null) {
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
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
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
