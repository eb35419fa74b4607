/*
 * Event for a trigger press that carries the spoken text, session snapshot, press offsets, a
 * timestamp and a visibility flag. It exposes the text through Assistable and the snapshot through
 * ConfigProvider, and dispatch routes it to visitTrigger.
 */
package app.voice;

/**
 * Fired when the trigger is pressed.
 * Carries the spoken text, session snapshot, trigger offsets, a timestamp and a flag.
 */
public final class TriggerEvent extends BaseEvent implements ConfigProvider, Assistable {

    public SpokenText assistant;
    public SessionSnapshot position;
    public int offsetX;
    public int offsetY;
    public long timestampMs;
    public boolean visible;

    public TriggerEvent(SpokenText assistant, SessionSnapshot position,
                        int offsetX, int offsetY, long timestampMs, boolean visible) {
        super("Trigger");
        this.assistant = assistant;
        this.position = position;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.timestampMs = timestampMs;
        this.visible = visible;
    }

    @Override
    public SpokenText getAssistant() {
        return assistant;
    }

    @Override
    public SessionSnapshot getConfig() {
        return position;
    }

    /**
     * Leaves every field as it is and only records the ts_trigger_press timestamp in PerfMetrics.
     */
    @Override
    public void reset() {
        PerfMetrics.instance.recordTimestamp("ts_trigger_press");
    }

    /**
     * The listener must implement TriggerVisitor, or the cast throws ClassCastException.
     */
    @Override
    public void dispatch(BaseEvent.Listener visitor) {
        ((TriggerEvent.TriggerVisitor) visitor).visitTrigger(this);
    }

    /**
     * Visitor interface — implement to handle TriggerEvent.
     */
    public interface TriggerVisitor extends BaseEvent.Listener {
        void visitTrigger(TriggerEvent event);
    }
}
