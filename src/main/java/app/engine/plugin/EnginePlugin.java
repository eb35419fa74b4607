/*
 * Implements the Flutter plugin lifecycle with empty attach and detach handlers, so the engine
 * gets no channels or resources from it.
 */
package app.engine.plugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public final class EnginePlugin implements FlutterPlugin {
    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    }
}
