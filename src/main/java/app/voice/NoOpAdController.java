/*
 * Implements OnboardingView with do-nothing behavior: lifecycle, display and setter methods return
 * without effect, and the query methods return fixed answers. A caller can hold it where an
 * OnboardingView is required without any UI being attached, shown or animated.
 */
package app.voice;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.statement.LocalizedMessage;
import app.ui.AdContainer;
import app.ui.VoiceView;

public final class NoOpAdController implements OnboardingView {
    /**
     * Nothing in this class assigns this static field.
     */
    public static NoOpAdController instance;

    @Override
    public final boolean canAttach(Activity activity) {
        // Reports that it can attach to any activity, yet isAttached returns false because
        // attachTo does nothing.
        return true;
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final View getView() {
        // Builds a new, empty View on each call from the NavigationHost context, so callers get a
        // non-null view; this needs NavigationHost to have its context set.
        return new View(NavigationHost.getInstance().context);
    }

    @Override
    public final boolean isAnimating() {
        // Returns false because startAnimation never starts anything.
        return false;
    }

    @Override
    public final boolean isAttached(Activity activity) {
        return false;
    }

    @Override
    public final boolean isLoaded() {
        // Never reports loaded, since prepareView and refresh do nothing.
        return false;
    }

    @Override
    public final void hideView() {
    }

    @Override
    public final void prepareView() {
    }


    @Override
    public final void setInteractive(boolean z) {
    }

    @Override
    public final void startAnimation() {
    }

    @Override
    public final void stopAnimation() {
    }


    @Override
    public final void addFragment(Fragment fragment) {
    }

    @Override
    public final void attachTo(Activity activity, AdContainer adConntainer) {
    }

    @Override
    public final void onAttach(Activity activity) {
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onReady() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void refresh() {

    }

    
    @Override
    public final void reset() {
    }

    @Override
    public final void setController(OnboardingCoachmark onboardingCoachmark) {
    }

    @Override
    public final int getState() {
        // Always reports state 0.
        return 0;
    }

    @Override
    public final void setBackground2(Drawable drawable) {
    }

    @Override
    public final void setLoading(boolean z) {
    }
    
    
    

    @Override
    public final void setViewModel(LocalizedMessage adLayoutProps) {

    }

    @Override
    public final void setVisible(boolean z) {

    }

    @Override
    public final void clearState() {

    }

    @Override
    public final void setListener(OnboardingController.AdLayoutOptions adLayoutOptions) {

    }

    @Override
    public final void showFragment(AdContainer adContainer, Fragment fragment) {

    }

    @Override
    public final void showPrompt(VoiceView.Position position, int i, int i3, boolean z) {

    }
}
