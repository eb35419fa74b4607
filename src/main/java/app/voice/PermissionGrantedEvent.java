/*
 * Event named ASRPermissionGranted that carries the granted permission string. dispatch casts the
 * listener to PermissionGrantedVisitor, so any listener it reaches must implement that interface
 * or a ClassCastException follows.
 */
package app.voice;

public final class PermissionGrantedEvent extends BaseEvent {
    public String permission;

    public PermissionGrantedEvent(final String permission) {
        super("ASRPermissionGranted");
        this.permission = permission;
    }

    @Override
    public final void dispatch(Listener listener) {
        PermissionGrantedVisitor v = (PermissionGrantedVisitor) listener;
        v.visitPermissionGranted(this);
    }

    public interface PermissionGrantedVisitor extends Listener {
        void visitPermissionGranted(PermissionGrantedEvent event);
    }

}
