/*
 * Gives a random UUID that is created on first request and saved in private preferences, so later
 * calls in the same install return the same string. Also classes the device as a tablet by its
 * screen size bucket.
 */
package device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import java.util.UUID;

/** The id this device is known by, kept in the app's preferences, and the device type. */
public final class DeviceIds {
    public static String deviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("recording_device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() writes in the background, but the in-memory preferences already hold the id,
            // so an immediate second call gets the same value.
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static String generateUniqueId(Context context) {
        return deviceId(context);
    }

    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The large and xlarge size buckets count as tablet; small and normal do not.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
