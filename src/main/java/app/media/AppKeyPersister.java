package app.media;

import android.content.Context;
import context.AppContext;

public final class AppKeyPersister {
    /** Saves the comma-joined app keys that AppKeyStorage reads. */
    public static void save(String keys) {
        AppContext.getContext().getSharedPreferences("recording_keys", Context.MODE_PRIVATE)
                .edit().putString("app_keys", keys).apply();
    }
}
