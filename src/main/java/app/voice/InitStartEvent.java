package app.voice;

import app.config.AppConfig;

/**
 * Event carrying a resolver. dispatch casts, so the listener must implement InitStartListener.
 */
public final class InitStartEvent extends BaseEvent {
    public AppConfig resolver;

    public InitStartEvent(AppConfig resolver) {
        super("InitStart");
        this.resolver = resolver;
    }

    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((InitStartListener) listener).onInitStart(this);
    }

    public interface InitStartListener extends BaseEvent.Listener {
        public void onInitStart(InitStartEvent event);
    }
}
