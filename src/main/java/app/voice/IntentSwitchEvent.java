/*
 * Event named "IntentSwitch" that carries only a session snapshot; dispatch casts the listener to
 * IntentSwitchVisitor, and getConfig returns the snapshot.
 */
package app.voice;

public final class IntentSwitchEvent extends BaseEvent implements ConfigProvider {
    public interface IntentSwitchVisitor extends Listener {
        void onIntentSwitch(IntentSwitchEvent event);
    }

    public SessionSnapshot payload;

    public IntentSwitchEvent(SessionSnapshot payload) {
        super("IntentSwitch");
        this.payload = payload;
    }

    public void dispatch(Listener callback) {
        ((IntentSwitchVisitor) callback).onIntentSwitch(this);
    }

    public SessionSnapshot getConfig() {
        return this.payload;
    }
}
