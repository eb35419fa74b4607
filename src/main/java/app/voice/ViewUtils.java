/*
 * Static helpers for views and for starting voice sessions. proceedToLaunch and ensureOnboarded
 * first send the user through onboarding when it is enabled and unfinished, then either start
 * recognition, when record permission is granted, or post a greeting SessionEvent. The busy flag
 * stops OnboardingBeginEvent from being posted twice until finishIntro or completeOnboarding
 * clears it. pendingCallback is told 2 when the intro finishes or 1 when onboarding completes with
 * feedback, and is then dropped. Screen size and layout params are built lazily and then reused.
 */
package app.voice;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.config.EntityMapHolder;
import app.config.Modes;
import app.ui.AdContainer;

import java.util.Locale;

public final class ViewUtils {

    /**
     * Width and height in pixels; getScreenSize fills it once and returns the same array after
     * that.
     */
    public static int[] screenSizePx;
    public static RelativeLayout.LayoutParams fullLayoutParams;
    /**
     * Set by postBlockingEvent and cleared by finishIntro and completeOnboarding.
     */
    public static boolean busy;
    /**
     * When true, the launch paths hide the keyboard first; hideKeyboard clears it.
     */
    public static boolean keyboardShown;
    /**
     * Receives at most one result before it is set back to null.
     */
    public static EntityMapHolder.Callback pendingCallback;

    /**
     * Scales by densityDpi / 160 and rounds, e.g. 24 dp at 480 dpi gives 24 × 3 = 72 px. It uses
     * the system display metrics rather than a context.
     */
    public static int dpToPx(int dp) {
        return Math.round((float) dp * ((float) Resources.getSystem().getDisplayMetrics().densityDpi / 160.0f));
    }

    /**
     * mutate() stops the tint from spreading to other drawables that share the same resource
     * state; a null drawable is returned as is.
     */
    public static Drawable tintDrawable(Context context, int resId, int color) {

        Drawable drawable = ContextCompat.getDrawable(context, resId);

        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, color);
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    /**
     * Returns the view with the given id only when the activity also has a content root; otherwise
     * it returns null.
     */
    public static View findViewIfExists(Activity content, int containerId) {
        ViewGroup viewGroup = content.findViewById(android.R.id.content);
        View view = content.findViewById(containerId);
        if (viewGroup == null || view == null) {
            return null;
        } else {
            return view;
        }
    }

    /**
     * Hides the soft keyboard using the focused view's window token, or a new unattached View when
     * nothing has focus. keyboardShown is cleared only when the input service is available.
     */
    public static void hideKeyboard() {
        Activity activity = NavigationHost.getInstance().getCurrentActivity();
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            View rootView = activity.getCurrentFocus();
            if (rootView == null) {
                rootView = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
            keyboardShown = false;
        }
    }

    /**
     * Wraps the status code in a UserCanceledEvent and posts it.
     */
    public static void postStatus(int status) {
        UserCanceledEvent userCanceledEvent = new UserCanceledEvent(status);
        StateMachine machine = StateMachine.getInstance();
        machine.postEvent(userCanceledEvent);
    }

    /**
     * adContainer must be a RecognitionLauncher, because the cast is made before either branch
     * that could need it.
     */
    public static void proceedToLaunch(AdContainer adContainer, Modes.Mode mode, long timeoutMs) {
        if (keyboardShown) {
            hideKeyboard();
        }
        // Onboarding takes priority: step 1 is posted, guarded by busy, and no session starts.
        if (!SettingsStore.getInstance().isOnboardingComplete() && SettingsStore.getInstance().isOnboardingEnabled()) {
            postBlockingEvent(1);
        } else {
            boolean hasPermission = AppContext.getInstance().hasRecordPermission();
            RecognitionLauncher launcher = (RecognitionLauncher) adContainer;
            // With permission, the trigger count for the launcher's locale goes up before the
            // session starts.
            if (hasPermission) {
                Locale locale = launcher.getLocale();
                SettingsStore.getInstance().incrementTriggerCount(locale);
                RecognitionLauncher.startSession(true, mode, timeoutMs);
            } else {
                // The greeting receives the negation of the app's audioPermissionDenied flag and
                // is posted as SessionEvent type 2.
                boolean audioPermissionDenied = !AppContext.getInstance().audioPermissionDenied;
                SpokenText spokenText = AppContext.getInstance().buildGreeting(audioPermissionDenied);
                SessionEvent sessionEvent = new SessionEvent(spokenText, 2);
                StateMachine machine = StateMachine.getInstance();
                machine.postEvent(sessionEvent);
            }
        }
    }

