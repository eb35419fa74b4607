package app.model;

import android.graphics.Rect;
import android.view.View;
import java.lang.ref.WeakReference;

/** A view visible on screen when it was last listed, with the time (session seconds) of that. */
public final class ViewInfo {
    public final WeakReference<View> viewRef;
    public final float timestamp;
    public final Rect bounds;
    public final Integer typeCode;
    public String viewName;
    public int positionIndex;

    public ViewInfo(View view, float timestamp, Rect bounds, Integer typeCode) {
        this.viewRef = new WeakReference<>(view);
        this.timestamp = timestamp;
        this.bounds = bounds;
        this.typeCode = typeCode;
    }

    public boolean isAttached() {
        View view = viewRef.get();
        return view != null && view.isAttachedToWindow();
    }
}
