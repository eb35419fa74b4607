/*
 * Event named "ActionCompleted" that carries a session snapshot and spoken text; getConfig and
 * getAssistant expose those two fields, and dispatch hands the event to a listener that implements
 * ActionCompletedVisitor.
 */
package app.voice;

public final class ActionCompletedEvent extends BaseEvent implements ConfigProvider, Assistable {
    public interface ActionCompletedVisitor extends Listener {
        void onActionCompleted(ActionCompletedEvent event);
    }

    public SpokenText action;
    public SessionSnapshot payload;

    public ActionCompletedEvent(SessionSnapshot payload, SpokenText action) {
        super("ActionCompleted");
        this.payload = payload;
        this.action = action;
    }

    public void reset() {
    }

    /**
     * The cast is unchecked, so a listener that does not implement ActionCompletedVisitor raises
     * ClassCastException.
     */
    public void dispatch(Listener callback) {
        ((ActionCompletedVisitor) callback).onActionCompleted(this);
    }

    public SessionSnapshot getConfig() {
        return this.payload;
    }

    public SpokenText getAssistant() {
        return this.action;
    }
}
