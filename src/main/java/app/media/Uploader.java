package app.media;

import android.content.Context;
import context.AppContext;

/** Uploads the session files under the configured app key. */
public final class Uploader {
    public final ConfigHolder config;
    private final Context context;

    public Uploader(ConfigHolder config) {
        this.config = config;
        this.context = null;
    }

    /** The one the low-memory cleanup builds, to ask the system about memory. */
    public Uploader(Context context) {
        this.config = null;
        this.context = context;
    }

    public Context getContext() {
        return context != null ? context : AppContext.getContext();
    }
}
