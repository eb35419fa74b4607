package app.action;

/** The outcome of a host action. */
public final class ActionOutcome {
    public enum ActionStatus {
        SUCCESS, FAILURE
    }
}
