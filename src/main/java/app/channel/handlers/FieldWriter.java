package app.channel.handlers;

import java.util.ArrayList;

import messaging.WriterRegistry;

/** Handler of the FieldInfo host API: replies [result], or the wrapped error when the call throws. */
public final class FieldWriter {
    @SuppressWarnings("unchecked")
    public static void write(ConfigModule.FieldInfo api, Object message, WriterRegistry.WriteSink reply) {
        ArrayList<Object> wrapped = new ArrayList<>();
        try {
            wrapped.add(0, api.call((ArrayList<Object>) message));
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        reply.reply(wrapped);
    }
}
