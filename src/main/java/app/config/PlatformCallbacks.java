package app.config;

import java.util.HashMap;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.Map;

import events.EventPayload;
import hooks.HookRegistry;
import modules.InterceptorProvider;
import modules.ModuleSpec;
import listeners.Listeners;
import com.facebook.internal.FeatureManager;
import bundles.BundleParser;
import results.SessionResult;
import features.FeatureToggles;

/**
 * Implements a set of small callbacks.
 */
public final class PlatformCallbacks implements Listeners.LifecycleCallback, FeatureManager.Callback, InterceptorProvider, SessionResult.ResultCallback, HookRegistry.HookCallback, io.sentry.util.LazyEvaluator.Evaluator, io.sentry.android.core.util.a_2.a_3 {
    public PlatformCallbacks() {}

    @Override
    public final void onCompleted(boolean active) {
        // Telemetry is activated only when active is true; false does nothing here.
        if (active) {
            FeatureToggles.enable();
        }
    }

    /**
     * Returns the interceptors for the given uri; none are provided.
     */
    @Override
    public final ModuleSpec[] createInterceptors(Uri uri, Map map) {
        // A new empty array on each call, so callers never get null.
        return getEmptyArray();

    }

    /**
     * Creates a new metrics instance.
     */
    @Override
    public final Object evaluate() {
        return new io.sentry.metrics.LocalMetricsAggregator();
    }

    /**
     * method to check wheather the view has the focus or not
     */
    @Override
    public final boolean hasFocus(View view) {
        return view.hasFocus();
    }

    /**
     * The argument must be an EventPayload, otherwise a ClassCastException is thrown.
     */
    @Override
    public final void invoke(Object function) {
        ((EventPayload) function).onEvent();
    }

    public final ModuleSpec[] getEmptyArray() {
        return new ModuleSpec[0];
    }

    /**
     * Restores a session result from the bundle.
     */
    @Override
    public final SessionResult fromBundle(Bundle bundle) {
        return BundleParser.parse(bundle);
    }

    /**
     * Stores value under key, then returns result boxed; the two numbers are independent of each
     * other.
     */
    public static Long putEntry(long value, HashMap<Long, Long> map, Long key, long result) {
        map.put(key, value);
        return Long.valueOf(result);
    }

    /**
     * Returns the package info of the given context, or null when it cannot be read.
     */
    @Override
    public final Object b(Context context) {
        // Any Throwable, including a missing package, yields null instead of propagating.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * method returns the gender name for the given code
     */
    public static String genderToString(int gender) {
        // Only codes 1 to 3 are valid, matching UserProperties.gender. Any other code ends in a
        // NullPointerException, since throwing null raises one.
        switch (gender) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "MALE";
            case 3:
                return "FEMALE";
            default:
                throw null;
        }
    }

    /**
     * All arguments are ignored; the result matches the no-arg constructor.
     */
    public PlatformCallbacks(int code, EventPayload.PayloadBuilder details, boolean flag) {}
}
