package app.channel.handlers;

import java.util.ArrayList;
import java.util.Collections;
import writers.WriterRegistry;

/** Serves a notice (a message with no arguments) with the app's NoticeHandler. */
public final class NoticeHandlerBridge {
    public static void onMessage(ConfigModule.NoticeHandler handler, WriterRegistry.WriteSink sink) {
        ArrayList<Object> reply;
        try {
            reply = new ArrayList<>(Collections.singletonList(handler.onNotice()));
        } catch (Throwable e) {
            reply = ConfigModule.wrapError(e);
        }
        sink.reply(reply);
    }
}
