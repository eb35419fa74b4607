/*
 * Event named UserNotification that carries spoken text returned by getAssistant; dispatch passes
 * the event itself to onUserNotification.
 */
package app.voice;

public final class NotificationEvent extends BaseEvent implements Assistable {

    public interface NotificationListener extends Listener {
        void onUserNotification(NotificationEvent event);
    }
    public SpokenText notification;

    public NotificationEvent(SpokenText n) {
        super("UserNotification");
        this.notification = n;
    }

    @Override
    public final SpokenText getAssistant() {
        return notification;
    }

    @Override
    public final void dispatch(Listener l) {
        ((NotificationListener) l).onUserNotification(this);
    }
}
