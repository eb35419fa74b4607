/*
 * Event named PermissionDenied that carries a permission string and two flags, retryable and
 * fatal, set by the constructor and delivered to listeners through onPermissionDenied.
 */
package app.voice;

public final class PermissionDeniedEvent extends BaseEvent {

    public interface PermissionDeniedListener extends Listener {
        void onPermissionDenied(PermissionDeniedEvent event);
    }

    public String permission;
    public boolean retryable;
    public boolean fatal;

    public PermissionDeniedEvent(String perm, boolean retry, boolean isFatal) {
        super("PermissionDenied");
        this.permission = perm;
        this.retryable = retry;
        this.fatal = isFatal;
    }

    @Override
    public final void dispatch(Listener l) {
        ((PermissionDeniedListener) l).onPermissionDenied(this);
    }
}
