/*
 * Image button that serves as the onboarding trigger and keeps its lock flag, ready flag and
 * coachmark in a static SharedState, so a newly attached instance takes up where an earlier one
 * left off. When attached to a window, it copies that shared state, registers itself with the
 * UiConfig provider for its activity, installs touch and global-layout listeners, and reapplies
 * the locked or unlocked look. A touch release while locked shows a localized toast. When unlocked
 * and given an environment through attachTo, a release hides the keyboard and launches through
 * ViewUtils with the time measured since the press. The layout listener reports visibility changes
 * to the AdLayoutOptions listener, and detaching from the window undoes the listener and trigger
 * registration.
 */
package app.ui;

import app.R;

import app.voice.AppContext;
import app.voice.ErrorReporter;
import app.voice.LocaleUtils;
import app.voice.OnboardingController;
import app.voice.OnboardingCoachmark;
import app.voice.OnboardingView;
import app.voice.UiConfig;
import app.voice.SlangLogger;
import app.voice.StateMachine;
import app.voice.TimingTracker;
import app.voice.TriggerInactiveEvent;
import app.voice.ViewUtils;

import app.config.EntityMapHolder;
import app.config.Modes;
import app.config.SupportedLocales;

import app.statement.LocalizedMessage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import java.util.Locale;

