/*
 * Exposes a host's type, name, state machine, and sink and fallback handlers, plus a reset.
 */
package app.voice;

public interface SessionHost {
    Class getType();

    EventHandler2 getFallback();

    String getName();

    StateMachine getState();

    EventHandler2 getSink();

    void reset();
}
