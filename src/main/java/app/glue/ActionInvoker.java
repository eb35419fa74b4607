/*
 * Holds small string helpers and a lifecycle callback that runs the default incompletion check on
 * the EventPayload it receives; the constructors keep none of their arguments.
 */
package app.glue;

import listeners.Listeners;

import events.EventPayload;

import loaders.ConfigLoader;
import loaders.SessionStore;

public final class ActionInvoker implements Listeners.LifecycleCallback {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder builderWith(String prefix, int value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);

        builder.append(value);
        builder.append(suffix);

        return builder;
    }

    /**
     * Policy 1 gives "EXPONENTIAL" and 2 gives "LINEAR"; any other value yields the four-character
     * text "null", not a null reference.
     */
    public static String backoffName(int policyType) {
        if (policyType == 1) {
            return "EXPONENTIAL";
        }
        if (policyType == 2) {
            return "LINEAR";
        }


        return "null";
    }

    @Override
    public void invoke(Object object) {
        ((EventPayload) object).defaultCheckForIncompletion();
    }

    public ActionInvoker(EventPayload.PayloadBuilder factory, ConfigLoader configLoader, SessionStore sessionStore) {
    }
}