public class LockableImageView extends AppCompatImageView implements OnboardingView {
    /**
     * Static, so every instance in the process shares it. onPause, onResume, setInteractive and
     * setController write to both it and the instance fields.
     */
    public static SharedState sharedState = new SharedState();
    /**
     * Unwraps ContextWrapper layers until it finds an Activity. If the chain ends first, for
     * example at an application context, it returns null.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
    /**
     * Static and given the view explicitly, so the inner TouchListener can call it. The locale
     * comes from the view's environment, with ENGLISH_INDIA when none is set, and the ready flag
     * chooses the message.
     */
    public static void showToast(LockableImageView mainContext) {
        Locale mLocale = mainContext.environment == null ? SupportedLocales.ENGLISH_INDIA : ((AdContainer) mainContext.environment).getLocale();
        Activity activity = findActivity(mainContext.getContext());
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // The root only supplies layout parameters, because attachToRoot is false.
        View layout = layoutInflater.inflate(R.layout.toast_layout, activity.findViewById(R.id.toast_layout_root), false);

        TextView text = layout.findViewById(R.id.text);

        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        if (!mainContext.ready) {
            text.setText(LocaleUtils.getLocalizedString(mLocale, 2131886356, mainContext.getContext()));
            StateMachine.getInstance().postEvent(new TriggerInactiveEvent());
        } else {
            text.setText(LocaleUtils.getLocalizedString(mLocale, 2131886353, mainContext.getContext()));
            StateMachine.getInstance().postEvent(new TriggerInactiveEvent());
        }
        toast.show();
    }
    public GlobalLayoutListener globalLayoutListener;
    /**
     * The single constructor passes null attributes to the superclass.
     */
    public AttributeSet attributes = null;
    public Drawable imageDrawable;
    public Drawable backgroundDrawable;
    /**
     * A tint of 0 means no tint: attachTo skips the color filter when the value is 0.
     */
    public int imageTint;
    public int backgroundTint;
    public AdContainer environment;
    /**
     * Read by init and attachTo. It still holds its default false while the constructor runs init,
     * so init does not set the background then.
     */
    public boolean hasBackground;
    public boolean ready;
    public boolean locked;
    public boolean hasObserver;
    public OnboardingCoachmark observer;
    public boolean detached;
    public OnboardingController.OnboardingListener layoutListener;
    /**
     * The visibility last reported to the layout listener, which GlobalLayoutListener compares
     * against to detect changes.
     */
    public boolean layoutShown;
    public LockableImageView(Context context) {
        super(context, null, 0);
        // Runs after the field initializers, so the fields already hold their defaults when init
        // reads them.
        init(context);
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SlangLogger.logDebug("e", "onAttachedToWindow[N] locked: " + locked + ", ready: " + ready);
        // Restores the state of the last instance from SharedState. hasObserver is reset, so the
        // copied observer is not shown by the onResume below, and only a new setController arms it
        // again.
        locked = sharedState.locked;
        ready = sharedState.ready;
        hasObserver = false;
        observer = sharedState.observer;
        detached = false;
        // Registers this view as the trigger for its activity. onDetachedFromWindow removes it
        // again.
        UiConfig.getProvider().setTrigger((OnboardingView) this, findActivity(getContext()));
        UiConfig.getProvider().bindActivity(findActivity(getContext()));
        setOnTouchListener(new TouchListener());
        // Starting at true means a first layout while visible sends no notification. Only a hide
        // followed by a show calls onGlobalLayout on the listener.
        layoutShown = true;
        globalLayoutListener = new GlobalLayoutListener();
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // Calls onPause or onResume to set alpha to match the restored flag. These calls also
        // write the same value back to SharedState.
        if (locked) {
            onPause();
        } else {
            onResume();
        }
        SlangLogger.logDebug("e", "onAttachedToWindow[X] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public final void onAttach(Activity activity) {
    }

    @Override
    public final boolean isAttached(Activity activity) {
        return false;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onBackPressed() {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SlangLogger.logDebug("e", "onDetachedFromWindow[N] locked: " + locked + ", ready: " + ready);
        // SharedState is left untouched here, so the next attached instance restores the current
        // lock and ready values.
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        UiConfig.getProvider().removeTrigger(this, findActivity(getContext()));
        SlangLogger.logDebug("e", "onDetachedFromWindow[X] locked: " + locked + ", ready: " + ready);
    }

    public void init(Context context) {
        SlangLogger.logDebug("e", "init[N] locked: " + locked + ", ready: " + ready);
        backgroundDrawable = getResources().getDrawable(R.drawable.bg_lock_btn);
        imageDrawable = getResources().getDrawable(R.drawable.prompt_button);
        // The icon starts tinted black. attachTo may later replace that color through a color
        // filter.
        imageDrawable.setTint(Color.BLACK);
        // Calls the superclass setters directly, because this class's overrides set the stored
        // drawables to null, and attachTo needs them to apply tints.
        super.setImageDrawable(imageDrawable);

        if (hasBackground) {
            super.setBackground(backgroundDrawable);
            // Padding is in pixels, 35 on each side, and applies only together with the background
            // drawable.
            setPadding(35, 35, 35, 35);
        }

        // Assigns R.id.surface only when no id has been set, so an id set by the caller is kept.
        if (getId() == -1) {
            setId(R.id.surface);
        }

        SlangLogger.logDebug("e", "init[X] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public final void onResume() {
        // SharedState is written first, so an instance attached later starts unlocked.
        sharedState.locked = false;
        locked = false;
        setImageAlpha(255);
        if (hasObserver) {
            observer.showActionBubble(this);
            observer = null;
            hasObserver = false;
        }
        SlangLogger.logDebug("e", "setUnlocked[X] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public final boolean isLoaded() {
        return locked;
    }

    @Override
    public final void prepareView() {

    }

    @Override
    public final void setInteractive(boolean ready) {
        // Also shared, so the toast of a later instance chooses its message from this value.
        sharedState.ready = ready;
        this.ready = ready;
        SlangLogger.logDebug("e", "setIsReady[N] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public final void setLoading(boolean loading) {

    }

    @Override
    public final void onPause() {
        // SharedState starts locked too, so a freshly started process shows the half-opacity look
        // until onResume.
        sharedState.locked = true;
        locked = true;
        setImageAlpha(128);
        SlangLogger.logDebug("e", "setLocked[X] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public final void reset() {

    }

    @Override
    public final void setBackground(Drawable background) {
        super.setBackground(background);
        // Replacing the background from outside drops the stored drawable, so attachTo no longer
        // tints it.
        this.backgroundDrawable = null;
    }

    @Override
    public final void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Same for the icon: once it is replaced, attachTo's null check skips the image tint.
        this.imageDrawable = null;
    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void clearState() {

    }

    @Override
    public final void onError() {

    }

    @Override
    public final void onReady() {

    }

    @Override
    public final void dismiss() {

    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final void stopAnimation() {
        if (layoutListener != null) {
            ((OnboardingController.AdLayoutOptions) layoutListener).onRemoveGlobalLayoutListener();
        }
        SlangLogger.logDebug("e", "handleOrientationChange[X] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public final void onFinish() {

    }

    @Override
    public final void hideView() {
        detached = true;

        if (layoutListener != null) {
            ((OnboardingController.AdLayoutOptions) layoutListener).onRemoveGlobalLayoutListener();
            layoutListener = null;
        }
        SlangLogger.logDebug("e", "removeSetPositionLayoutListener[X] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public final void addFragment(Fragment fragment) {
    }

    @Override
    public final void showFragment(AdContainer environment, Fragment fragment) {

    }

    @Override
    public final void setController(OnboardingCoachmark observer)
    {
        // Stored in SharedState as well, but onAttachedToWindow does not set hasObserver, so a
        // restored observer is shown only after another setController.
        sharedState.observer = observer;
        this.observer = observer;
        hasObserver = true;
    }

    @Override
    public final View getView()
    {
        return this;
    }

    @Override
    public final boolean isAnimating()
    {
        return false;
    }

    @Override
    public final void attachTo(Activity activity, AdContainer environment)
    {
        SlangLogger.logDebug("e", "regenerate[N] locked: " + locked + ", ready: " + ready);

        this.environment = environment;
        if (detached) {
            UiConfig.getProvider().setTrigger((OnboardingView) this, activity);
            detached = false;
        }
        if (imageDrawable != null && imageTint != 0) {
            // SRC_IN keeps the drawable's alpha and replaces its colors with the tint. For
            // example, an imageTint of 0xFFFF0000 turns the icon solid red.
            imageDrawable.setColorFilter(imageTint, PorterDuff.Mode.SRC_IN);
        }
        // The background is tinted only when hasBackground is set, because otherwise init never
        // attached it.
        if (backgroundDrawable != null && hasBackground && backgroundTint != 0) {
            backgroundDrawable.setColorFilter(backgroundTint, PorterDuff.Mode.SRC_IN);
        }
        SlangLogger.logDebug("e", "regenerate[X] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public final void setVisible(boolean visible)
    {

    }

    @Override
    public final void setViewModel(LocalizedMessage message)
    {

    }

    @Override
    public final boolean canAttach(Activity activity)
    {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // True only if this view has a tag and the activity's content view contains a view with an
        // equal tag. A null tag always gives false.
        return (content != null && getTag() != null && content.findViewWithTag(getTag()) != null);
    }

    @Override
    public final void showPrompt(VoiceView.Position bubblePosition, int startX, int startY, boolean animate)
    {

    }

    @Override
    public final void startAnimation()
    {

    }

    @Override
    public final void setBackground2(Drawable backgroundDrawable)
    {

    }

    @Override
    public final void setListener(OnboardingController.AdLayoutOptions listener)
    {
        this.layoutListener = listener;
        SlangLogger.logDebug("e", "setTriggerOnGlobalLayoutListener[X] locked: " + locked + ", ready: " + ready);
    }

    // Tells the layout listener whenever the view becomes shown or hidden.
    public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public final void onGlobalLayout() {
            // Notifies only on changes. For example, going from shown to hidden calls
            // onRemoveGlobalLayoutListener once, and further layouts while hidden do nothing until
            // the view is shown again.
            if (layoutListener != null) {
                if (isShown()) {
                    if (!layoutShown) {
                        layoutShown = true;
                        ((OnboardingController.AdLayoutOptions) layoutListener).onGlobalLayout();
                    }
                } else if (layoutShown) {
                    layoutShown = false;
                    ((OnboardingController.AdLayoutOptions) layoutListener).onRemoveGlobalLayoutListener();
                }
            }
        }
    }

    public final class TouchListener implements OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            try {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SlangLogger.logDebug("e", "onActionDown[N]  locked: " + locked + ", ready: " + ready);
                        // Unqualified toString() here is the listener's own, so the press and the
                        // release of the same listener share one timing key.
                        TimingTracker.startTiming(toString());
                        // Returning true on ACTION_DOWN is what makes Android deliver the matching
                        // ACTION_UP to this listener.
                        return true;
                    case MotionEvent.ACTION_UP:
                        SlangLogger.logDebug("e", "onActionUp[N]  locked: " + locked + ", ready: " + ready);
                        if (locked) {
                            showToast(LockableImageView.this);
                        } else {
                            // Without an environment from attachTo, an unlocked release does
                            // nothing but is still consumed.
                            if (environment != null) {
                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(LockableImageView.this.getWindowToken(), 0);
                                final long time = TimingTracker.endTiming(toString());
                                // The launch receives the time measured from the press to the
                                // release.
                                ViewUtils.proceedToLaunch(environment, Modes.Mode.SYNCHRONOUS, time);
                            }
                        }
                        return true;
                    default:
                        // Other actions, such as moves and cancels, are not consumed.
                        return false;
                }
            } catch (Exception ex1) {
                // Any exception is reported under tag "e" and the event is treated as not handled.
                ErrorReporter.report(ex1, "e", ex1.getLocalizedMessage());
                return false;
            }
        }
    }

    // Lock state kept across instances so a re-attached view restores it.
    public static final class SharedState {
        /**
         * The defaults make a first attach in a process come up locked and not ready.
         */
        public boolean locked = true;
        public boolean ready = false;
        public OnboardingCoachmark observer;
    }
}
