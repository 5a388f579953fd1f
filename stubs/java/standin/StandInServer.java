package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the servers that the app talks to, on this machine (127.0.0.1, port 8090 unless
 * given): the resources' base URLs point here. Its state starts from stubs/data/seed.json and lives
 * in memory. It serves:
 * - /sdk/license: the SDK's license server. It is a licence check, so this stand-in refuses
 *   every request (403), whatever credentials it carries.
 * - /api/...: the app's server: the app configuration, the buildings and the feedback events
 *   (no login needed); users (a login gives a token that the user's calls must carry as
 *   "Authorization: Bearer"), proposals read and voted, store tickets.
 * Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.StandInServer
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 8090;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final int centerId;
    /** "METHOD path Authorization" of each request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Users by email, as the server keeps them: the seed's fields plus those the app sets. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** The email of each token given. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final Set<Long> proposals = ConcurrentHashMap.newKeySet();
    /** Per proposal, the emails of the users who read it, and of those who voted it. */
    public final Map<Long, Set<String>> readBy = new ConcurrentHashMap<>();
    public final Map<Long, Set<String>> votedBy = new ConcurrentHashMap<>();
    /** The app configuration and the buildings that the server gives. */
    public final JsonObject appConfig;
    public final JsonArray buildings;
    /** The feedback events received. */
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    /** The store tickets sent, each with the email of its user. */
    public final List<Map<String, String>> storeTickets = new CopyOnWriteArrayList<>();

    public StandInServer(int port) throws IOException {
        this(port, Paths.get("stubs", "data", "seed.json"));
    }

    public StandInServer(int port, Path seed) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        centerId = data.get("centerId").getAsInt();
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("email").getAsString(), user.getAsJsonObject());
        }
        for (JsonElement id : data.getAsJsonArray("proposals")) {
            proposals.add(id.getAsLong());
        }
        appConfig = data.getAsJsonObject("appConfig");
        buildings = data.getAsJsonArray("buildings");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sdk/license", this::license);
        server.createContext("/api/", this::api);
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void license(HttpExchange exchange) throws IOException {
        record(exchange);
        send(exchange, 403, "{\"error\":\"no valid license for this application\"}");
    }

    private void api(HttpExchange exchange) throws IOException {
        record(exchange);
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Matcher m;
        if ((m = match("/api/centers/(\\d+)/users/(registered|password_reset)", path)) != null) {
            if (Integer.parseInt(m.group(1)) != centerId) {
                send(exchange, 404, "{}");
                return;
            }
            String email = m.group(2).equals("registered") ? query.get("email") : form(body(exchange)).get("email");
            JsonObject user = email == null ? null : users.get(email);
            int status = user == null ? 404
                    : m.group(2).equals("registered") && user.has("mustRenewPassword") ? 418 : 200;
            send(exchange, status, "{}");
        } else if ((m = match("/api/centers/(\\d+)/app_config", path)) != null) {
            boolean known = Integer.parseInt(m.group(1)) == centerId;
            send(exchange, known ? 200 : 404, known ? GSON.toJson(appConfig) : "{}");
        } else if (path.equals("/api/buildings")) {
            send(exchange, 200, GSON.toJson(buildings));
        } else if (path.equals("/api/feedback") && method.equals("POST")) {
            for (JsonElement event : GSON.fromJson(body(exchange), JsonArray.class)) {
                feedback.add(event.getAsJsonObject());
            }
            send(exchange, 200, "{}");
        } else if (path.equals("/api/users/login") && method.equals("POST")) {
            Map<String, String> fields = form(body(exchange));
            JsonObject user = users.get(String.valueOf(fields.get("email")));
            if (user == null || !user.get("password").getAsString().equals(fields.get("password"))) {
                send(exchange, 403, "{\"error\":\"wrong email or password\"}");
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, user.get("email").getAsString());
            send(exchange, 200, "{\"token\":\"" + token + "\"}");
        } else {
            String email = authenticated(exchange);
            if (email == null) {
                send(exchange, 401, "{\"error\":\"no valid token\"}");
                return;
            }
            userApi(exchange, method, path, email);
        }
    }

    // The calls that a logged-in user makes
    private void userApi(HttpExchange exchange, String method, String path, String email) throws IOException {
        Matcher m;
        if (path.equals("/api/users/me")) {
            JsonObject user = users.get(email);
            if (method.equals("PUT")) {
                for (Map.Entry<String, String> field : form(body(exchange)).entrySet()) {
                    user.add(field.getKey(), GSON.toJsonTree(typed(field.getValue())));
                }
            } else if (method.equals("DELETE")) {
                users.remove(email);
                tokens.values().removeIf(email::equals);
            }
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            shown.remove("mustRenewPassword");
            send(exchange, 200, GSON.toJson(shown));
        } else if ((m = match("/api/proposals/(\\d+)/(read|vote)", path)) != null) {
            long id = Long.parseLong(m.group(1));
            if (!proposals.contains(id)) {
                send(exchange, 404, "{}");
                return;
            }
            Map<Long, Set<String>> marks = m.group(2).equals("read") ? readBy : votedBy;
            Set<String> who = marks.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
            if (method.equals("DELETE")) who.remove(email); else who.add(email);
            send(exchange, 200, "{}");
        } else if (path.equals("/api/store_tickets") || path.equals("/api/store_tickets/ocr")) {
            if (method.equals("POST")) {
                Map<String, String> ticket = form(body(exchange));
                ticket.put("user", email);
                ticket.put("ocr", String.valueOf(path.endsWith("/ocr")));
                storeTickets.add(ticket);
                send(exchange, 200, "{}");
            } else {
                JsonArray mine = new JsonArray();
                for (Map<String, String> ticket : storeTickets) {
                    if (email.equals(ticket.get("user"))) mine.add(GSON.toJsonTree(ticket));
                }
                send(exchange, 200, GSON.toJson(mine));
            }
        } else {
            send(exchange, 404, "{}");
        }
    }

    // A form value as JSON would hold it: a boolean, a whole number or a text
    private static Object typed(String value) {
        if (value.equals("true") || value.equals("false")) return Boolean.valueOf(value);
        if (value.matches("-?\\d{1,18}")) return Long.valueOf(value);
        return value;
    }

    private String authenticated(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return null;
        String email = tokens.get(header.substring("Bearer ".length()));
        return email != null && users.containsKey(email) ? email : null;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // A form or query string as a map; a repeated key keeps its values joined by commas
    private static Map<String, String> form(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return fields;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.merge(key, value, (a, b) -> a + "," + b);
        }
        return fields;
    }

    private void record(HttpExchange exchange) {
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                + exchange.getRequestHeaders().getFirst("Authorization"));
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StandInServer(port).start();
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }
}
