/*
 * One stateless class implements several callback interfaces, and each method is a small adapter.
 * It maps dismiss reasons to event names and supplies a one-entry interceptor array. It also
 * serializes Crashlytics reports to UTF-8 JSON bytes, forwards init JSON, parses bundles, enables
 * feature toggles and fires event payloads. Both constructors ignore their arguments, so instances
 * differ only in which interface the caller uses.
 */
package app.voice;

import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import java.util.Map;

import org.json.JSONObject;

import java.util.function.Function;
import app.callbacks.TakeoffInitCallback;
import modules.InterceptorProvider;
import modules.ModuleSpec;
import modules.DefaultModuleSpec;
import listeners.Listeners;
import com.facebook.internal.FeatureManager;
import events.EventPayload;
import app.plotline.api.JsonHandler;
import results.SessionResult;
import bundles.BundleParser;
import features.FeatureToggles;

public final class PlotlineInitCallback implements Listeners.LifecycleCallback, FeatureManager.Callback, SessionResult.ResultCallback, InterceptorProvider, Function, JsonHandler {

    public PlotlineInitCallback(int i) {
    }

    /**
     * Reasons 1 to 6 map to fixed event names. Any other value, such as 0 or 7, reaches throw null
     * and raises a NullPointerException.
     */
    public static String dismissEventName(int reason) {
        if (reason == 1) {
            return "info_selection_cancelled";
        }
        if (reason == 2) {
            return "info_selection_dialog_dismissed";
        }
        if (reason == 3) {
            return "contextual_info_selection_dismissed";
        }
        if (reason == 4) {
            return "contextual_info_selection_dialog_cancelled";
        }
        if (reason == 5) {
            return "locale_selection_cancelled";
        }
        if (reason != 6) {
            throw null;
        }
        return "locale_dialog_dismissed";
    }

    // Fails with a ClassCastException for any non-null value.
    public static void requireNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Each call builds a new one-element array holding a fresh DefaultModuleSpec; the Uri and Map
     * overload ignores its arguments and delegates here.
     */
    public ModuleSpec[] createInterceptors() {
        return new ModuleSpec[]{new DefaultModuleSpec()};
    }

    @Override
    public Object apply(Object report) {
        // The input is cast to CrashlyticsReport, so any other type fails with ClassCastException;
        // the JSON string is then encoded as UTF-8 bytes.
        return new CrashlyticsReportJsonTransform().reportToJson((CrashlyticsReport) report).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    // The init response is handled by TakeoffInitCallback, which SdkInitTask hands to the request.
    @Override
    public void handle(JSONObject response) {
        new TakeoffInitCallback(5).handle(response);
    }

    @Override
    public SessionResult fromBundle(Bundle bundle) {
        return BundleParser.parse(bundle);
    }

    @Override
    public ModuleSpec[] createInterceptors(Uri uri, Map map) {
        return createInterceptors();
    }

    @Override
    public void onCompleted(boolean active) {
        // Only true enables feature toggles; false leaves them as they are rather than disabling
        // them.
        if (active) {
            FeatureToggles.enable();
        }
    }

    /**
     * Casts the listener to EventPayload and fires its onEvent; any other type throws
     * ClassCastException.
     */
    @Override
    public void invoke(Object listener) {
        ((EventPayload) listener).onEvent();
    }

    /**
     * Ignores both arguments and builds the same stateless object as the int constructor.
     */
    public PlotlineInitCallback(EventPayload.PayloadBuilder eventInfo, float value) {
    }
}
