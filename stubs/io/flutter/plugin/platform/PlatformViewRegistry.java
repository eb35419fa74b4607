/* Stand-in for the Flutter engine's API (io.flutter), which no registry serves: only the members this code calls. */
package io.flutter.plugin.platform;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** The engine's platform view factories by view type; the Dart side asks it for a view of a type. */
public final class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }

    /** What the Dart side's platform view widget does: a view of this type, made with these creation arguments. */
    public PlatformView createView(Context context, String viewTypeId, int viewId, Object args) {
        return factories.get(viewTypeId).create(context, viewId, args);
    }
}
