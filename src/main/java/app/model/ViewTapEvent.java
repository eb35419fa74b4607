/*
 * Holds what is known of a tapped view and turns it into the JSON object sent with the tap. The
 * constructor fixes the view's id, names, bounds, type and class hierarchy. viewName and
 * positionIndex can change afterwards, so set them before prepare(), which copies every field into
 * json.
 */
package app.model;

import android.graphics.Rect;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The view a tap landed on, as it is sent with the tap. */
public final class ViewTapEvent {
    public final int id;
    public final String resourceName;
    public final Rect bounds;
    public final Integer typeCode;
    public final String className;
    public final ViewInfo view;
    public final JSONArray classHierarchy;
    public String viewName;
    /**
     * Stays 0 unless set before prepare() runs.
     */
    public int positionIndex;
    public JSONObject json;

    public ViewTapEvent(int id, String resourceName, Rect bounds, Integer typeCode, String className,
            ViewInfo view, JSONArray classHierarchy) {
        this.id = id;
        this.resourceName = resourceName;
        this.bounds = bounds;
        this.typeCode = typeCode;
        this.className = className;
        this.view = view;
        this.classHierarchy = classHierarchy;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    /** Builds the JSON form sent with the tap. */
    public void prepare() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("id", id);
        o.put("resourceName", resourceName);
        o.put("className", className);
        o.put("classHierarchy", classHierarchy);
        // org.json drops a key whose value is null, so a missing resourceName, className or
        // viewName leaves that key out of the object.
        o.put("viewName", viewName);
        o.put("positionIndex", positionIndex);
        if (typeCode != null) o.put("type", typeCode);
        if (bounds != null) {
            // Written as [left, top, right, bottom]; for example Rect(10, 20, 110, 70) gives [10,
            // 20, 110, 70].
            o.put("bounds", new JSONArray().put(bounds.left).put(bounds.top).put(bounds.right).put(bounds.bottom));
        }
        // Assigned only after every put has succeeded, so a JSONException leaves the earlier json
        // in place.
        json = o;
    }
}
