package lookup;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/**
 * Element ids of client views: a view is known by its tag or by the entry name of its resource id.
 */
public final class ViewLookup {
    /** The entry name of the view's id, or "" for a view without a resource id. */
    public static String getElementId(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /** The view under root tagged with id, else the one whose resource entry name is id, else null. */
    public static View findElement(Activity activity, View root, String id) {
        if (root == null || id == null) {
            return null;
        }
        View view = root.findViewWithTag(id);
        if (view != null) {
            return view;
        }
        int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        return resId == 0 ? null : root.findViewById(resId);
    }
}
