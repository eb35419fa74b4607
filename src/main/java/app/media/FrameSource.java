package app.media;

import android.app.Activity;
import config.ConfigSnapshot;
import java.lang.ref.WeakReference;

/** The activity frames are taken from, with the screen's capture state. */
public final class FrameSource {
    public final ConfigSnapshot config;
    public WeakReference<Activity> activity = new WeakReference<>(null);

    public FrameSource(ConfigSnapshot config) {
        this.config = config;
    }
}
