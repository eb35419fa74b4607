/*
 * Reads a video node's settings from a JSON object into public fields. Absent string keys stay
 * empty, absent booleans false and absent sizes 0. Keys are read top to bottom, and the first get
 * call that throws ends the read: earlier fields keep their parsed values and later ones keep
 * their defaults.
 */
package app.flow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings of a video node (videoSettings). Every key is optional; a value of the wrong type
 * stops reading at that key.
 */
public final class MediaSource {
    public String thumbnailUrl = "";
    public String playUrl = "";
    public String pauseUrl = "";
    public String muteUrl = "";
    public String unmuteUrl = "";
    public String streamSource = "";
    /**
     * These are boxed, but the JSON constructor fills them from optBoolean, so they are never null
     * after it.
     */
    public Boolean loop = Boolean.FALSE;
    public Boolean autoplay = Boolean.FALSE;
    public boolean muted;
    public boolean hideControls;
    public boolean cached;
    public boolean disabled;
    public boolean streamingEnabled;
    public int videoWidth;
    public int videoHeight;
    /**
     * Neither constructor reads this from JSON, so it stays FALSE.
     */
    public Boolean exceedsBounds = Boolean.FALSE;

    public MediaSource() {
    }

    public MediaSource(JSONObject json) {
        try {
            thumbnailUrl = json.has("thumbnailUrl") ? json.getString("thumbnailUrl") : "";
            playUrl = json.has("playUrl") ? json.getString("playUrl") : "";
            pauseUrl = json.has("pauseUrl") ? json.getString("pauseUrl") : "";
            muteUrl = json.has("muteUrl") ? json.getString("muteUrl") : "";
            unmuteUrl = json.has("unmuteUrl") ? json.getString("unmuteUrl") : "";
            streamSource = json.has("streamSource") ? json.getString("streamSource") : "";
            // optBoolean does not throw. A missing key, or a value it cannot read as a boolean,
            // gives false, so these keys never end the read.
            loop = json.optBoolean("loop", false);
            autoplay = json.optBoolean("autoplay", false);
            muted = json.optBoolean("muted", false);
            hideControls = json.optBoolean("hideControls", false);
            streamingEnabled = json.optBoolean("streamingEnabled", false);
            disabled = json.optBoolean("disabled", false);
            cached = json.optBoolean("cached", false);
            // getInt throws on a value it cannot read as a number. A bad videoWidth therefore
            // leaves videoHeight at 0, even when that key is valid.
            videoWidth = json.has("videoWidth") ? json.getInt("videoWidth") : 0;
            videoHeight = json.has("videoHeight") ? json.getInt("videoHeight") : 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
