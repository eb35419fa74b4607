package app.media;

import android.app.Activity;
import config.ConfigSnapshot;
import java.lang.ref.WeakReference;

/** Points the frame source at the activity that was tapped, so the next frame shows it. */
public final class TapHandlerImpl implements TapHandler {
    public final FrameSource frameSource;
    public final ConfigSnapshot config;

    public TapHandlerImpl(FrameSource frameSource, ConfigSnapshot config) {
        this.frameSource = frameSource;
        this.config = config;
    }

    @Override
    public void handle(Activity activity, SettingsFlags flags, int limit) {
        frameSource.activity = new WeakReference<>(activity);
    }
}
