/*
 * Carries a denied speech-recognition permission and whether the denial is permanent. dispatch
 * hands the event to a listener that must implement ASRPermissionDeniedVisitor, and getAssistant
 * returns the stored permission text.
 */
package app.voice;

/**
 * ASRPermissionDeniedEvent is posted when the speech recognition permission is denied
 */
public final class ASRPermissionDeniedEvent extends BaseEvent implements Assistable {
    public SpokenText permission;
    public boolean isPermanent;

    public interface ASRPermissionDeniedVisitor  extends BaseEvent.Listener {
        void onPermissionDenied(ASRPermissionDeniedEvent event);
    }

    public ASRPermissionDeniedEvent(SpokenText permission, boolean isPermanent) {
        super("ASRPermissionDenied");
        this.permission = permission;
        this.isPermanent = isPermanent;
    }

    /**
     * The cast throws ClassCastException if the listener does not implement
     * ASRPermissionDeniedVisitor.
     */
    @Override
    public void dispatch(BaseEvent.Listener r) {
        ((ASRPermissionDeniedVisitor) r).onPermissionDenied(this);
    }

    @Override
    public SpokenText getAssistant() {
        return permission;
    }
}
