package app.media;

import android.app.Activity;

/** Called for each recorded tap with the activity it landed in. */
public interface TapHandler {
    void handle(Activity activity, SettingsFlags flags, int limit);
}
