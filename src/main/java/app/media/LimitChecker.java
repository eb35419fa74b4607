package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import org.json.JSONObject;

/**
 * The server's limits on what one device records: the most sessions and videos it may hold,
 * under the same names the request counts them by.
 */
public final class LimitChecker {
    /** True when the device has recorded more than a limit allows. */
    public static boolean check(JSONObject limits, Context context) {
        if (context == null) return false;
        SharedPreferences prefs = context.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE);
        return exceeds(limits, "sessionsRecordedOnDevice", prefs.getInt("recorded_session_count", 0))
                || exceeds(limits, "videosRecordedOnDevice", prefs.getInt("recorded_video_count", 0));
    }

    public static boolean withinLimits(JSONObject limits, Context context) {
        return !check(limits, context);
    }

    private static boolean exceeds(JSONObject limits, String key, int count) {
        return limits.has(key) && count > limits.optInt(key);
    }

    /** Keeps the server's session id in the session's folder. */
    public void save(File sessionDir, String sessionId) {
        sessionDir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(sessionDir, "sessionId"))) {
            writer.write(sessionId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
