package app.config;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.ui.VoiceView;

/**
 * The host's settings for the voice UI, carried by the config update. Zero and null mean "not
 * set": the server's layout settings then apply. A non-null provider replaces the built-in UI.
 */
public final class ProviderConfig {
    public int brandColor;
    public int surfaceType;
    public VoiceView.DisplayMode displayMode;
    public Boolean autoDismiss;
    public VoiceView.Layout style;
    public boolean loading;
    public VoiceView provider;
    public WeakReference<Activity> hostActivityRef = new WeakReference<>(null);

    public Activity getHostActivity() {
        return hostActivityRef.get();
    }
}
