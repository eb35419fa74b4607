package app.action;

/** A handler that resolves an entity the user left open. */
public interface EntityResolver {
    ActionOutcome.ActionStatus resolve();
}
