package app.channel.handlers;

import messaging.WriterRegistry;

/** Handler of the MessageInfo host API, laid out as FieldWriter. */
public final class SchemaWriter {
    public static void write(ConfigModule.MessageInfo api, Object message, WriterRegistry.WriteSink reply) {
        FieldWriter.write(api, message, reply);
    }
}
