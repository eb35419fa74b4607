/*
 * Provides static code-to-name lookups for confirmation states 1 to 3 and measure modes 1 to 3,
 * plus a small hash helper. As a lifecycle callback, it casts each invoked object to EventPayload
 * and flushes it.
 */
package app.assistant;

import events.EventPayload;
import listeners.Listeners;
import loaders.ConfigLoader;
import loaders.SessionStore;

public final class ConfirmationCallback implements Listeners.LifecycleCallback {

    public static String toConfirmationName(int status) {
        switch (status) {
            case 1: return "UNKNOWN";
            case 2: return "CONFIRMED";
            case 3: return "DENIED";
            default: return "null";
        }
    }

    public static String toMeasureModeName(int mode) {
        switch (mode) {
            case 1: return "InMeasureBlock";
            case 2: return "InLayoutBlock";
            case 3: return "NotUsed";
            default: return "null";
        }
    }

    /**
     * Strict form of toConfirmationName: codes outside 1 to 3 raise a NullPointerException instead
     * of returning "null".
     */
    public static String requireConfirmationName(int status) {
        switch (status) {
            case 1: return "UNKNOWN";
            case 2: return "CONFIRMED";
            case 3: return "DENIED";
            default: throw null;
        }
    }

    /**
     * For example, name "a" (hashCode 97), seed 3 and factor 31 give 31 * (3 + 97) = 3100. Int
     * overflow wraps silently, and a null name throws.
     */
    public static int combineHash(String name, int seed, int factor) {
        return factor * (seed + name.hashCode());
    }

    /**
     * A non-EventPayload argument fails with ClassCastException before any flush.
     */
    public void invoke(Object o) {
        ((EventPayload) o).flush();
    }

    public ConfirmationCallback(EventPayload.PayloadBuilder builder, ConfigLoader configLoader, SessionStore sessionStore) {
    }
}
