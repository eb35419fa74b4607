/* Stand-in for the Flutter engine's API (io.flutter), which no registry serves: only the members this code calls. */
package io.flutter.plugin.common;

/**
 * A channel of plain messages, each answered by one reply. A message travels over the messenger
 * as a call that carries it as its arguments (plain Java objects, no codec); a message that finds
 * no handler is answered with null.
 */
public final class BasicMessageChannel<T> {
    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public BasicMessageChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public void setMessageHandler(MessageHandler<T> handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (call, result) -> handler.onMessage((T) call.arguments, reply -> result.success(reply)));
    }

    @SuppressWarnings("unchecked")
    public void send(T message, Reply<T> callback) {
        messenger.send(name, new MethodCall(name, message), new MethodChannel.Result() {
            @Override public void success(Object result) { callback.reply((T) result); }
            @Override public void error(String errorCode, String errorMessage, Object errorDetails) { callback.reply(null); }
            @Override public void notImplemented() { callback.reply(null); }
        });
    }
}
