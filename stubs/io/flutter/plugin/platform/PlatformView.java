/* Stand-in for the Flutter engine's API (io.flutter), which no registry serves: only the members this code calls. */
package io.flutter.plugin.platform;

import android.view.View;

/** A native view shown inside the Flutter UI. */
public interface PlatformView {
    View getView();

    void dispose();

    default void onFlutterViewAttached(View flutterView) {}

    default void onFlutterViewDetached() {}

    default void onInputConnectionLocked() {}

    default void onInputConnectionUnlocked() {}
}
