/*
 * Runs an entity resolution and hands its status, paired with whether the session queue is open,
 * to an ActionRunner callback. The callback always fires once a resolver is in hand, because only
 * the resolve call and the modes cast sit inside the try.
 */
package app.voice;

import androidx.core.util.Pair;

import app.action.ActionHandler;
import app.action.ActionOutcome;
import app.action.EntityResolver;
import app.config.Entity;
import app.config.Modes;

public final class EntityResolveTask implements Runnable {
    public final ActionRunner callback;
    public final ActionHandler entity;
    public final Modes resolver;

    public EntityResolveTask(final ActionRunner callback, ActionHandler handler, Entity session, Modes resolver) {
        super();
        this.callback = callback;
        this.entity = handler;
        this.resolver = resolver;
    }

    @Override
    public void run() {
        EntityResolver entityResolver = (EntityResolver)entity;
        Modes modes = resolver;
        // Default reported when resolve() or the SessionStatusQueue cast throws, so the callback
        // still receives (FAILURE, false).
        Pair<ActionOutcome.ActionStatus, Boolean> result = new Pair(ActionOutcome.ActionStatus.FAILURE, false);

        try {
            // The modes object must be a SessionStatusQueue; a failed cast is caught here and
            // leaves the default in place.
            result = new Pair(entityResolver.resolve(), ((SessionStatusQueue)modes).isOpen());
        } catch (Exception e) {
            ErrorLogger.logException(e, "ga", "onEntityResolved()");
        }

        callback.offerStatus(result);
    }
}
