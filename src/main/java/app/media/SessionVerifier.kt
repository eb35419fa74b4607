/*
 * Turns the server's answer to an app-key verification request into process-wide recording
 * settings. handleVerificationResponse is the entry point. Unless the shared VerificationState
 * reports state 2, it reads the status, purge, limit and logging fields, picks
 * onVerificationSucceeded or onVerificationFailed, and then deletes or uploads pending sessions.
 * The success path stores the session id, copies many response fields into UxConfig and related
 * singletons, updates a rolling history of session ids, and then starts the service handler,
 * listeners and Engine. Engine.instance is created lazily in several places by reusing or creating
 * ContextHolder and SdkRegistry first.
 */
package app.media

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.util.Log
import android.view.accessibility.AccessibilityManager
import app.channel.handlers.ExtensionListener
import app.widget.CompatUtils
import app.widget.AppKeyStorage
import appcontext.ContextHolder
import context.AppContext
import registry.SdkRegistry
import session.SessionFlags
import occlusions.ScreenPage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet
import java.util.UUID

/**
 * Holds the request body that was sent, the shared verification state, the dispatcher passed on to
 * SettingsHandler, and the limit checker that maps session folders to server ids.
 */
class SessionVerifier(
    application: Application?,
    val requestBody: JSONObject,
    val verificationState: VerificationState,
    val dispatcher: SessionManager,
    val limitChecker: LimitChecker
) {
    /**
     * This is nullable, but the success path and the log settings dereference it with !!, so they
     * need a non-null Application.
     */
    val context: Context? = application

    /**
     * logTag goes to Logging.tag when handleVerificationResponse catches an exception. The other
     * keys name fields of the response or of its verifyLimits object.
     */
    val logTag = "VerificationSuccess"
    val statusKey = "status"
    val messageKey = "message"
    val deletePendingKey = "deletePendingSessions"
    val uploadPendingKey = "uploadPendingSessions"
    val cancelLogsKey = "cancelInternalLogs"
    val purgeKey = "purge"
    val verifyLimitsKey = "verifyLimits"

    /**
     * Clears the in-progress flag, extracts a readable error message, logs it, then marks the
     * state as failed and notifies listeners.
     */
    fun onVerificationFailed(response: JSONObject) {
        SessionFlags.verificationInProgress = false

        var errorMessage = ""
        try {
            errorMessage = response.optString(messageKey)
            // optString returns an empty string for a missing key, so error.message is tried only
            // when the top-level message is absent or empty. For example, {"error":{"message":"bad
            // key"}} yields "bad key".
            if (errorMessage.isEmpty()) {
                errorMessage = response.optJSONObject("error")?.optString(messageKey) ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Logging.console.log("UXCam 3.6.37[604] : Application Key verification failed. Error : $errorMessage")

        val failureData = "Session Verification for app key failed with response: $errorMessage"
        try {
            // Ensures an Engine exists so its prefs can be read. Any exception in this logging
            // block is swallowed, so the state update below still happens.
            if (Engine.instance == null) {
                if (ContextHolder.instance == null) {
                    ContextHolder.instance = ContextHolder()
                }
                val contextHolder = ContextHolder.instance!!
                if (SdkRegistry.instance == null) {
                    SdkRegistry.instance = SdkRegistry()
                }
                val sdkRegistry = SdkRegistry.instance!!
                Engine.instance = Engine(contextHolder, sdkRegistry)
            }
            val engine = Engine.instance!!
            // The integration log line is written only when the engine config enables integration
            // logging and the level check returns 0.
            if (engine.prefs.config().enableIntegrationLogging) {
                val tag = LogTags.forIndex(1)
                if (LogLevels.ordinalOf(2) == 0) {
                    Log.i(tag, failureData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Update state and notify
        verificationState.state = 1
        // The state is set to 1 before the listeners run, so a listener that reads
        // verificationState already sees the failure.
        verificationState.listeners.forEach { it.onVerificationFailed() }
    }

    /**
     * Applies a successful verification: it persists server ids, copies the settings into global
     * config, records session history, starts recording, and saves the app key. A throw before the
     * service handler starts reaches the catch in handleVerificationResponse and leaves recording
     * unstarted.
     */
    fun onVerificationSucceeded(response: JSONObject, appKey: String, offline: Boolean) {
        val successData = "Session Verification for $appKey succeeded"
        try {
            if (Engine.instance == null) {
                if (ContextHolder.instance == null) {
                    ContextHolder.instance = ContextHolder()
                }
                val contextHolder = ContextHolder.instance!!
                if (SdkRegistry.instance == null) {
                    SdkRegistry.instance = SdkRegistry()
                }
                val sdkRegistry = SdkRegistry.instance!!
                Engine.instance = Engine(contextHolder, sdkRegistry)
            }
            val engine = Engine.instance!!
            if (engine.prefs.config().enableIntegrationLogging) {
                val tag = LogTags.forIndex(2)
                if (LogLevels.ordinalOf(1) == 0) {
                    Log.i(tag, successData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The prefix is a random UUID, a dash, then the app key's hash code. A hash of -5 gives
        // "<uuid>--5". The session output path and the icon file are both built from this prefix.
        UxConfig.sessionPrefix = UUID.randomUUID().toString() + "-" + appKey.hashCode()

        val currentContext = context

        // Only online responses carry data.sessionId. In offline mode nothing is written to
        // preferences or to the limit checker.
        if (!offline) {
            val resultObj = response.optJSONObject("data")
            val sessionId = resultObj.getString("sessionId")

            val sessionPath = RecordingUtils.buildOutputPath(UxConfig.sessionPrefix, true)
            val sessionFile = File(sessionPath)
            // Associates the new session folder with the server's session id.
            limitChecker.save(sessionFile, sessionId)

            // Stores the whole response under verification_response_<id> and the request body
            // under the bare id, both in the same preferences file.
            val prefs = currentContext?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
            val key = "verification_response_$sessionId"
            prefs?.edit()?.putString(key, response.toString())?.apply()

            val requestPrefs = currentContext?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
            requestPrefs?.edit()?.putString(sessionId, requestBody.toString())?.apply()
        }

        CompatUtils.debugEnabled = true
        UxConfig.offlineMode = offline

        if (Engine.instance == null) {
            if (ContextHolder.instance == null) {
                ContextHolder.setInstance(ContextHolder())
            }
            val contextHolder = ContextHolder.instance!!
            if (SdkRegistry.instance == null) {
                SdkRegistry.setInstance(SdkRegistry())
            }
            val sdkRegistry = SdkRegistry.instance!!
            Engine.instance = Engine(contextHolder, sdkRegistry)
        }
        val engine = Engine.instance!!
        // The session config is created once, from the app host's screen router, and then reused
        // for every verification.
        var vt = engine.sessionConfig
        if (vt == null) {
            vt = TooltipEvent(engine.appHost.screenRouter)
            engine.sessionConfig = vt
        }

        // SettingsHandler exposes the response data. A missing settings object becomes an empty
        // JSONObject, so every opt call below falls back to its default.
        val settingsHandler = SettingsHandler(response, currentContext, vt, dispatcher)
        val sessionData = settingsHandler.data
        val json = sessionData.optJSONObject("settings") ?: JSONObject()

        // User opt-out of video recording
        var forceOptOut = false
        val prefs = settingsHandler.context?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
        // A local opt-out preference overrides whatever the server allows for video.
        if (prefs != null && prefs.getBoolean("opt_out_of_video_recording", false)) {
            forceOptOut = true
        }

        val globalVideoEnabled = sessionData.optBoolean("videoRecording", true)

        // RecordingState.videoEnabled is only raised here, never lowered.
        // UxConfig.videoRecordingEnabled receives the full result: videoRecording true with no
        // opt-out gives true, and any opt-out gives false.
        if (globalVideoEnabled && !forceOptOut) {
            RecordingState.videoEnabled = true
        }

        val writeFreq = json.optInt("dataWriteFrequency")
        // Only positive values replace the current frequency, so a missing field (0) keeps the
        // previous one.
        if (writeFreq > 0) {
            UxConfig.dataWriteFrequency = writeFreq
        }

        UxConfig.videoRecordingEnabled = !forceOptOut && globalVideoEnabled
        UxConfig.sessionLimitReached = json.optBoolean("subscriptionSessionLimitReached", false)

        // Screen actions are not tracked while touch exploration is on
        val touchesEnabled = json.optBoolean("screenAction", true)
        // Touch exploration is read from the system service through the handler's context, which
        // must be non-null here.
        val accessibilityManager = settingsHandler.context!!.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val isTalkBackActive = accessibilityManager.isTouchExplorationEnabled

        // Screen actions are enabled only when the server allows them and touch exploration is
        // off. For example, screenAction true with TalkBack active gives false.
        if (touchesEnabled && !isTalkBackActive) {
            UxConfig.screenActionEnabled = true
        } else {
            UxConfig.screenActionEnabled = false
        }

        // Encryption is on unless the server explicitly sends encrypt: false.
        UxConfig.encryptionEnabled = json.optBoolean("encrypt", true)

        if (Engine.instance == null) {
            if (ContextHolder.instance == null) {
                ContextHolder.setInstance(ContextHolder())
            }
            val contextHolder = ContextHolder.instance!!
            if (SdkRegistry.instance == null) {
                SdkRegistry.setInstance(SdkRegistry())
            }
            val sdkRegistry = SdkRegistry.instance!!
            Engine.instance = Engine(contextHolder, sdkRegistry)
        }
        // The touch tracker's switch is read from the settings key that
        // SettingsHandler.fragmentKey names, and it defaults to off.
        Engine.instance!!.touchTracker.enabled = json.optBoolean(settingsHandler.fragmentKey, false)

        // On stopRecording, the current app key is saved as killed_app_key and the base output
        // directory is removed.
        if (sessionData.optBoolean("stopRecording")) {
            if (Engine.instance == null) {
                if (ContextHolder.instance == null) {
                    ContextHolder.setInstance(ContextHolder())
                }
                val contextHolder = ContextHolder.instance!!
                if (SdkRegistry.instance == null) {
                    SdkRegistry.setInstance(SdkRegistry())
                }
                val sdkRegistry = SdkRegistry.instance!!
                Engine.instance = Engine(contextHolder, sdkRegistry)
            }
            val eng = Engine.instance!!
            val key2 = eng.prefs.config().appKey
            prefs?.edit()?.putString("killed_app_key", key2)?.apply()
            val p = RecordingUtils.baseOutputPath(true)
            val ff = File(p)
            AppContext.removeFile(ff)
        }

        val rage = json.optJSONArray("rage")
        // Array settings are copied by position and replaced only when present. optInt yields 0
        // for a missing slot, so [3,5] becomes {3,5,0}.
        if(rage!=null) Settings2.rageParams = intArrayOf(rage.optInt(0), rage.optInt(1), rage.optInt(2))
        
        val eventLimit = json.optJSONArray("eventLimit")
        if(eventLimit!=null) UxConfig.eventLimits = intArrayOf(eventLimit.optInt(0), eventLimit.optInt(1), eventLimit.optInt(2))

        val anr = json.optJSONArray("anr")
        if(anr!=null) UxConfig.anrSettings = intArrayOf(anr.optInt(0), anr.optInt(1))

        // URL handling
        sessionData.optString("domain")
        // optString gives an empty string for missing URLs. skipAppIcon is the inverse of appIcon,
        // so an absent appIcon means skip.
        UxConfig.deviceUrl = sessionData.optString("deviceUrl")
        UxConfig.sessionUrl = sessionData.optString("sessionUrl")
        UxConfig.miscUrl = sessionData.optString("misc")
        UxConfig.skipAppIcon = !sessionData.optBoolean("appIcon", false)
        UxConfig.s3Config = sessionData.optJSONObject("s3") ?: JSONObject()

        UxConfig.sessionDataFilters = json.optJSONArray("filtersDataSession")
        UxConfig.filters = json.optJSONArray("filters")

        json.optString("url")
        // Quality level 2 is used when the server omits videoQuality, combined with whether the
        // device counts as high end.
        settingsHandler.selectProfile(json.optInt("videoQuality", 2), Callbacks.isHighEnd())

        // A mobile data limit applies only when uploadNetwork is 2. uploadNetwork 1 with
        // mobileDataLimit 500 still stores 0.
        if (json.optInt("uploadNetwork", 1) == 2) {
            UxConfig.mobileDataLimit = json.optInt("mobileDataLimit", 0)
        } else {
            UxConfig.mobileDataLimit = 0
        }

        UxConfig.mobileDataDataOnly = json.optBoolean("mobileDataDataOnly", false)
        UxConfig.ignoreMobileDataLimitForData = json.optBoolean("ignoreMobileDataLimitForData", true)

        // The set is rebuilt on every verification. A TreeSet keeps the names sorted and drops
        // duplicates.
        UxConfig.ignoredActivities = TreeSet<String?>()
        val ignoredArray = json.optJSONArray("activitiesToIgnore")
        if (ignoredArray != null) {
            for (i in 0 until ignoredArray.length()) {
                try {
                    UxConfig.ignoredActivities.add(ignoredArray.get(i).toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        
        val responseHandler = settingsHandler.listener
        // videoPrivacy
        try {
             // A videoPrivacy array is applied as given. Without one, the whole settings object
             // goes to the default privacy handler. Errors are swallowed so the later settings
             // still load.
             val videoPrivacyArray = json.optJSONArray("videoPrivacy")
             val recordGesture = json.optBoolean("recordGestureForOccludedScreen", false)
             if (videoPrivacyArray != null) {
                 responseHandler.applyVideoPrivacy(videoPrivacyArray, recordGesture)
             } else {
                 responseHandler.applyDefaultVideoPrivacy(json, recordGesture) // pass settings obj
             }
        } catch (e: Exception) { e.printStackTrace() }

        // textfield
        try {
            // Each entry is reparsed from its string form. The last isDefault entry wins, "record"
            // entries are collected, and each "occludeTextFields" entry adds its own overlay at
            // once.
            val arr = json.optJSONArray("textFieldPrivacy")
            if (arr != null) {
                var defaultObj: JSONObject? = null
                val list = ArrayList<JSONObject>()
                for (i in 0 until arr.length()) {
                    val obj = JSONObject(arr.get(i).toString())
                    if (obj.optBoolean("isDefault", false)) {
                        defaultObj = obj
                    } else {
                        val rule = obj.optString("rule", "")
                        if (rule == "record") {
                            list.add(obj)
                        } else if (rule == "occludeTextFields") {
                            val occludeScreens = ArrayList<String?>()
                            val screensArr = obj.optJSONArray("screens")
                            if (screensArr != null) {
                                for (j in 0 until screensArr.length()) {
                                    // An unreadable screen name is skipped and the rest are still
                                    // read.
                                    try { occludeScreens.add(screensArr.getString(j)) } catch(e:JSONException){ e.printStackTrace()}
                                }
                            }
                            val builder = ScreenPage.Builder()
                            builder.screens(occludeScreens)
                            responseHandler.screenRouter.addOverlay(ScreenPage(builder))
                        }
                    }
                }
                // Record rules are applied only when a default entry exists. [default(A)] adds an
                // overlay for screens A, while [default(A), record(X)] calls
                // applyTextFieldRules([X]) and ignores A.
                if (defaultObj != null) {
                    if (list.isEmpty()) {
                        val defScreens = ArrayList<String?>()
                        val del = defaultObj.optJSONArray("screens")
                        if (del != null) {
                            for (j in 0 until del.length()) {
                                try { defScreens.add(del.getString(j)) } catch(e:JSONException){ e.printStackTrace()}
                            }
                        }
                        val builder = ScreenPage.Builder()
                        builder.screens(defScreens)
                        responseHandler.screenRouter.addOverlay(ScreenPage(builder)) // default
                    } else {
                        responseHandler.applyTextFieldRules(list)
                    }
                }
            }
        } catch (e: Exception) { e.printStackTrace() }

        json.optBoolean("upload_crashed_session", true)

        // serverSessionId comes from the response data. When it is missing it is empty, which
        // skips the history update below.
        UxConfig.serverSessionId = sessionData.optString("sessionId")
        UxConfig.recordAppLog = json.optBoolean("recordAppLog")
        UxConfig.bundleFiles = json.optBoolean("bundleFiles")

        // Session id history
        if (SessionStore.instance == null) {
             // The store is created once over the shared preferences file, which needs a non-null
             // context.
             SessionStore.instance = SessionStore(context!!.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)) 
        }
        val store = SessionStore.instance!!
        val currentId = UxConfig.serverSessionId
        // ids is a fixed-size array of recent session ids, oldest first.
        val ids = store.sessionIds
        // Looks up the session id recorded before the current one
        var vIndex = ids.size - 1
        var vFlag = false
        if (currentId == null) {
            ids[vIndex]
        } else {
             for(z in ids.indices) {
                 if(ids[z] == currentId) {
                     vIndex = z
                     vFlag = true
                 }
             }
             if(vFlag) vIndex--
             ids.getOrElse(vIndex) { "" }
        }

        // Scans for the current id. If it is found, the array is saved unchanged. Otherwise the
        // oldest entry is dropped and the id is appended, so ["a","b","c"] plus "d" becomes
        // ["b","c","d"].
        if (currentId != null && currentId.isNotEmpty()) {
            var index = 0
            while (true) {
                val storePrefs = store.preferences
                if (index >= ids.size) {
                    // Drops the oldest id and appends the new one
                    val last = ids.size - 1
                    if (last >= 0) {
                        // System.arraycopy handles overlapping ranges within the same array, so
                        // shifting left by one is well defined.
                        System.arraycopy(ids, 1, ids, 0, last)
                    }
                    ids[last] = ""
                    ids[ids.size - 1] = currentId
                    val history = JSONArray()
                    for (id in ids) {
                        history.put(id)
                    }
                    // commit writes synchronously, so the history is on disk before recording
                    // starts.
                    storePrefs.edit().putString("last_session_id", history.toString()).commit()
                    break
                }
                if (currentId == ids[index]) {
                    val history = JSONArray()
                    for (id in ids) {
                        history.put(id)
                    }
                    storePrefs.edit().putString("last_session_id", history.toString()).commit()
                    break
                }
                index++
            }
        }

        // Start Recording
        SessionFlags.sessionVerified = true
        // The service starts only after sessionVerified is set, so code that checks the flag sees
        // a verified session.
        settingsHandler.serviceHandler.start()

        if (Engine.instance == null) {
            if (ContextHolder.instance == null) {
                ContextHolder.setInstance(ContextHolder())
            }
            val contextHolder = ContextHolder.instance!!
            if (SdkRegistry.instance == null) {
                SdkRegistry.setInstance(SdkRegistry())
            }
            val sdkRegistry = SdkRegistry.instance!!
            Engine.instance = Engine(contextHolder, sdkRegistry)
        }
        val engine2 = Engine.instance!!
        // Every registered session-id listener is told about the success before the engine starts.
        engine2.sessionIdProvider.listeners.forEach {
            AppContext.getAppContext()
            it.onVerificationSucceeded()
        }

        // Engine Start
        try {
            if (Engine.instance == null) {
                if (ContextHolder.instance == null) {
                    ContextHolder.instance = ContextHolder()
                }
                val contextHolder = ContextHolder.instance!!
                if (SdkRegistry.instance == null) {
                    SdkRegistry.instance = SdkRegistry()
                }
                val sdkRegistry = SdkRegistry.instance!!
                Engine.instance = Engine(contextHolder, sdkRegistry)
            }
            val eng = Engine.instance!!
            // An exception here is ignored, including a failed cast when there is no current
            // Activity, so the icon and app-key steps still run.
            eng.start()

            // Fragment Callbacks
            FragmentHelper.registerFragmentCallbacks(AppContext.getCurrentActivity() as Activity)
        } catch(e: Exception) {}

        // Icon
        if (sessionData.has("appIcon") && !UxConfig.skipAppIcon) {
            // Draws the launcher icon at its intrinsic size into an ARGB bitmap, then writes it as
            // a quality-100 PNG named icon.png in the session folder.
            val ai = context!!.packageManager.getApplicationIcon(context.applicationInfo)
            val path = RecordingUtils.buildOutputPath(UxConfig.sessionPrefix, true)
            val f = File(path, "icon.png")
            try {
                val w = ai.intrinsicWidth
                val h = ai.intrinsicHeight
                val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                ai.setBounds(0, 0, w, h)
                ai.draw(canvas)
                FileOutputStream(f).use { fos ->
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }
            } catch (e: IOException) {
                Logging.tag("IconSender")
            }
            // The upload is attempted even when writing the PNG raised an IOException.
            ExtensionListener().upload(context, f)
        }

        // Save App Key
        try {
            // The app key is appended only if new and saved comma-joined, so ["k1"] plus "k2" is
            // stored as "k1,k2".
            val list = AppKeyStorage.getAppKeys()
            if (!list.contains(appKey)) list.add(appKey)
            AppKeyPersister.save(TextUtils.join(",", list))
        } catch(e: Exception) {
             val ep = HashMap<String?, String?>()
             // The event name becomes "[ EXCEPTION ]". The failing site and the exception message
             // go along as parameters.
             val msg = "[ #event# ]".replace("#event#", "EXCEPTION")
             ep["site_of_error"] = "AppKeyStorage::saveAppKey()"
             ep["reason"] = e.message
             ErrorReporter.trackEvent(msg, ep)
        }
    }

    /**
     * Interprets the server's verification answer and dispatches to success or failure. The
     * progress flags are always cleared at the end, even when the state is 2 or an exception
     * occurs.
     */
    fun handleVerificationResponse(response: JSONObject, appKey: String, offline: Boolean) {
        if (verificationState.state != 2) { // not cancelled
            try {
                // A response without status counts as success.
                var isOk = response.optBoolean(statusKey, true)

                // Purge
                if (response.optBoolean(purgeKey, false)) {
                    // A purge calls the same helper that later deletes pending sessions, but
                    // passes false instead of true.
                    com.uxcam.a_2.a_3.c(false)
                }

                // Verify Limits (Offline Mode)
                val verifyLimitsObj = response.optJSONObject(verifyLimitsKey)
                if (verifyLimitsObj != null) {
                    // A verifyLimits object overrides status: when LimitChecker.check returns
                    // true, the verification is treated as failed even if status was true.
                    isOk = !LimitChecker.check(verifyLimitsObj, context)
                }

                // Analytics
                val params = HashMap<String?, String?>()
                // The analytics event records the final outcome after any limit override, plus
                // whether verification was offline.
                params.put("verificationStatus", isOk.toString())
                params.put("offline", offline.toString())
                ErrorReporter.trackEvent("verificationSuccess", params)

                // Logs
                if (response.optBoolean(cancelLogsKey, false)) {
                    // The server either cancels internal logging, or it is recorded as still
                    // enabled and the debug-log preference is set to true.
                    ErrorReporter.cancelInternalLogs(context)
                } else {
                    val p = HashMap<String?, String?>()
                    p.put("cancelInternalLogs", false.toString())
                    ErrorReporter.trackInternalEvent("enableOrDisableInternalLogs", p)
                    context!!.getSharedPreferences("UXCamLog", Context.MODE_PRIVATE).edit().putBoolean("enableDebugLog", true).apply()
                }

                if (response.has("logLevel")) {
                    // The level is kept in memory and in the log preferences file so it survives
                    // restarts.
                    val level = response.optInt("logLevel")
                    UxConfig.logLevel = level
                    context!!.getSharedPreferences("UXCamLog", Context.MODE_PRIVATE).edit().putInt("logLevel", level).apply()
                }

                // Only one of the two callbacks runs, and the pending-upload step below runs after
                // either of them.
                if (isOk) {
                    onVerificationSucceeded(response, appKey, offline)
                } else {
                    onVerificationFailed(response)
                }

                // Pending Uploads
                if (verifyLimitsObj == null) {
                    SessionSender(AppContext.getAppContext()).uploadPending()
                } else {
                    val deleteP = verifyLimitsObj.optBoolean(deletePendingKey, false)
                    val uploadP = verifyLimitsObj.optBoolean(uploadPendingKey, true)
                    if (deleteP) {
                        com.uxcam.a_2.a_3.c(true)
                    }
                    if (uploadP) {
                        SessionSender(AppContext.getAppContext()).uploadPending()
                    }
                }

            } catch (e: Exception) {
                // An exception anywhere above skips the remaining steps, including the chosen
                // callback, and is only logged.
                Logging.tag(logTag)
                Logging.tag(logTag)
                e.printStackTrace()
            }
        }
        // Clearing both flags lets a new verification begin, whatever happened above.
        SessionFlags.verificationInProgress = false
        verificationState.busy = false
    }
}
