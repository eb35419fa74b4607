/*
 * Static helpers for combining flags, naming actions and logging, plus a lifecycle callback whose
 * invoke casts its argument to EventPayload and finishes it; the constructor ignores its
 * arguments.
 */
package app.voice;

import android.util.Log;

import androidx.fragment.app.Fragment;

import listeners.Listeners;
import events.EventPayload;

public final class IntentLogger implements Listeners.LifecycleCallback {
    public IntentLogger(EventPayload.PayloadBuilder state, int first, int second) {
    }

    /**
     * ORs the three flags together and always sets bit 0x80; for example, 1, 2 and 4 give 0x87.
     */
    public static int combineFlags(int first, int second, int third) {
        return first | second | third | 0 | 0x80;
    }

    /**
     * Maps codes 1 to 4 to action names; any other code throws a NullPointerException.
     */
    public static String actionName(int action) {
        if (action == 1) {
            return "trigger_click";
        }
        if (action == 2) {
            return "start_conversation";
        }
        if (action == 3) {
            return "request_intent_recognition";
        }
        if (action != 4) {
            throw null;
        }
        return "user_switched_intent";
    }

    public static String describeFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * Appends text to the caller's builder, so the builder is changed, then logs the builder's
     * whole contents at error level under tag.
     */
    public static void appendAndLogError(StringBuilder builder, String text, String tag) {
        builder.append(text);
        Log.e(tag, builder.toString());
    }

    @Override
    public void invoke(Object speechSession) {
        ((EventPayload) speechSession).finish();
    }
}
