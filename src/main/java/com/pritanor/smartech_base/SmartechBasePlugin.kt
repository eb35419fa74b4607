/*
 * On engine attach, stores the application context and opens the "smartech_base" method channel.
 * Each time an activity attaches or reattaches after a configuration change, reads every entry of
 * the "Deeplink_action" preferences file and, if there are any, sends them to Dart as a map.
 */
package com.pritanor.smartech_base

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodChannel

/**
 * Holds the app context, and when an Activity attaches hands the stored deeplink action
 * ("Deeplink_action") to Dart; DeeplinkResetCallback clears it once Dart has handled it.
 */
class SmartechBasePlugin : FlutterPlugin, ActivityAware {
    private lateinit var channel: MethodChannel

    companion object {
        /**
         * A companion field, so it is reachable without the plugin instance; reading it before
         * onAttachedToEngine throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "smartech_base")
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {}

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // Reads the whole file as key-to-value entries, which are copied into a HashMap before
        // sending.
        val action = context.getSharedPreferences("Deeplink_action", Context.MODE_PRIVATE).all
        if (action.isNotEmpty()) {
            channel.invokeMethod("onDeeplinkAction", HashMap(action), DeeplinkResetCallback())
        }
    }

    override fun onDetachedFromActivityForConfigChanges() {}

    /**
     * Because it re-reads the file here, an action that has not been cleared by then is sent to
     * Dart again after a configuration change.
     */
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivity() {}
}
