package app.voice;

/**
 * A named state of the machine. EventHandler2 adds the hooks run when the state is entered and
 * left; transitions are named after the states they join.
 */
public abstract class EventHandler {
    public String name;

    public EventHandler(String name) {
        this.name = name;
    }
}
