package app.privacy;

import android.view.View;
import app.model.OccludeView;
import java.util.ArrayList;

/** Tells whether a view is one the app asked to hide. */
public final class ViewMatcher {
    public ArrayList occludedViews = new ArrayList();

    public Boolean matches(View view) {
        for (Object item : occludedViews) {
            if (((OccludeView) item).viewRef.get() == view) return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
