package app.voice;

import app.config.EntityMapHolder;

/** Initialization failed before the handshake: the error and the reason handed to the host. */
public final class InitFailureEvent extends BaseEvent {
    public final ErrorReporter error;
    public final EntityMapHolder.InitError reason;

    public InitFailureEvent(ErrorReporter error, EntityMapHolder.InitError reason) {
        super("InitFailure");
        this.error = error;
        this.reason = reason;
    }

    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((InitFailureListener) listener).onInitFailure(this);
    }

    public interface InitFailureListener extends BaseEvent.Listener {
        void onInitFailure(InitFailureEvent event);
    }
}
