package app.voice;

import java.util.Locale;

/**
 * A command to the speech output, stored as an int enum (ordinal plus one). The listeners switch on
 * it: 1 mutes and 2 unmutes, 5 moves speech to the silent default engine, 6 and 7 pass payload on
 * as the active or preferred locale.
 */
public final class EngineFailed extends BaseEvent {
    public interface EngineFailedListener extends Listener {
        void onCommandAction(EngineFailed event);
    }

    public int code;
    public Locale payload;

    /**
     * The speech engine for this locale could not start, so speech moves to the silent default
     * engine.
     */
    public EngineFailed(Locale locale) {
        super("EngineFailed");
        this.code = 5;
        this.payload = locale;
    }

    @Override
    public final void dispatch(Listener listener) {
        ((EngineFailedListener) listener).onCommandAction(this);
    }
}
