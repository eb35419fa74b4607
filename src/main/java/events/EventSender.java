package events;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import app.events.EventContext;
import app.model.ViewInfo;
import context.AppContext;
import java.util.ArrayList;

/**
 * Lists the views shown in the activity in front when a touch starts, so the tap that follows can
 * be matched to the view it landed on. The list holds the views front-most first.
 */
public final class EventSender {
    private static ArrayList<ViewInfo> visibleViews = new ArrayList<>();

    public final String sessionKey;
    public final EventContext context;

    public EventSender(String sessionKey, EventContext context) {
        this.sessionKey = sessionKey;
        this.context = context;
    }

    public static ArrayList<ViewInfo> getVisibleViews() {
        return visibleViews;
    }

    /** Lists the shown views of the activity in front, with the session time of listing. */
    public void eventListener() {
        ArrayList<ViewInfo> views = new ArrayList<>();
        Activity activity = AppContext.getCurrentActivity();
        if (activity != null && activity.getWindow() != null) {
            float now = AppContext.scaledTimeout(app.media.SessionManager.DEFAULT_TIMEOUT);
            collect(activity.getWindow().getDecorView(), now, views);
        }
        visibleViews = views;
    }

    private static void collect(View view, float now, ArrayList<ViewInfo> out) {
        if (!view.isShown()) return;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                collect(group.getChildAt(i), now, out);
            }
        }
        Rect bounds = new Rect();
        if (view.getGlobalVisibleRect(bounds)) {
            out.add(new ViewInfo(view, now, bounds, null));
        }
    }
}
