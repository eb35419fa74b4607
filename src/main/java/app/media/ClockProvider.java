package app.media;

import java.util.ArrayList;
import org.json.JSONArray;

/** The session clock: time left to record and the screen visits (gesture groups) so far. */
public final class ClockProvider {
    public float remaining;
    public final ArrayList<GestureGroup> groups = new ArrayList<>();
    /** The ANRs of this session, in order. */
    public final JSONArray anrEvents = new JSONArray();

    /** The screen of the newest visit, or "" before the first. */
    public String getScreenName() {
        return groups.isEmpty() ? "" : groups.get(groups.size() - 1).screenName;
    }
}
