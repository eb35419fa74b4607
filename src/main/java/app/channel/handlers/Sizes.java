package app.channel.handlers;

/**
 * The host API behind FlagCallHandlers.
 */
public interface Sizes extends ConfigModule.FlagDescriptor {
    void singleLongC(Long value);

    void longBoolC(Long opacity, Boolean value);

    /** The sizes in use before the app sets any. */
    final class Defaults {
        public static int count;
    }
}
