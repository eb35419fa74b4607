/*
 * Event named "RetryEvent" that carries a session snapshot, spoken text and an attempt count. The
 * first two are exposed through the ConfigProvider and Assistable getters. Dispatch calls onRetry
 * on the listener, which must implement RetryListener or the cast throws ClassCastException.
 */
package app.voice;

public final class RetryEvent extends BaseEvent implements Assistable, ConfigProvider {
    public SessionSnapshot request;
    public SpokenText response;
    public int attempt;

    @Override
    public final SpokenText getAssistant() {
        return this.response;
    }

    @Override
    public final SessionSnapshot getConfig() {
        return this.request;
    }

    public RetryEvent(SessionSnapshot request, SpokenText response, int attempt) {
        super("RetryEvent");
        this.request = request;
        this.response = response;
        this.attempt = attempt;
    }

    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((RetryListener) listener).onRetry();
    }

    public interface RetryListener extends BaseEvent.Listener {
        void onRetry();
    }
}
