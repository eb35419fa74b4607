/* Stand-in for the Flutter engine's API (io.flutter), which no registry serves: only the members this code calls. */
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
    interface NewIntentListener {
        boolean onNewIntent(Intent intent);
    }
}
