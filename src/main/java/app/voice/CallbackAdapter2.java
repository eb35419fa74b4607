/*
 * Groups several single-method callbacks in one class with no state and adds two static helpers. A
 * successful completion enables the feature toggles, session results are parsed from a Bundle by
 * BundleParser, and invoked payloads are forwarded to their onSessionEvent method.
 */
package app.voice;

import android.os.Bundle;

import app.channel.handlers.ConfigModule;
import app.channel.handlers.ProtocolInfo;
import listeners.Listeners;
import com.facebook.internal.FeatureManager;
import results.SessionResult;
import bundles.BundleParser;
import events.EventPayload;
import features.FeatureToggles;
import loaders.SessionStore;

import java.util.HashMap;

public final class CallbackAdapter2 implements Listeners.LifecycleCallback, FeatureManager.Callback, SessionResult.ResultCallback, ConfigModule.ProtocolApi.Reply {
    public CallbackAdapter2() {}

    /**
     * Builds a new mutable map with one entry on each call, so a caller can add entries without
     * affecting any other caller's map.
     */
    public static HashMap pairToMap(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    /**
     * Maps codes 1 to 9 to mode names; for example 3 gives "ENTITY_RECOGNITION". Any other code
     * reaches throw null, which raises a NullPointerException.
     */
    public static String modeName(int i) {
        if (i == 1) {
            return "DISABLED";
        }
        if (i == 2) {
            return "INTENT_RECOGNITION";
        }
        if (i == 3) {
            return "ENTITY_RECOGNITION";
        }
        if (i == 4) {
            return "INTENT_UNRECOGNIZED";
        }
        if (i == 5) {
            return "INTENT_COMPLETED";
        }
        if (i == 6) {
            return "INTENT_COMPLETED_CACHED";
        }
        if (i == 7) {
            return "INTENT_PARTIAL";
        }
        if (i == 8) {
            return "INTENT_ERROR";
        }
        if (i == 9) {
            return "RAW_INPUT";
        }
        throw null;
    }

    @Override
    public void onReply(Object obj) {
        Void voidR = (Void) obj;
        int i = ProtocolInfo.Constants.value;
    }

    @Override
    public SessionResult fromBundle(Bundle bundle) {
        return BundleParser.parse(bundle);
    }

    @Override
    public void onCompleted(boolean z) {
        if (z) {
            FeatureToggles.enable();
        }
    }

    /**
     * The argument must be an EventPayload; any other type fails the cast with ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        ((EventPayload) obj).onSessionEvent();
    }

    public CallbackAdapter2(EventPayload.PayloadBuilder payloadBuilder, SessionStore sessionStore) {}
}
