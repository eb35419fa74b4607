/* Stand-in for the session recording's licence server (the app-key verification endpoint): a small HTTP server on 127.0.0.1 that always refuses. */
package standin;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers every verification request with the failure response the recording part reads
 * ("status" false and a "message"), whatever key it carries. It keeps the paths asked for.
 */
public final class LicenceServer {
    public static final String REFUSAL = "{\"status\":false,\"message\":\"App key refused by the licence server stand-in\"}";

    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** Listens on the loopback address; port 0 takes a free one. */
    public LicenceServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                in.readAllBytes();
            }
            requests.add(exchange.getRequestURI().getPath());
            byte[] answer = REFUSAL.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(403, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
