/*
 * Stand-in for the app's backend servers (backend.example, api.example, service.example, ...), which
 * cannot be had here: one small HTTP server on 127.0.0.1 that serves the endpoints the app's jobs
 * call, doing the work on its own in-memory state, seeded from backend/seed.json. Not part of the
 * app: compiled with the tests and the launcher. Start it in-process with start(), or alone with
 * main(). The app reaches it through the system property "backend.url" (see the app's
 * HostInterceptor), which start() sets.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Handles one endpoint: gets the request, returns the reply body (JSON). */
    public interface Route {
        JsonElement handle(Request request) throws Exception;
    }

    /** A request as the routes see it: path, headers, form/query/JSON fields, and the signed-in user. */
    public static class Request {
        public final String path;
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public JsonObject json;
        public String body = "";
        public JsonObject user;

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                return json.get(name).getAsString();
            }
            return null;
        }
    }

    private static final String BASE = "/multi-service-v1/public/";
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> userRoutes = new HashMap<>();
    /** The whole state, seeded from seed.json and changed by the routes. */
    public final JsonObject state;
    /** Access tokens issued, each to one user id. */
    public final Map<String, String> tokens = new HashMap<>();
    private int nextId = 1000;
    private final List<Runnable> stoppers = new ArrayList<>();

    public BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        AccountRoutes.register(this);
        WalletRoutes.register(this);
        CardRoutes.register(this);
        TaxiRoutes.register(this);
        HandymanRoutes.register(this);
        FoodRoutes.register(this);
    }

    /** Adds the top-level entries of another seed file (backend/NAME) to the state. */
    public void seed(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            JsonObject more = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            more.entrySet().forEach(e -> state.add(e.getKey(), e.getValue()));
        }
    }

    /** Starts a server on a free port and points the app at it. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.start();
        System.setProperty("backend.url", backend.url());
        return backend;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("backend stand-in at " + start().url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        stoppers.forEach(Runnable::run);
    }

    /** Serves every path under this prefix with a handler of its own (e.g. the live socket). */
    public void context(String prefix, HttpHandler handler) {
        server.createContext(prefix, handler);
    }

    /** Runs when the server stops. */
    public void onStop(Runnable stopper) {
        stoppers.add(stopper);
    }

    /** An endpoint open to anybody (the app sends its public/secret keys). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** An endpoint that needs the access token of a signed-in user. */
    public void userRoute(String path, Route route) {
        userRoutes.put(path, route);
    }

    public synchronized int nextId() {
        return ++nextId;
    }

    /** The seeded list under this name in the state. */
    public JsonArray list(String name) {
        return state.getAsJsonArray(name);
    }

    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** An amount as the app shows it: two decimals. */
    public static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    public static JsonObject ok(String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "1");
        reply.addProperty("message", message);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    public static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "0");
        reply.addProperty("message", message);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try {
            Request request = read(exchange);
            String path = request.path.startsWith(BASE) ? request.path.substring(BASE.length()) : request.path.substring(1);
            Route route = routes.get(path);
            if (route == null && userRoutes.containsKey(path)) {
                request.user = userOf(request);
                route = request.user != null ? userRoutes.get(path) : r -> fail("Unauthenticated.");
                if (request.user == null) {
                    status = 401;
                }
            }
            if (route == null) {
                status = 404;
                reply = fail("No such endpoint: " + path).toString();
            } else {
                synchronized (this) {
                    reply = String.valueOf(route.handle(request));
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = fail("Server error: " + e).toString();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject userOf(Request request) {
        String header = request.headers.get("authorization");
        if (header == null) {
            return null;
        }
        String userId = tokens.get(header.replace("Bearer ", "").trim());
        return userId == null ? null : find("users", "id", userId);
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestURI().getPath());
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(buffer);
        request.body = buffer.toString(StandardCharsets.UTF_8);
        String type = "" + request.headers.get("content-type");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(request.body, request.params);
        } else if (type.startsWith("application/json")) {
            request.json = JsonParser.parseString(request.body).getAsJsonObject();
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9), request.body, request.params);
        }
        return request;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text fields of a multipart form; a file part is kept as its file name. */
    private static void parseMultipart(String boundary, String body, Map<String, String> into) {
        for (String part : body.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            int fileAt = part.indexOf("filename=\"");
            String value = fileAt >= 0 && fileAt < headerEnd
                    ? part.substring(fileAt + 10, part.indexOf('"', fileAt + 10))
                    : part.substring(headerEnd + 4).replaceAll("\r\n$", "");
            into.put(name, value);
        }
    }
}
