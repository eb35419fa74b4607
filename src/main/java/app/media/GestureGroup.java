package app.media;

import app.model.TouchEvent;
import java.util.ArrayList;

/** The touches recorded on one screen visit, from the session time the visit started. */
public final class GestureGroup {
    public final String screenName;
    public final float time;
    public final ArrayList<TouchEvent> events = new ArrayList<>();

    public GestureGroup(String screenName, float time) {
        this.screenName = screenName;
        this.time = time;
    }
}
