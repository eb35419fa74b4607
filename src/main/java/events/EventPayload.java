package events;

/** An event on its way out: told when it was dispatched, and checked for missing parts. */
public interface EventPayload {
    void onEventDispatched();

    void defaultCheckForIncompletion();

    void onEvent();

    void finish();

    void onSessionEvent();

    void flush();

    /** Makes the payloads. */
    interface PayloadBuilder {
    }

    void prepare();

    void send();
}
