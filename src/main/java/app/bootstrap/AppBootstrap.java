/*
 * Collects several unrelated callback implementations in one stateless class, where each interface
 * method forwards to a single library or app call. It builds the Firebase A/B testing component,
 * creates a metrics aggregator lazily, turns on feature toggles when a feature check completes,
 * and hands ready screen bitmaps to a dispatcher. The static helpers map an integer trigger type
 * to its name and wrap String.format with a non-null check. onBitmapReady relies on shared state
 * in Callbacks and on the ContextHolder singleton.
 */
package app.bootstrap;

import kotlin.jvm.internal.Intrinsics;

import listeners.Listeners;

import app.media.Callbacks;
import app.media.DispatchingList;
import app.media.ScreenBitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import app.screenshot.BitmapCallback;

import io.sentry.android.core.y_2;
import io.sentry.metrics.LocalMetricsAggregator;
import io.sentry.util.LazyEvaluator;

import java.util.Arrays;

import com.facebook.internal.FeatureManager;

import app.channel.handlers.ConfigModule;
import app.channel.handlers.ProtocolInfo;

import features.FeatureToggles;

import appcontext.ContextHolder;

import config.ConfigSnapshot;

import events.EventPayload;

public final class AppBootstrap implements ComponentFactory, Listeners.LifecycleCallback, BitmapCallback, FeatureManager.Callback, ConfigModule.ProtocolApi.Reply, LazyEvaluator.Evaluator, io.sentry.android.core.util.a_2.a_3 {
    public AppBootstrap() {
    }

    /**
     * Maps codes 1 to 7 to fixed names, for example 2 gives "trigger_onboarding" and 6 gives
     * "app_initiated"; any other code throws a NullPointerException, because throw null does so.
     */
    public static String triggerName(int triggerType) {
        String result;
        if (triggerType == 1) {
            result = "trigger";
        } else {
            if (triggerType != 2) {

                if (triggerType == 3) {
                    String it = "trigger_user_hint";

                    return it;
                }
                if (triggerType == 4) {
                    String it = "coachmark_onboarding";

                    return it;
                }
                if (triggerType == 5) {
                    String it = "coachmark_user_hint";

                    return it;
                }
                if (triggerType == 6) {
                    String it = "app_initiated";

                    return it;
                }
                if (triggerType != 7) {

                    throw null;
                }
                String it = "contextual_onboarding";

                return it;
            }
            result = "trigger_onboarding";
        }
        String name = result;

        return name;
    }

    /**
     * Only the first count entries of args are formatted, and Arrays.copyOf pads with nulls when
     * count exceeds args.length, so two args with count 3 pass a trailing null; errorMsg names the
     * value in the exception raised if the result were null.
     */
    public static String format(Object[] args, int count, String format, String errorMsg) {
        String format2 = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(format2, errorMsg);
        return format2;
    }

    @Override
    public void onReply(Object p1) {
        Void result = (Void) p1;
        int value = ProtocolInfo.Constants.value;
    }

    @Override
    public Object b(Context p1) {
        return y_2.b(p1);
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Builds a new AbtRegistrar on every call and delegates to the factory of the first
        // component it lists, so the order of getComponents decides what is created.
        return new AbtRegistrar().getComponents().get(0).getFactory().create(componentContainer);
    }

    @Override
    public Object evaluate() {
        return new LocalMetricsAggregator();
    }

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            FeatureToggles.enable();
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // While Callbacks.disabled is set, the bitmap is dropped before the config snapshot is
        // read.
        if (Callbacks.disabled) {
            return;
        }

        ConfigSnapshot p = ContextHolder.getInstance().getConfigSnapshot();
        DispatchingList<ScreenBitmap> dispatcher = Callbacks.bitmapDispatcher;

        // The bitmap is tagged with the current config snapshot's id, and nothing is sent while no
        // dispatcher is installed.
        if (dispatcher != null) {
            dispatcher.addAndDispatch(new ScreenBitmap(Integer.valueOf(p.id), bitmap));
        }
    }

    @Override
    public void invoke(Object p1) {
        ((EventPayload) p1).onEventDispatched();
    }

    public AppBootstrap(int n) {
    }

    public AppBootstrap(EventPayload.PayloadBuilder builder, int n) {
    }

}
