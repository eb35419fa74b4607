/* Stand-in for the Flutter engine's API (io.flutter), which no registry serves: only the members this code calls. */
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the plug-ins and the two ends of their channels: the platform end, handed to the plug-ins,
 * and the Dart end, which stands in for the Dart program (calls sent on one end reach the handlers
 * registered on the other, synchronously).
 */
public class FlutterEngine {
    private static final MethodChannel.Result NO_REPLY = new MethodChannel.Result() {
        @Override public void success(Object result) { }
        @Override public void error(String errorCode, String errorMessage, Object errorDetails) { }
        @Override public void notImplemented() { }
    };

    private static final class Messenger implements BinaryMessenger {
        private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
        private Messenger other;

        @Override
        public void send(String channel, MethodCall call, MethodChannel.Result reply) {
            MethodChannel.MethodCallHandler handler = other.handlers.get(channel);
            MethodChannel.Result result = reply != null ? reply : NO_REPLY;
            if (handler == null) {
                result.notImplemented();
            } else {
                handler.onMethodCall(call, result);
            }
        }

        @Override
        public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }

    private static final class ActivityBinding implements ActivityPluginBinding {
        private final Activity activity;
        private final List<PluginRegistry.NewIntentListener> newIntentListeners = new ArrayList<>();

        ActivityBinding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addOnNewIntentListener(PluginRegistry.NewIntentListener listener) {
            newIntentListeners.add(listener);
        }
    }

    private final Messenger platformMessenger = new Messenger();
    private final Messenger dartMessenger = new Messenger();
    private final PlatformViewRegistry platformViewRegistry = new PlatformViewRegistry();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private ActivityBinding activityBinding;

    /**
     * Unlike the real engine, whose constructor loads the native Flutter library and starts a Dart
     * runtime, this one only links the two in-process messengers to each other and builds the
     * plug-in binding.
     */
    public FlutterEngine(Context context) {
        platformMessenger.other = dartMessenger;
        dartMessenger.other = platformMessenger;
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), platformMessenger, platformViewRegistry);
    }

    /** The platform end of the channels, where the app sets up its own handlers. */
    public BinaryMessenger getDartExecutor() {
        return platformMessenger;
    }

    /** The Dart program's end of the channels. */
    public BinaryMessenger getDartMessenger() {
        return dartMessenger;
    }

    /** The platform view factories that the plug-ins registered. */
    public PlatformViewRegistry getPlatformViewRegistry() {
        return platformViewRegistry;
    }

    /**
     * A plug-in of a class already held replaces the held one here without being detached, whereas
     * the real engine's plug-in registry logs a warning and keeps the first.
     */
    public void add(FlutterPlugin plugin) {
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public boolean has(Class<? extends FlutterPlugin> type) {
        return plugins.containsKey(type);
    }

    public void remove(Class<? extends FlutterPlugin> type) {
        FlutterPlugin plugin = plugins.remove(type);
        if (plugin == null) {
            return;
        }
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onDetachedFromActivity();
        }
        plugin.onDetachedFromEngine(pluginBinding);
    }

    /**
     * This takes a bare Activity, while the real engine attaches through its activity control
     * surface with an app component and a lifecycle.
     */
    public void attachToActivity(Activity activity) {
        detachFromActivity();
        activityBinding = new ActivityBinding(activity);
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        activityBinding = null;
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
    }

    public void onNewIntent(Intent intent) {
        if (activityBinding != null) {
            for (PluginRegistry.NewIntentListener listener : new ArrayList<>(activityBinding.newIntentListeners)) {
                listener.onNewIntent(intent);
            }
        }
    }
}
