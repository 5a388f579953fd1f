package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the servers that the app talks to, on this machine (127.0.0.1, port 8090 unless
 * given): the resources' base URLs point here. It serves:
 * - /sdk/license: the SDK's license server. It is a licence check, so this stand-in refuses
 *   every request (403), whatever credentials it carries.
 * Run: java stubs/java/standin/StandInServer.java [port]
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 8090;

    private final HttpServer server;
    /** "METHOD path Authorization" of each request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sdk/license", this::license);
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
