package app.insights;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.os.Looper;

import app.plotline.api.RetrofitProvider;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The surveys SDK's server in tests: an HTTP server on the loopback address that the manifest's
 * server setting is pointed at. It records each request and answers with the JSON given for its
 * path ("{}" otherwise). The SDK's state is cleared, so the app starts afresh against it.
 */
public final class LoopbackServer {
    public static final class Request {
        public final String path;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String path, Map<String, List<String>> headers, String body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(Character.toUpperCase(name.charAt(0)) + name.substring(1)).get(0);
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    public LoopbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String path = exchange.getRequestURI().getPath();
            requests.add(new Request(path, exchange.getRequestHeaders(), body.toString(StandardCharsets.UTF_8)));
            byte[] answer = answers.getOrDefault(path, "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // one background thread, so tasks run in the order they are started
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        SdkState.instance = null;
        RetrofitProvider.shortTimeoutService = null;
        RetrofitProvider.longTimeoutService = null;
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.applicationInfo.metaData.putString("insights.base_url",
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort());
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the main thread's queue until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