    /**
     * Ends the intro: it clears busy, posts IntroFinishedEvent and then status 21, and gives
     * result 2 to any pending callback.
     */
    public static void finishIntro(boolean withFeedback, int exitType, Activity activity) {
        busy = false;
        IntroFinishedEvent introFinishedEvent = new IntroFinishedEvent(withFeedback, exitType, activity);
        StateMachine machine = StateMachine.getInstance();
        machine.postEvent(introFinishedEvent);
        ViewUtils.postStatus(21);
        if (pendingCallback != null) {
            pendingCallback.onResult(2);
            pendingCallback = null;
        }
    }

    /**
     * Records onboarding as complete along with the given identifier, and gives result 1 to the
     * callback only when showFeedback is true. It then goes straight on to a synchronous launch
     * with timeout 0.
     */
    public static void completeOnboarding(boolean showFeedback, boolean requestAudio, String locale, Activity activity, AdContainer adContainer) {
        busy = false;
        OnboardingSuccessEvent onboardingSuccessEvent = new OnboardingSuccessEvent(showFeedback, requestAudio, activity);
        StateMachine machine = StateMachine.getInstance();
        machine.postEvent(onboardingSuccessEvent);
        SettingsStore.getInstance().prefs.edit().putBoolean("onboarding_complete", true).apply();
        SettingsStore.getInstance().prefs.edit().putString("onboarding_identifier", locale).apply();
        if (showFeedback && pendingCallback != null) {
            pendingCallback.onResult(1);
            pendingCallback = null;
        }
        ViewUtils.proceedToLaunch(adContainer, Modes.Mode.SYNCHRONOUS, 0);
    }

    /**
     * Like proceedToLaunch with synchronous mode and timeout 0, except that when onboarding is
     * still needed it posts nothing and returns true. It returns false after starting a session or
     * posting the greeting.
     */
    public static boolean ensureOnboarded(AdContainer adContainer) {
        if (keyboardShown) {
            ViewUtils.hideKeyboard();
        }
        if (!SettingsStore.getInstance().isOnboardingComplete() && SettingsStore.getInstance().isOnboardingEnabled()) {
            return true;
        }
        boolean hasPermission = AppContext.getInstance().hasRecordPermission();
        RecognitionLauncher launcher = (RecognitionLauncher) adContainer;
        if (hasPermission) {
            Locale locale = launcher.getLocale();
            SettingsStore.getInstance().incrementTriggerCount(locale);
            RecognitionLauncher.startSession(true, Modes.Mode.SYNCHRONOUS, 0);
        } else {
            boolean audioPermissionDenied = !AppContext.getInstance().audioPermissionDenied;
            SpokenText spokenText = AppContext.getInstance().buildGreeting(audioPermissionDenied);
            SessionEvent sessionEvent = new SessionEvent(spokenText, 2);
            StateMachine machine = StateMachine.getInstance();
            machine.postEvent(sessionEvent);
        }
        return false;
    }

    /**
     * Posts OnboardingBeginEvent once; later calls do nothing until busy is cleared.
     */
    public static void postBlockingEvent(int step) {
        if (busy) {
            return;
        }
        busy = true;
        OnboardingBeginEvent onboardingBeginEvent = new OnboardingBeginEvent(step);
        StateMachine machine = StateMachine.getInstance();
        machine.postEvent(onboardingBeginEvent);
    }

    public static Orientation getOrientation() {
        Activity activity = NavigationHost.getInstance().getCurrentActivity();
        // 1 is Configuration.ORIENTATION_PORTRAIT, and no current activity also counts as
        // portrait; any other value, undefined included, gives LANDSCAPE.
        if ((activity != null ? activity.getResources().getConfiguration().orientation : 1) == 1) {
            return Orientation.PORTRAIT;
        } else {
            return Orientation.LANDSCAPE;
        }
    }

    /**
     * -1 is MATCH_PARENT for both width and height. One shared instance is returned to every
     * caller.
     */
    public static ViewGroup.LayoutParams getLayoutParams() {
        if (fullLayoutParams == null) {
            fullLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        }
        return fullLayoutParams;
    }

    /**
     * Read from the navigation host's context on the first call only, so later display changes are
     * not reflected.
     */
    public static int[] getScreenSize() {
        if (screenSizePx == null) {
            screenSizePx = new int[2];
            Context context = NavigationHost.getInstance().context;
            screenSizePx[0] = context.getResources().getDisplayMetrics().widthPixels;
            screenSizePx[1] = context.getResources().getDisplayMetrics().heightPixels;
        }
        return screenSizePx;
    }

    public enum Orientation {
        PORTRAIT,
        LANDSCAPE,
    }

    /**
     * Animates the next size change of the view within its parent. A view without a parent
     * group changes at once.
     */
    public static void expandView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            androidx.transition.TransitionManager.beginDelayedTransition((ViewGroup) view.getParent());
        }
    }
}
