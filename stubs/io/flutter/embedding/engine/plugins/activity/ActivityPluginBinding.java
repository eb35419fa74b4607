/* Stand-in for the Flutter engine's API (io.flutter), which no registry serves: only the members this code calls. */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import io.flutter.plugin.common.PluginRegistry;

public interface ActivityPluginBinding {
    Activity getActivity();

    void addOnNewIntentListener(PluginRegistry.NewIntentListener listener);
}
