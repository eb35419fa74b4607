package app.model;

import android.view.View;
import java.lang.ref.WeakReference;

/** A view the app asked to hide on one screen; taps inside it are not recorded. */
public final class OccludeView {
    public final WeakReference<View> viewRef;
    public final String screenName;
    public boolean visible = true;

    public OccludeView(View view, String screenName) {
        this.viewRef = new WeakReference<>(view);
        this.screenName = screenName;
    }
}
