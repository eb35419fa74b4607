package app.viewtree;

import android.view.View;
import app.model.ViewTapEvent;
import org.json.JSONArray;

/** Describes views for the tap events. */
public final class ViewTreeDumper {
    /** The class names from the view's class up to (and with) android.view.View. */
    public static JSONArray classHierarchy(Class<?> type) {
        JSONArray names = new JSONArray();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            names.put(c.getName());
            if (c == View.class) break;
        }
        return names;
    }

    /** Names the tap by the view's content description when it has no name yet. */
    public static void attachDetails(View view, ViewTapEvent tap) {
        CharSequence description = view.getContentDescription();
        if (tap.viewName == null && description != null) {
            tap.setViewName(description.toString());
        }
    }
}
