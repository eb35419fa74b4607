package messaging;

import io.flutter.plugin.common.BasicMessageChannel;

/** The two sides of a host-API message: the handler that takes it and the reply it sends. */
public final class WriterRegistry {
    public interface Writer {
        void write(Object message, WriteSink writeSink);
    }

    public interface WriteSink extends BasicMessageChannel.Reply<Object> {
    }
}
