/*
 * Event named "RetriesExceeded" that holds a session snapshot, spoken text and a retry count;
 * getConfig and getAssistant expose the first two.
 */
package app.voice;

public final class RetriesExceededEvent extends BaseEvent implements ConfigProvider, Assistable {
    public interface RetriesExceededVisitor extends Listener {
        void onRetriesExceeded();
    }

    public SpokenText action;
    public SessionSnapshot payload;
    public int retryCount;

    public RetriesExceededEvent(SessionSnapshot payload, SpokenText action, int retryCount) {
        super("RetriesExceeded");
        this.payload = payload;
        this.action = action;
        this.retryCount = retryCount;
    }

    /**
     * The visitor callback takes no arguments, so a listener receives none of this event's fields
     * through dispatch.
     */
    public void dispatch(Listener callback) {
        ((RetriesExceededVisitor) callback).onRetriesExceeded();
    }

    public SessionSnapshot getConfig() {
        return this.payload;
    }

    public SpokenText getAssistant() {
        return this.action;
    }
}
