package app.channel.handlers;

/**
 * The host API behind ValueCallHandlers.
 */
public interface ValueTarget extends ConfigModule.ValueDescriptor {
    void singleLongA(Long value);

    void singleLongB(Long value);
}
