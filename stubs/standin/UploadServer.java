/* Stand-in for the session recording's upload server (the storage its session files are posted to): a small HTTP server on 127.0.0.1 that stores what it receives. */
package standin;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps each upload's path and body, and answers 201 Created as the storage does. */
public final class UploadServer {
    public static final class Upload {
        public final String path;
        public final String contentType;
        public final byte[] body;

        Upload(String path, String contentType, byte[] body) {
            this.path = path;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public final List<Upload> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** Listens on the loopback address; port 0 takes a free one. */
    public UploadServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            received.add(new Upload(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("Content-Type"), body));
            exchange.sendResponseHeaders(201, -1);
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
