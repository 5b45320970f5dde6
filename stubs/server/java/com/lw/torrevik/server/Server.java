/*
 * A stand-in for the app's backend (the real server can't be had), not the real one.
 * One process, data in memory; the catalogue (dials, versions, adverts, ...) is read from
 * stubs/server/data.json and the files it names are served from stubs/server/files.
 *
 * Start: java -jar stubs/server/target/torrevik-server.jar [port]   (default 8080, 127.0.0.1 only)
 * App:   -Dtorrevik.api.url=http://127.0.0.1:8080/   (read in RemoteDataStore)
 */
package com.lw.torrevik.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Executors;

/** Routing, request/response envelopes and the token check shared by every area. */
public class Server {

    static final Gson GSON = new Gson();
    /** The catalogue the server holds (data.json). */
    static JsonObject data;
    /** stubs/server: data.json and files/ live here. */
    static Path home;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();

    /** "POST api/v2/user/login" -> handler */
    static void route(String method, String path, Handler h) {
        ROUTES.put(method + " " + path, h);
    }

    /** An answer with a code other than 200 (sent with HTTP 200, as BaseResponseEntity expects). */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Req {
        String method, path, baseUrl;
        Headers headers;
        Map<String, String> query = new HashMap<>();
        byte[] body;
        private JsonObject json;

        JsonObject json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                json = s.startsWith("{") ? JsonParser.parseString(s).getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        String str(String name) {
            JsonElement e = json().get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        long num(String name) {
            String s = str(name);
            return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        }

        JsonArray arr(String name) {
            JsonElement e = json().get(name);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        String q(String name) {
            return query.getOrDefault(name, "");
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }

        /** The signed-in user, from the x-token header CommonParameterInterceptor sends. */
        Accounts.User user() {
            Accounts.User u = Accounts.byToken(header("x-token"));
            if (u == null) {
                throw new Fail(401, "token invalid, please log in again");
            }
            return u;
        }

        /** The user if a valid token came along, else null. */
        Accounts.User userOrNull() {
            return Accounts.byToken(header("x-token"));
        }
    }

    /** A whole answer (envelope included), as opposed to the data a handler returns. */
    static final class Answer {
        final JsonObject json;

        Answer(JsonObject json) {
            this.json = json;
        }

        JsonObject data() {
            return json.getAsJsonObject("data");
        }
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        // the server's switches for the app (BaseResponseEntity.ExtEntity): a release build's,
        // isDebug 0 (the app then logs to file) and appMode 0
        JsonObject ext = new JsonObject();
        ext.addProperty("appMode", 0);
        ext.addProperty("isDebug", 0);
        o.add("ext", ext);
        return o;
    }

    /** BaseListResponseEntity: data {list, page, pageSize, total, hasMore}; page counts from 1. */
    static Answer page(List<? extends JsonElement> all, long page, long pageSize) {
        int p = (int) Math.max(1, page);
        int size = pageSize > 0 ? (int) pageSize : Math.max(all.size(), 1);
        int from = Math.min((p - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        JsonArray list = new JsonArray();
        all.subList(from, to).forEach(list::add);
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("page", p);
        d.addProperty("pageSize", size);
        d.addProperty("total", all.size());
        d.addProperty("hasMore", to < all.size());
        return new Answer(ok(d));
    }

    static Answer all(List<? extends JsonElement> all) {
        return page(all, 1, 0);
    }

    /**
     * A deep copy of catalogue data with every "file:<path>" string turned into the URL this
     * server serves that file at.
     */
    static JsonElement links(JsonElement e, Req r) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("file:")) {
            return new JsonPrimitive(FileStore.url(r, e.getAsString().substring(5)));
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(links(x, r)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                o.add(x.getKey(), links(x.getValue(), r));
            }
            return o;
        }
        return e.deepCopy();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** An account is deleted: every area forgets what it holds for that user. */
    static void forget(String userId) {
        HealthData.forget(userId);
        Feedback.forget(userId);
        Orders.forget(userId);
        Dials.forget(userId);
        Medals.forget(userId);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("torrevik.server.port", 8080);
        home = System.getProperty("torrevik.server.home") != null ? Paths.get(System.getProperty("torrevik.server.home"))
                // target/torrevik-server.jar or target/classes -> stubs/server
                : Paths.get(Server.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent().getParent();
        data = JsonParser.parseString(Files.readString(home.resolve("data.json"))).getAsJsonObject();

        Accounts.routes();
        FileStore.routes();
        HealthData.routes();
        Feedback.routes();
        Orders.routes();
        Dials.routes();
        Medals.routes();
        Catalog.routes();

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Server::serve);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("torrevik stand-in server on http://127.0.0.1:" + server.getAddress().getPort() + "/ (home " + home + ")");
    }

    private static void serve(HttpExchange ex) throws IOException {
        try (ex) {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            r.headers = ex.getRequestHeaders();
            r.baseUrl = "http://" + (r.header("Host").isEmpty() ? "127.0.0.1" : r.header("Host"));
            r.body = ex.getRequestBody().readAllBytes();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        r.query.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                                URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            // the user agreement, privacy, account deletion, FAQ and user guide pages (WebApi.AGREEMENT, PRIVACY, DELETE_POLICY, FAQ, USER_GUIDE) are files/page/agreement.html, privacy.html, deletePolicy.html, faq.html, videoGuide.html
            String file = r.path.matches("api/v2/(agreement|privacy|faq|user/account/deletePolicy)|manual/videoGuide") ? "page/" + r.path.substring(r.path.lastIndexOf('/') + 1) + ".html"
                    : r.path.startsWith("files/") ? r.path.substring(6) : null;
            if (file != null && r.method.equals("GET")) {
                FileStore.Blob blob = FileStore.get(file);
                System.out.println(r.method + " /" + r.path + " -> " + (blob == null ? 404 : 200));
                send(ex, blob == null ? 404 : 200, blob == null ? "application/json" : blob.type,
                        blob == null ? "{\"code\":404,\"msg\":\"no such file\"}".getBytes(StandardCharsets.UTF_8) : blob.bytes);
                return;
            }
            Handler h = ROUTES.get(r.method + " " + r.path);
            if (h == null) {
                System.out.println(r.method + " /" + r.path + " -> 404");
                send(ex, 404, "application/json", "{\"code\":404,\"msg\":\"no such path\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer;
            try {
                synchronized (Server.class) {
                    Object o = h.handle(r);
                    answer = o instanceof Answer ? ((Answer) o).json : ok(o);
                }
            } catch (Fail f) {
                answer = new JsonObject();
                answer.addProperty("code", f.code);
                answer.addProperty("msg", f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                answer = new JsonObject();
                answer.addProperty("code", 500);
                answer.addProperty("msg", String.valueOf(e));
            }
            System.out.println(r.method + " /" + r.path + " -> " + answer.get("code"));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
