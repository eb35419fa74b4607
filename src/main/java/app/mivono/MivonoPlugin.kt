/*
 * Bridges a Flutter app and Android over the "mivono_v2" method channel. Deep links from the
 * launching intent or a later new intent are split into a screenshot token, a socket ID and the
 * full URL. That data is cached and also pushed to Dart through "onDeepLink". Dart calls are
 * answered in onMethodCall with the platform version, a time-ordered UUID string, a device-details
 * map, a share chooser or the cached link data. onAttachedToEngine must run first, because it sets
 * the channel and context that handleIntent and the device-info branch use. activity is set only
 * between the activity attach and detach callbacks, so sharing needs that window.
 */
package app.mivono

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.PluginRegistry.NewIntentListener
import java.util.TimeZone
import kotlin.random.Random

/**
 * MivonoPlugin
 *
 * Flutter plugin that extracts screenshot tokens and socket IDs from incoming deep links
 * and answers method-channel calls for device information, UUIDs and content sharing.
 */
class MivonoPlugin: FlutterPlugin, MethodCallHandler, ActivityAware, NewIntentListener {
  private lateinit var channel : MethodChannel
  private lateinit var context: Context

  /**
   * Assigned only by handleIntent when a VIEW intent carries a URI; because it is lateinit,
   * reading it before that throws.
   */
  private lateinit var deepLink: String

  private var activity: Activity? = null

  /**
   * Holds the last parsed link; it stays empty until such an intent arrives, and getDeepLinkData
   * returns it unchanged.
   */
  private var deepLinkData: Map<String, String> = emptyMap()

