package bridge;

import app.channel.handlers.ConfigModule;
import java.util.ArrayList;
import writers.WriterRegistry;

/**
 * Serves the bridge channels with the app's HostApi: the reply holds the result as its one
 * element, or is the error reply when the app throws.
 */
public final class HostApiBridge {
    private interface Invocation {
        Object invoke() throws Throwable;
    }

    private static void reply(WriterRegistry.WriteSink sink, Invocation invocation) {
        ArrayList<Object> wrapped = new ArrayList<>();
        try {
            wrapped.add(invocation.invoke());
        } catch (Throwable e) {
            wrapped = ConfigModule.wrapError(e);
        }
        sink.reply(wrapped);
    }

    public static void handleMessage(BridgeMessages.HostApi api, Object message, WriterRegistry.WriteSink sink) {
        reply(sink, () -> api.message(message));
    }

    public static void handleRequest(BridgeMessages.HostApi api, Object message, WriterRegistry.WriteSink sink) {
        reply(sink, () -> api.request(message));
    }

    public static void handleQuery(BridgeMessages.HostApi api, WriterRegistry.WriteSink sink) {
        reply(sink, api::query);
    }

    public static void handleCall(BridgeMessages.HostApi api, WriterRegistry.WriteSink sink) {
        reply(sink, () -> {
            api.call();
            return null;
        });
    }
}
