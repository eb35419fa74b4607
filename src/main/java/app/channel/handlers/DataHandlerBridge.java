package app.channel.handlers;

import java.util.ArrayList;
import java.util.Collections;
import writers.WriterRegistry;

/** Serves a data message with the app's DataHandler: a one-element reply, or the error reply. */
public final class DataHandlerBridge {
    public static void onMessage(ConfigModule.DataHandler handler, Object message, WriterRegistry.WriteSink sink) {
        ArrayList<Object> reply;
        try {
            reply = new ArrayList<>(Collections.singletonList(handler.onData(message)));
        } catch (Throwable e) {
            reply = ConfigModule.wrapError(e);
        }
        sink.reply(reply);
    }
}
