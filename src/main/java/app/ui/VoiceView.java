/*
 * Declares what a voice interaction surface offers, from listening and volume to placement,
 * theming, notices and activity binding, along with the callback interface and enums those methods
 * use. MainThreadVoiceView is a decorator: each void method captures its arguments in an anonymous
 * Runnable and hands it to ThreadPools.runOnMain, where the wrapped delegate does the real work.
 * Its three getters instead call the delegate on the caller's thread. Because getters bypass
 * runOnMain, they are not ordered against setter work posted through it.
 */
package app.ui;

import app.statement.LocalizedMessage;
import app.voice.OnboardingView;
import app.voice.ThreadPools;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * UI surface for voice interaction.
 *
 * <p>{@link MainThreadVoiceView} wraps an implementation and posts its calls
 * onto the main thread.</p>
 */
public interface VoiceView extends VoiceHost {

    void startListening();

    void setVolumeLevel(int level);

    void setVisible(boolean visible);

    void setTitleResource(int resId);

    void setLanguages(Map<Locale, List<String>> options);

    void stopListening();

    void resetState();

    void release();

    void dismiss();

    void setTextSize(float scale);

    void setTrigger(OnboardingView session, Activity activity);

    void setEnabled(boolean locked);

    void setTheme(ThemeMode theme);

    void showSurface(Activity activity);

    void setIconResource(int resId);

    void setResultListener(VoiceListener listener);

    void setDisplayMode(DisplayMode mode);

    void setSize(int widthPx, int heightPx);

    /**
     * One of three non-void members; the wrapper below answers these directly instead of posting
     * them.
     */
    Activity getActivity();

    void showDefaultNotice(Activity activity, int requestCode);

    void clearResults();

    void cancel();

    void setPosition(Position position, int xOffsetPx, int yOffsetPx, boolean animated);

    void setStyleNotice(LocalizedMessage title);

    void setLogoVisible(boolean muted);

    void setKeepScreenOn(boolean keepScreenOn);

    void destroy();

    void bindActivity(Activity activity);

    void setIcon(Drawable icon);

    void removeTrigger(OnboardingView session, Activity activity);

    int getDefaultPosition();

    void showNotice(LocalizedMessage title, LocalizedMessage body, Activity activity, int durationMs);

    /**
     * Through the wrapper setConfig is posted but getConfig is not, so getConfig right after
     * setConfig can return the old config if the post has not run yet.
     */
    VoiceConfig getConfig();

    void setConfig(VoiceConfig config);

    /** Forwards calls to the delegate on the main thread; getters read the delegate directly. */
    final class MainThreadVoiceView implements VoiceView {
        /**
         * Public and non-final; each posted Runnable reads this field when it runs, not when it is
         * posted, so replacing it in between redirects an already queued call to the new delegate.
         */
        public VoiceView delegate;

        /**
         * There is no null check; a null delegate fails only when a posted call or a getter later
         * uses it.
         */
        public MainThreadVoiceView(VoiceView delegate) { this.delegate = delegate; }

