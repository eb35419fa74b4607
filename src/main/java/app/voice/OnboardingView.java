/*
 * Contract for the onboarding overlay view as the controller drives it. It covers lifecycle
 * callbacks, attaching to an activity with an AdContainer spec, wiring an OnboardingCoachmark
 * controller and ad layout options, hosting fragments, animation, visibility and loading flags,
 * prompt placement by VoiceView.Position, and querying or clearing an integer state.
 */
package app.voice;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.statement.LocalizedMessage;
import app.ui.AdContainer;
import app.ui.VoiceView;

public interface OnboardingView {
    void onStart();

    void onPause();

    void onResume();

    void onFinish();

    void onError();

    void setInteractive(boolean flag);

    boolean isAttached(Activity activity);

    void attachTo(Activity activity, AdContainer spec);

    void onAttach(Activity activity);

    void setController(OnboardingCoachmark controller);

    void setListener(OnboardingController.AdLayoutOptions option);

    boolean canAttach(Activity activity);

    void addFragment(Fragment fragment);

    void setViewModel(LocalizedMessage viewModel);

    void showFragment(AdContainer spec, Fragment fragment);

    void refresh();

    void hideView();

    void startAnimation();

    void stopAnimation();

    boolean isAnimating();

    void setVisible(boolean flag);

    void setLoading(boolean flag);

    void setBackground2(Drawable drawable);

    void onReady();

    View getView();

    boolean isLoaded();

    void prepareView();

    void showPrompt(VoiceView.Position overlayPosition, int arg2, int arg3, boolean visible);

    void dismiss();

    int getState();

    void clearState();

    void onBackPressed();

    void reset();
}
