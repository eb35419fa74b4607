package config;

import android.graphics.Rect;
import com.google.android.gms.maps.GoogleMap;
import java.lang.ref.Reference;
import java.util.ArrayList;

/** Capture state of the current screen: the offset of touches and the views to occlude. */
public final class ConfigSnapshot {
    public int id;
    public int offsetX;
    public int offsetY;
    public final ArrayList occludeViews = new ArrayList();
    public final ArrayList<Rect> rects = new ArrayList<>();
    public Reference webViewRef;
    public GoogleMap map;
    public Reference viewRef;
    /** Frames captured of the current screen; cleared on low memory. */
    public int count;
}
