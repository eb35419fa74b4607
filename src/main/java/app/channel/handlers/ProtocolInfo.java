package app.channel.handlers;

/** Constants of the ProtocolApi. */
public final class ProtocolInfo {
    public static final class Constants {
        public static int value;
    }
}
