/*
 * Gives null-tolerant access to a fragment's child FragmentManager, and attaches one shared
 * FragmentCallbacks instance to an activity's support FragmentManager. The child-manager lookup
 * reports a failure instead of throwing it. Registration relies on the AppContainer singleton in
 * AppContainer.instance. It builds that container on demand from ContextHolder and SdkRegistry,
 * then reads the session setting, the pipeline flag and the stored callbacks from it.
 */
package app.media;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import appcontext.ContextHolder;
import registry.SdkRegistry;
import bootstrap.Bootstrapper;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentHelper {
    /**
     * Returns null instead of propagating IllegalStateException, which androidx throws when the
     * fragment is not attached to a host; the walks in FragmentUtils treat null as having no
     * children to visit.
     */
    public static FragmentManager getChildFragmentManagerSafe(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        try {
            return fragment.getChildFragmentManager();
        } catch (IllegalStateException e) {
            HashMap mapOf = new HashMap();
            // The event name comes out as "[ EXCEPTION ]", and the map carries the exception
            // message, which may be null.
            String event = "[ #event# ]".replace("#event#", "EXCEPTION");
            mapOf.put("site_of_error", "UXCamFragmentDataBuilder::getChildFragmentManager()");
            mapOf.put("reason", e.getMessage());
            ErrorReporter.report(event, mapOf);
            return null;
        }
    }

    /**
     * Registers only when both the pipeline's active flag and the session setting's enabled flag
     * are true. The pipeline flag is checked first, so a null enabled value throws only when the
     * pipeline is active.
     */
    public static void registerFragmentCallbacks(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Lazily creates the shared container: a missing ContextHolder is created here, and a
        // missing SdkRegistry is expected to be set by Bootstrapper.start(), since checkNotNull
        // throws if it is still null afterwards.
        if (AppContainer.instance == null) {
            if (ContextHolder.get() == null) {
                ContextHolder.setInstance(new ContextHolder());
            }
            ContextHolder contextHolder = ContextHolder.get();
            Intrinsics.checkNotNull(contextHolder);
            if (SdkRegistry.get() == null) {
                Bootstrapper.start();
            }
            SdkRegistry sdkRegistry = SdkRegistry.get();
            Intrinsics.checkNotNull(sdkRegistry);
            AppContainer.instance = new AppContainer(contextHolder, sdkRegistry);
        }
        AppContainer companion = AppContainer.instance;
        Intrinsics.checkNotNull(companion);
        Boolean settingEnabled = companion.getSessionSettings().enabled;
        if (AppContainer.instance == null) {
            if (ContextHolder.get() == null) {
                ContextHolder.setInstance(new ContextHolder());
            }
            ContextHolder contextHolder2 = ContextHolder.get();
            Intrinsics.checkNotNull(contextHolder2);
            if (SdkRegistry.get() == null) {
                Bootstrapper.start();
            }
            SdkRegistry sdkRegistry2 = SdkRegistry.get();
            Intrinsics.checkNotNull(sdkRegistry2);
            AppContainer.instance = new AppContainer(contextHolder2, sdkRegistry2);
        }
        AppContainer companion2 = AppContainer.instance;
        Intrinsics.checkNotNull(companion2);
        Boolean bool = companion2.getPipeline().active;
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            Intrinsics.checkNotNull(settingEnabled);
            if (settingEnabled.booleanValue()) {
                // The cast throws ClassCastException for an Activity that is not a
                // FragmentActivity.
                FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                if (AppContainer.instance == null) {
                    if (ContextHolder.get() == null) {
                        ContextHolder.setInstance(new ContextHolder());
                    }
                    ContextHolder contextHolder3 = ContextHolder.get();
                    Intrinsics.checkNotNull(contextHolder3);
                    if (SdkRegistry.get() == null) {
                        Bootstrapper.start();
                    }
                    SdkRegistry sdkRegistry3 = SdkRegistry.get();
                    Intrinsics.checkNotNull(sdkRegistry3);
                    AppContainer.instance = new AppContainer(contextHolder3, sdkRegistry3);
                }
                AppContainer companion3 = AppContainer.instance;
                Intrinsics.checkNotNull(companion3);
                // The callbacks object is created once, from the container's prefs, and kept on
                // the container, so every activity registers the same instance.
                if (companion3.uploadWorker == null) {
                    ConfigHolder configHolder2 = companion3.getPrefs();
                    companion3.uploadWorker = new FragmentCallbacks(configHolder2);
                }
                FragmentCallbacks uploadWorker = companion3.uploadWorker;
                Intrinsics.checkNotNull(uploadWorker);
                // Passing true makes the callbacks fire for nested child fragments as well.
                supportFragmentManager.registerFragmentLifecycleCallbacks(uploadWorker, true);
            }
        }
    }
}
