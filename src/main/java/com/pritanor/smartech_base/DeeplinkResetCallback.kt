/*
 * Handles the reply to a Flutter MethodChannel call: on success it erases every entry in the
 * private "Deeplink_action" preferences, while an error or an unimplemented method is only logged
 * and leaves that stored data in place.
 */
package com.pritanor.smartech_base

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import io.flutter.plugin.common.MethodChannel

class DeeplinkResetCallback internal constructor(): MethodChannel.Result {

    override fun success(result: Any?) {
        val prefs: SharedPreferences = SmartechBasePlugin.context.getSharedPreferences("Deeplink_action", Context.MODE_PRIVATE)
        // apply() writes to disk in the background, so the clear may not be persisted yet when
        // success() returns.
        prefs.edit().clear().apply()
        Log.d("success", "success")

    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        if (errorMessage != null) {
            Log.d("success111", errorMessage)
        }
    }

    override fun notImplemented() {
        Log.d("notImplemented", "notImplemented")
    }
}
