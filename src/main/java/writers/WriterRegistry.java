package writers;

/** Message handlers of the host-API channels: a handler answers each message through its sink. */
public final class WriterRegistry {
    public interface Writer {
        void handle(Object message, WriteSink sink);
    }

    public interface WriteSink {
        void reply(Object reply);
    }
}
