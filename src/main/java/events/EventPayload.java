package events;

/** An event on its way out: told when it was dispatched, and checked for missing parts. */
public interface EventPayload {
    void onEventDispatched();

    void defaultCheckForIncompletion();

    /** Makes the payloads. */
    interface PayloadBuilder {
    }
}
