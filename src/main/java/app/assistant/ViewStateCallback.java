/*
 * Maps view mode 1 to VIEW; toViewName returns "null" for other codes, while the strict form
 * throws a NullPointerException.
 */
package app.assistant;

import events.EventPayload;
import listeners.Listeners;

public final class ViewStateCallback implements Listeners.LifecycleCallback {

    public static String toViewName(int mode) {
        return mode == 1 ? "VIEW" : "null";
    }

    public static String toViewNameStrict(int mode) {
        if (mode == 1) {
            return "VIEW";
        }
        throw null;
    }

    /**
     * The payload is prepared before it is sent; a non-EventPayload argument fails the cast.
     */
    public void invoke(Object o) {
        EventPayload payload = (EventPayload) o;
        payload.prepare();
        payload.send();
    }

    public ViewStateCallback(EventPayload.PayloadBuilder builder, int captureMode) {
    }
}
