package app.voice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import java.lang.ref.WeakReference;

/**
 * The engine's view of the host app: its application and context and the activity in front.
 * StateMachine.start registers it as the application's activity-lifecycle callbacks; it keeps
 * the current activity and posts the activity and app foreground/background events.
 */
public final class NavigationHost extends HashCombiner implements Application.ActivityLifecycleCallbacks,
        LocaleChangedEvent.Listener, StartupCompletedEvent.StartupCompletedListener,
        InitSuccessEvent.InitSuccessVisitor, UserCanceledEvent.UserCanceledVisitor {
    public static NavigationHost instance;

    public Context context;
    public Application application;
    public WeakReference<Activity> currentActivityRef = new WeakReference<>(null);
    public WeakReference<Activity> startActivityRef = new WeakReference<>(null);
    /** The host's fragment that the voice UI was attached to, if any. */
    public WeakReference<Fragment> fragmentRef = new WeakReference<>(null);
    /** Activities started and not yet stopped; the app is in the foreground while above 0. */
    public int startedCount;

    public static synchronized NavigationHost getInstance() {
        if (instance == null) {
            instance = new NavigationHost();
        }
        return instance;
    }

    /** The device the engine runs on. */
    public static DeviceInfo getDeviceInfo() {
        return new DeviceInfo();
    }

    public static final class DeviceInfo {
        public int getSdkVersion() {
            return Build.VERSION.SDK_INT;
        }
    }

    public final Activity getCurrentActivity() {
        return currentActivityRef.get();
    }

    public final void setActivity(Activity activity) {
        currentActivityRef = new WeakReference<>(activity);
    }

    public final Fragment getFragment() {
        return fragmentRef.get();
    }

    @Override
    public final void onStartupCompleted(StartupCompletedEvent event) {
        if (event.config != null && event.config.getApplication() != null) {
            application = event.config.getApplication();
            context = application.getApplicationContext();
        }
        // The app context is known now; the handshake waits for it.
        StateMachine.getInstance().postEvent(new AppContextUpdatedEvent());
    }

    @Override
    public final void onLocaleChanged(LocaleChangedEvent event) {
        SlangLogger.logDebug("NavigationHost", SlangLogger.describeEvent(event));
        // The new locale's handshake waits for the app context again.
        StateMachine.getInstance().postEvent(new AppContextUpdatedEvent());
    }

    @Override
    public final void visitInitSuccess(InitSuccessEvent event) {
        SlangLogger.logDebug("NavigationHost", SlangLogger.describeEvent(event));
    }

    @Override
    public final void onUserCanceled(UserCanceledEvent event) {
        SlangLogger.logDebug("NavigationHost", SlangLogger.describeEvent(event));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivityRef = new WeakReference<>(activity);
        StateMachine.getInstance().postEvent(new ActivityStartedEvent(activity));
        if (++startedCount == 1) {
            StateMachine.getInstance().postEvent(new AppForegroundedEvent());
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivityRef = new WeakReference<>(activity);
        StateMachine.getInstance().postEvent(new ActivityResumedEvent(activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        StateMachine.getInstance().postEvent(new ActivityPausedEvent(activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        StateMachine.getInstance().postEvent(new ActivityStoppedEvent(activity));
        if (startedCount > 0 && --startedCount == 0) {
            StateMachine.getInstance().postEvent(new AppBackgroundedEvent());
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (currentActivityRef.get() == activity) {
            currentActivityRef = new WeakReference<>(null);
        }
    }

    /** Set once the app-settings screen was opened from the permission prompt. */
    public boolean seenSettings;
}