  private fun handleIntent(intent: Intent?) {
    Log.d("NudgecoreV2Plugin", "handleIntent() called")
    // Check if the intent has the action ACTION_VIEW
    if (intent?.action == Intent.ACTION_VIEW) {
      val uri = intent.data
      Log.d("NudgecoreV2Plugin", "URI: $uri")
      uri?.let {
        deepLink = it.toString()
        Log.d("NudgecoreV2Plugin", "Deep link: $deepLink")

        // Extract screenshot token from the deep link
        val domain = "links.example/"
        val domainIndex = deepLink.indexOf(domain)
        val startIndex = if (domainIndex >= 0) domainIndex + domain.length else -1
        val endIndex = deepLink.lastIndexOf("/")
        val screenshotToken = if (startIndex >= 0 && endIndex >= 0 && endIndex > startIndex) {
          deepLink.substring(startIndex, endIndex)
        } else {
          "null"
        }

        // Extract socket ID from the deep link
        val lastSlashIndex = deepLink.lastIndexOf("/")
        // The socket ID is everything after the last slash, "xyz" in both examples; a link ending
        // in a slash gets the placeholder message instead.
        val socketId = if (lastSlashIndex != -1 && lastSlashIndex + 1 < deepLink.length) {
          deepLink.substring(lastSlashIndex + 1)
        } else {
          "No slash found or it is the last character."
        }

        Log.d("NudgecoreV2Plugin", "Screenshot Token: $screenshotToken")
        Log.d("NudgecoreV2Plugin", "Socket ID: $socketId")

        deepLinkData = mapOf(
          "screenshotToken" to screenshotToken,
          "socketId" to socketId,
          "url" to deepLink
        )

        Log.d("NudgecoreV2Plugin", "Deep link data: $deepLinkData")

        // A null callback means Dart's reply to this push is not observed.
        channel.invokeMethod("onDeepLink", deepLinkData, null)
      }
    }
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
    binding.addOnNewIntentListener(this)
    // Parses the intent that started the activity, so a cold-start link is seen; later links
    // arrive through onNewIntent.
    handleIntent(activity?.intent)
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "mivono_v2")
    context = flutterPluginBinding.applicationContext
    channel.setMethodCallHandler(this)
  }

  override fun onDetachedFromActivity() {
    activity = null
  }

  override fun onDetachedFromActivityForConfigChanges() {
    activity = null
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Only the handler is cleared; cached link data and fields stay as they were.
    channel.setMethodCallHandler(null)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    when (call.method) {
      "getPlatformVersion" -> {
        result.success("Android ${Build.VERSION.RELEASE}")
      }

      "generateUuidV7" -> {
        val timestamp = System.currentTimeMillis()
        // Millisecond time as hex padded to 12 digits, e.g. 0x18f3a2b4c5d becomes "018f3a2b4c5d",
        // giving the prefix "018f3a2b-4c5d-7".
        val timeHex = timestamp.toString(16).padStart(12, '0')
        val randomPart = buildString {
          append(timeHex.substring(0, 8))
          append("-")
          append(timeHex.substring(8, 12))
          append("-7") // version 7
          repeat(3) { append(Random.nextInt(0, 16).toString(16)) }
          append("-")
          // Keeps the top two bits at binary 10, so this digit is always 8, 9, a or b.
          val variant = (8 or (Random.nextInt(0, 16) and 0x3)).toString(16)
          append(variant)
          repeat(3) { append(Random.nextInt(0, 16).toString(16)) }
          append("-")
          repeat(12) { append(Random.nextInt(0, 16).toString(16)) }
        }
        result.success(randomPart)
      }

      "getDeviceInformation" -> {
        val deviceInfo = mutableMapOf<String, String?>()

        deviceInfo["timezone"] = TimeZone.getDefault().id

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // With no active network the type is null, and any type other than Wi-Fi or mobile also
        // maps to "Not Connected".
        deviceInfo["internet_state"] = when (activeNetwork?.type) {
          ConnectivityManager.TYPE_WIFI -> "Wifi"
          ConnectivityManager.TYPE_MOBILE -> "Cellular Data"
          else -> "Not Connected"
        }

        deviceInfo["device_brand"] = Build.BRAND
        deviceInfo["device_model"] = Build.MODEL

        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        deviceInfo["screen_size"] = "${displayMetrics.widthPixels} x ${displayMetrics.heightPixels}"

        // A smallest width of 600dp or more is reported as a tablet, below that as a phone.
        deviceInfo["device_type"] = if (context.resources.configuration.smallestScreenWidthDp >= 600) {
          "Tablet"
        } else {
          "Mobile"
        }

        deviceInfo["screen_orientation"] = when (context.resources.configuration.orientation) {
          Configuration.ORIENTATION_LANDSCAPE -> "Landscape"
          else -> "Portrait"
        }

        try {
          // If the package lookup fails the version is "Unknown"; a null versionName is stored as
          // null.
          deviceInfo["app_version"] = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
          deviceInfo["app_version"] = "Unknown"
        }

        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // The capacity property is a percentage, so the sign is appended to the number.
        deviceInfo["battery_level"] = "${batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)}%"

        deviceInfo["os"] = "Android"
        deviceInfo["os_version"] = Build.VERSION.SDK_INT.toString()

        val locale = java.util.Locale.getDefault()
        deviceInfo["lang"] = "${locale.language}-${locale.country}"

        // ANDROID_ID is read through the application context's content resolver.
        deviceInfo["device_id"] = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        result.success(deviceInfo)
      }

      "shareContent" -> {
        val text = call.argument<String>("text")
        val subject = call.argument<String>("subject")
        // The success result is sent once the chooser is attempted, even if startActivity threw,
        // since that exception is only logged.
        if (activity != null) {
          val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_SUBJECT, subject)
          }
          val chooserIntent = Intent.createChooser(shareIntent, null)
          try {
            activity?.startActivity(chooserIntent)
          } catch (e: Exception) {
            Log.e("NudgecoreV2Plugin", "Failed to start activity: ${e.message}")
          }
          result.success(true)
        } else {
          result.error("NO_ACTIVITY", "Cannot share content without an activity", null)
        }
      }

      "getDeepLinkData" -> {
        result.success(deepLinkData)
      }

      else -> {
        result.notImplemented()
      }
    }
  }

  override fun onNewIntent(intent: Intent): Boolean {
    Log.d("NudgecoreV2Plugin", "onNewIntent() called")
    handleIntent(intent)
    // Returning true tells Flutter this listener consumed the intent.
    return true
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    activity = binding.activity
    // The listener is added again on the new binding so deep links keep arriving after a
    // configuration change.
    binding.addOnNewIntentListener(this)
  }
}