        @Override public final void startListening() {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.startListening(); } });
        }

        @Override public final void setVolumeLevel(final int level) {
            // Parameters are final so the anonymous Runnable can capture them; the delegate
            // receives the value passed at call time.
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setVolumeLevel(level); } });
        }

        @Override public final void setVisible(final boolean visible) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setVisible(visible); } });
        }

        @Override public final void setTitleResource(final int resId) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setTitleResource(resId); } });
        }

        /**
         * The map is captured by reference, so edits the caller makes before the posted call runs
         * are seen by the delegate.
         */
        @Override public final void setLanguages(final Map<Locale, List<String>> options) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setLanguages(options); } });
        }

        @Override public final void stopListening() {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.stopListening(); } });
        }

        @Override public final void resetState() {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.resetState(); } });
        }

        /**
         * hide and detach belong to VoiceHost and are forwarded the same way as the VoiceView
         * methods.
         */
        @Override public final void hide() {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.hide(); } });
        }

        @Override public final void detach() {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.detach(); } });
        }

        @Override public final void release() {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.release(); } });
        }

        @Override public final void dismiss() {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.dismiss(); } });
        }

        @Override public final void setTextSize(final float scale) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setTextSize(scale); } });
        }

        @Override public final void setTrigger(final OnboardingView session, final Activity activity) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setTrigger(session, activity); } });
        }

        @Override public final void setEnabled(final boolean locked) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setEnabled(locked); } });
        }

        @Override public final void setTheme(final ThemeMode theme) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setTheme(theme); } });
        }

        @Override public final void showSurface(final Activity activity) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.showSurface(activity); } });
        }

        @Override public final void setIconResource(final int resId) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setIconResource(resId); } });
        }

        @Override public final void setResultListener(final VoiceListener listener) {
            // A null listener is dropped here without posting anything, so passing null cannot
            // clear a listener set earlier through this wrapper.
            if (listener == null) return;
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setResultListener(listener); } });
        }

        @Override public final void setDisplayMode(final DisplayMode mode) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setDisplayMode(mode); } });
        }

        @Override public final void setSize(final int w, final int h) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setSize(w, h); } });
        }

        /**
         * Read straight from the delegate on the calling thread with no main-thread hop, so the
         * value returns immediately.
         */
        @Override public final Activity getActivity() {
            return delegate.getActivity();
        }

        @Override public final void showDefaultNotice(final Activity activity, final int requestCode) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.showDefaultNotice(activity, requestCode); } });
        }

        @Override public final void clearResults() {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.clearResults(); } });
        }

        @Override public final void cancel() {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.cancel(); } });
        }

        @Override public final void setPosition(final Position position, final int x, final int y, final boolean animated) {
            // All four arguments are captured together, so the delegate receives the anchor, both
            // offsets and the animation flag in one call.
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setPosition(position, x, y, animated); } });
        }

        @Override public final void setStyleNotice(final LocalizedMessage title) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setStyleNotice(title); } });
        }

        @Override public final void setLogoVisible(final boolean muted) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setLogoVisible(muted); } });
        }

        @Override public final void setKeepScreenOn(final boolean on) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setKeepScreenOn(on); } });
        }

        @Override public final void destroy() {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.destroy(); } });
        }

        @Override public final void bindActivity(final Activity activity) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.bindActivity(activity); } });
        }

        @Override public final void setIcon(final Drawable icon) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setIcon(icon); } });
        }

        @Override public final void removeTrigger(final OnboardingView session, final Activity activity) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.removeTrigger(session, activity); } });
        }

        /**
         * Answered synchronously like getActivity, as an int rather than a Position.
         */
        @Override public final int getDefaultPosition() {
            return delegate.getDefaultPosition();
        }

        @Override public final void showNotice(final LocalizedMessage title, final LocalizedMessage body, final Activity activity, final int duration) {
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.showNotice(title, body, activity, duration); } });
        }

        @Override public final VoiceConfig getConfig() {
            return delegate.getConfig();
        }

        @Override public final void setConfig(final VoiceConfig config) {
            // The config is passed by reference; its public fields can still change before or
            // after the delegate applies it.
            ThreadPools.runOnMain(new Runnable() { public void run() { delegate.setConfig(config); } });
        }
    }

    /** Callbacks from the view. */
    interface VoiceListener {
        void onOpened();

        void onClosed();

        void onStarted();

        void onStopped();

        /**
         * The only callback that carries an argument, the activity that resumed.
         */
        void onActivityResumed(Activity activity);
    }

    /** Default or flat style. */
    enum Layout {
        DEFAULT,
        FLAT
    }

    /** Static or list display. */
    enum DisplayMode {
        STATIC,
        LIST
    }

    /** Dark or light palette. */
    enum ThemeMode {
        DARK,
        LIGHT
    }

    /** Screen anchor positions. */
    enum Position {
        /**
         * Nine anchors in row-major order, top row first and left to right within a row, so
         * ordinal() runs 0 to 8; for example CENTER is 4 and RIGHT_BOTTOM is 8.
         */
        LEFT_TOP,
        CENTER_TOP,
        RIGHT_TOP,
        LEFT_CENTER,
        CENTER,
        RIGHT_CENTER,
        LEFT_BOTTOM,
        CENTER_BOTTOM,
        RIGHT_BOTTOM
    }
}
