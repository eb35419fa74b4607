package app.voice;

import androidx.core.util.Pair;
import app.action.ActionHandler;
import app.action.ActionOutcome;
import app.action.IntentResolutionListener;
import app.config.Entity;
import app.config.Modes;
import java.util.Map;

/**
 * Lets the host's handler resolve the entities still open, in any order, on the main thread; the
 * status it returns goes back to the waiting runner, as EntityResolveTask does for one entity.
 */
public final class IntentResolutionTask implements Runnable {
    public final ActionRunner callback;
    public final ActionHandler handler;
    public final Map<String, Entity> entities;
    public final Modes modes;

    public IntentResolutionTask(ActionRunner callback, ActionHandler handler, Map<String, Entity> entities, Modes modes) {
        this.callback = callback;
        this.handler = handler;
        this.entities = entities;
        this.modes = modes;
    }

    @Override
    public void run() {
        Pair<ActionOutcome.ActionStatus, Boolean> result = new Pair<>(ActionOutcome.ActionStatus.FAILURE, false);
        try {
            result = new Pair<>(((IntentResolutionListener) handler).onResolved(entities, modes), ((SessionStatusQueue) modes).isOpen());
        } catch (Exception e) {
            ErrorLogger.logException(e, "UnorderedIntentProcessor", "resolve()");
        }
        callback.offerStatus(result);
    }
}
