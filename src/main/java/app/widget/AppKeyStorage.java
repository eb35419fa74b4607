/*
 * Reads the comma-separated app keys saved in private preferences and returns them as a new,
 * modifiable list.
 */
package app.widget;

import android.content.Context;
import context.AppContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app keys sessions were recorded under on this device. */
public final class AppKeyStorage {
    public static List<String> getAppKeys() {
        String saved = AppContext.getContext().getSharedPreferences("recording_keys", Context.MODE_PRIVATE)
                .getString("app_keys", "");
        ArrayList<String> keys = new ArrayList<>();
        // The isEmpty check keeps a missing value from becoming one empty key; "a,b," gives [a, b]
        // because split drops trailing empty parts.
        if (!saved.isEmpty()) keys.addAll(Arrays.asList(saved.split(",")));
        return keys;
    }
}
