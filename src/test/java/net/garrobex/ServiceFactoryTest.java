/*
 * Runs a real HTTP round trip against a JDK HttpServer on the loopback address to check the
 * Retrofit service built by ServiceFactory.create. The handler records the request headers and
 * answers with a small JSON object. One call thus proves both that the body is parsed into a map
 * and that the SDK identification headers are sent.
 */
package net.garrobex;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.http.GET;

public class ServiceFactoryTest {
    interface ConfigApi {
        @GET("config")
        Call<Map<String, String>> config();
    }

    @Test
    public void serviceSendsTheSdkHeadersAndParsesJson() throws Exception {
        Headers[] seen = new Headers[1];
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config", exchange -> {
            seen[0] = exchange.getRequestHeaders();
            byte[] body = "{\"mode\":\"on\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The declared length must equal the body's byte count, since it is sent before the
            // body is written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // Retrofit requires a base URL ending in a slash, so the relative path config resolves
            // under it.
            String base = "http://localhost:" + server.getAddress().getPort() + "/";
            ConfigApi api = ServiceFactory.create(base, ConfigApi.class, "flutter", "1.4");

            assertEquals("on", api.config().execute().body().get("mode"));
            // 2.9.0 is not among the arguments, so create adds it itself; the variant headers echo
            // the last two arguments.
            assertEquals("2.9.0", seen[0].getFirst("sdkVersion"));
            assertEquals("flutter", seen[0].getFirst("sdkVariant"));
            assertEquals("1.4", seen[0].getFirst("sdkVariantVersion"));
        } finally {
            // Placed in finally, so a failed assertion still stops the server.
            server.stop(0);
        }
    }
}
