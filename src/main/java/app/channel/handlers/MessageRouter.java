package app.channel.handlers;

/** The channel routes of the host APIs. */
public final class MessageRouter {
    /** A handler a channel route leads to. */
    public interface Route {
    }
}
