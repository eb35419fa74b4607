package app.media;

import android.content.Context;
import org.json.JSONObject;

/** The verification reply's data, and what applies it. */
public final class SettingsHandler {
    public final JSONObject data;
    public final Context context;
    public final TooltipEvent listener;
    public final SessionManager sessionManager;
    /** The setting that switches fragment tracking on. */
    public final String fragmentKey = "fragmentTracking";
    public final SessionSender serviceHandler;
    public int videoQuality;

    public SettingsHandler(JSONObject response, Context context, TooltipEvent listener, SessionManager sessionManager) {
        JSONObject d = response.optJSONObject("data");
        this.data = d != null ? d : new JSONObject();
        this.context = context;
        this.listener = listener;
        this.sessionManager = sessionManager;
        this.serviceHandler = new SessionSender(context);
    }

    /** The video quality to record at: one step lower on a low-memory device. */
    public void selectProfile(int quality, boolean highEnd) {
        videoQuality = highEnd ? quality : Math.max(0, quality - 1);
    }
}
