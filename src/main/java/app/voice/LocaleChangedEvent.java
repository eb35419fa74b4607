package app.voice;

import java.util.Locale;

/**
 * The user's locale changed; from every state the machine goes back to uninitialized for a new
 * handshake. persist tells whether the choice is saved; restart and query tell the UI whether to
 * start a session again once ready, and with what text.
 */
public final class LocaleChangedEvent extends BaseEvent {
    public String region;
    public Locale locale;
    public boolean persist;
    public boolean restart;
    public String query;

    public LocaleChangedEvent(String region, Locale locale, boolean persist) {
        super("LocaleChanged");
        this.region = region;
        this.locale = locale;
        this.persist = persist;
    }

    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((Listener) listener).onLocaleChanged(this);
    }

    public interface Listener extends BaseEvent.Listener {
        void onLocaleChanged(LocaleChangedEvent event);
    }
}
