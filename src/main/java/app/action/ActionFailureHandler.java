package app.action;

/** A handler told when its action failed. */
public interface ActionFailureHandler {
    void onActionFailed();
}
