/*
 * Image view that works as an onboarding trigger with a lock state: onPause locks it and dims it
 * to half opacity, and onResume unlocks it at full opacity and shows any coachmark bubble
 * registered through setController. A click while locked shows a localized toast whose text
 * depends on the ready flag set by setInteractive. hideView marks the view detached and drops its
 * layout listener. A later attachTo stores the new environment and registers the view again as the
 * trigger with the UiConfig provider. Many of the other interface methods do nothing.
 */
package app.ui;

import app.R;

import app.voice.AppContext;
import app.voice.LocaleUtils;
import app.voice.OnboardingController;
import app.voice.OnboardingCoachmark;
import app.voice.OnboardingView;
import app.voice.UiConfig;
import app.voice.SlangLogger;
import app.voice.TriggerInactiveEvent;
import app.voice.ErrorReporter;
import app.voice.StateMachine;
import app.voice.ViewUtils;

import app.config.EntityMapHolder;
import app.config.SupportedLocales;

import app.statement.LocalizedMessage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import java.util.Locale;

public final class LockImageView extends AppCompatImageView implements View.OnClickListener, OnboardingView {
    public AdContainer environment;
    public boolean locked;
    public boolean ready;
    public boolean hasObserver;
    public OnboardingCoachmark observer;
    public boolean detached;
    public OnboardingController.OnboardingListener layoutListener;
    public boolean layoutShown;

    protected LockImageView() {
        super(null, null);
    }

    public void showToast() {
        // Without an environment the toast falls back to SupportedLocales.ENGLISH_INDIA; otherwise the
        // locale comes from the environment, which must be an AdContainer.
        Locale mLocale = environment == null ? SupportedLocales.ENGLISH_INDIA : ((AdContainer) environment).getLocale();
        // Walks down the ContextWrapper layers until it reaches an Activity, because the view's
        // context may wrap the activity rather than be it.
        Activity activity = null;
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // The root is passed with attachToRoot false, so it only supplies layout parameters and
        // the inflated view stays unattached until the toast shows it.
        View layout = layoutInflater.inflate(R.layout.toast_layout, activity.findViewById(R.id.toast_layout_root), false);

        TextView text = layout.findViewById(R.id.text);

        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        // Both branches post TriggerInactiveEvent. The ready flag only chooses which localized
        // string the toast shows.
        if (!ready) {
            text.setText(LocaleUtils.getLocalizedString(mLocale, 2131886356, getContext()));
            StateMachine.getInstance().postEvent(new TriggerInactiveEvent());
        } else {
            text.setText(LocaleUtils.getLocalizedString(mLocale, 2131886353, getContext()));
            StateMachine.getInstance().postEvent(new TriggerInactiveEvent());
        }
        toast.show();
    }

    @Override
    public void onAttach(Activity activity) {
    }

    @Override
    public boolean isAttached(Activity activity) {
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Clearing the lock and setting alpha to 255 undoes onPause, which sets 128 of 255. A
        // coachmark handed in by setController is shown once and then forgotten, so later resumes
        // do not show it again.
        locked = false;
        setImageAlpha(255);
        if (hasObserver) {
            observer.showActionBubble(this);
            observer = null;
            hasObserver = false;
        }
        SlangLogger.logDebug("d", "setUnlocked[X] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public boolean isLoaded() {
        // Returns the lock flag, so true means the view is locked, whatever the method name
        // suggests.
        return locked;
    }

    @Override
    public void onClick(View v) {
        try {
            SlangLogger.logDebug("d", "onClick[N]  locked: " + locked + ", ready: " + ready);
            // A locked click only shows the toast. An unlocked click does something only after
            // attachTo has supplied an environment, and it then records in layoutShown whether the
            // state machine was inactive.
            if (locked) {
                showToast();
            } else if (environment != null) {
                if (StateMachine.getInstance().isActiveState()) {
                    ViewUtils.postStatus(8);
                    layoutShown = false;
                    throw null;
                } else {
                    layoutShown = true;
                    throw null;
                }
            }
        } catch (Exception ex1) {
            // Any exception from the click branches is reported under tag "d" instead of reaching
            // the click dispatcher.
            ErrorReporter.report(ex1, "d", ex1.getLocalizedMessage());
        }
    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public void onPause() {
        // Half opacity marks the locked look, and the flag makes the next click show the toast
        // instead of acting.
        locked = true;
        setImageAlpha(128);
        SlangLogger.logDebug("d", "setLocked[X] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void setListener(OnboardingController.AdLayoutOptions listener) {
        // The listener is kept until hideView clears it. stopAnimation notifies it but keeps the
        // reference.
        this.layoutListener = listener;
        SlangLogger.logDebug("d", "setTriggerOnGlobalLayoutListener[X] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public void stopAnimation() {
        // Asks the listener to remove its global layout listener but keeps the reference, unlike
        // hideView, which also clears it.
        if (layoutListener != null) {
            ((OnboardingController.AdLayoutOptions) layoutListener).onRemoveGlobalLayoutListener();
        }
        SlangLogger.logDebug("d", "handleOrientationChange[X] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void prepareView() {
    }

    @Override
    public void setInteractive(boolean ready) {
        // showToast reads this flag to choose which message a locked click shows.
        this.ready = ready;
        SlangLogger.logDebug("d", "setIsReady[N] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public void clearState() {
    }

    @Override
    public void hideView() {
        // Setting detached makes the next attachTo register this view again as the trigger.
        detached = true;

        if (layoutListener != null) {
            ((OnboardingController.AdLayoutOptions) layoutListener).onRemoveGlobalLayoutListener();
            layoutListener = null;
        }
        SlangLogger.logDebug("d", "removeSetPositionLayoutListener[X] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public void setController(OnboardingCoachmark observer) {
        // The observer waits for the next onResume, which shows its bubble and then clears both
        // fields.
        this.observer = observer;
        hasObserver = true;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void dismiss() {

        layoutShown = false;
        throw null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewModel(LocalizedMessage message) {

    }

    @Override
    public boolean isAnimating() {
        return false;
    }

    @Override
    public void reset() {

    }

    @Override
    public boolean canAttach(Activity activity) {
        return (activity.findViewById(0) != null);
    }

    @Override
    public void setBackground2(Drawable drawable) {

    }

    @Override
    public void addFragment(Fragment fragment) {
    }

    @Override
    public void showFragment(AdContainer environment, Fragment fragment) {

    }

    @Override
    public int getState() {
        return 0;
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void attachTo(Activity activity, AdContainer environment) {
        SlangLogger.logDebug("d", "regenerate[N] locked: " + locked + ", ready: " + ready);

        // The environment supplies the toast locale and enables the unlocked click branch. The
        // view is registered again with the provider only after hideView, and resetting detached
        // means repeated attachTo calls register it only once.
        this.environment = environment;
        if (detached) {
            UiConfig.getProvider().setTrigger(this, activity);
            detached = false;
        }

        SlangLogger.logDebug("d", "regenerate[X] locked: " + locked + ", ready: " + ready);
    }

    @Override
    public void showPrompt(VoiceView.Position bubblePosition, int startX, int startY, boolean animate) {

    }

    @Override
    public void startAnimation() {

    }
}
