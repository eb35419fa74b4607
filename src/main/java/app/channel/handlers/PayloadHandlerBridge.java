/*
 * Turns one payload message into a reply list for the sink, catching any Throwable from the
 * handler.
 */
package app.channel.handlers;

import java.util.ArrayList;
import java.util.Collections;
import writers.WriterRegistry;

/** Serves a payload message with the app's PayloadHandler. */
public final class PayloadHandlerBridge {
    public static void onMessage(ConfigModule.PayloadHandler handler, Object message, WriterRegistry.WriteSink sink) {
        ArrayList<Object> reply;
        try {
            // Success gives exactly one element, even a null result; wrapError gives three.
            reply = new ArrayList<>(Collections.singletonList(handler.onPayload(message)));
        } catch (Throwable e) {
            reply = ConfigModule.wrapError(e);
        }
        sink.reply(reply);
    }
}
