package app.voice;

import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import java.util.Map;

import org.json.JSONObject;

import app.actions.ActionListener;
import app.callbacks.TakeoffInitCallback;
import app.interceptors.InterceptorProvider;
import app.interceptors.ModuleSpec;
import app.interceptors.uri.UriInterceptor;
import app.listeners.Listeners;
import app.modules.ModuleRegistry;
import app.player.PlayerListener;
import app.plotline.api.JsonHandler;
import app.session.SessionResult;
import app.session.bundle.SessionResultParser;
import app.state.StateNotifier;

/**
 * One class implements several unrelated callback interfaces. Both constructors ignore their
 * arguments, so instances hold no state.
 */
public final class PlotlineInitCallback implements Listeners.LifecycleCallback, ModuleRegistry.ListenerCallback, SessionResult.ResultCallback, InterceptorProvider, ActionListener, JsonHandler {

    public PlotlineInitCallback(int i) {
    }

    /**
     * Maps dismiss reason codes 1 to 6 to event names. Any other code reaches throw null, which
     * raises a NullPointerException.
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
     * Returns a new array holding one new UriInterceptor on every call.
     */
    public ModuleSpec[] createInterceptors() {
        return new ModuleSpec[]{new UriInterceptor()};
    }

    @Override
    public Object apply(Object report) {
        // The argument must be a CrashlyticsReport, otherwise the cast throws ClassCastException.
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) report);
    }

    // The init response is handled by TakeoffInitCallback, which SdkInitTask hands to the request.
    @Override
    public void handle(JSONObject response) {
        new TakeoffInitCallback(5).handle(response);
    }

    @Override
    public SessionResult fromBundle(Bundle bundle) {
        return SessionResultParser.fromBundle(bundle);
    }

    @Override
    public ModuleSpec[] createInterceptors(Uri uri, Map map) {
        return createInterceptors();
    }

    @Override
    public void onStateChanged(boolean active) {
        // Only a transition to active notifies. false does nothing.
        if (active) {
            StateNotifier.notifyActive();
        }
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerListener) listener).onEvent();
    }

    public PlotlineInitCallback(PlayerListener.EventInfo eventInfo, float value) {
    }
}
