/*
 * Base event that holds a name, defaulting to "event", and its wall-clock creation time in
 * milliseconds; toString prints both, for example Event{name='X', timestamp=123}.
 */
package app.voice;

public abstract class TimedEvent {
    public String name;
    public long timestamp;

    public TimedEvent() {
        this.name = "event";
        this.timestamp = System.currentTimeMillis();
    }

    public TimedEvent(String eventName) {
        this.name = eventName;
        this.timestamp = System.currentTimeMillis();
    }

    public final String toString() {
        return "Event{name='" + this.name + "', timestamp=" + this.timestamp + '}';
    }
}
