/*
 * Starts and configures a session-recording SDK inside an Android app by copying a UxCamConfig
 * into the config repository, logging the enabled flags and registering an activity lifecycle
 * handler. startApplication registers that handler directly; startSession goes through autoStart,
 * which picks a process-based or activity-based handler depending on whether the manifest declares
 * the androidx process lifecycle initializer. ensureGraph creates the ContextHolder, SdkRegistry
 * and AppContainer singletons on first use, and later calls reuse them. A sessionStarted flag on
 * the session state lets only the first start register callbacks. checkPreconditions,
 * verifySession and loadAppKey are separate entry points: they validate the environment, verify
 * the app key online or offline, and load the key from manifest meta-data.
 */
package app.media

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.uxcam.service.HttpPostService
import com.uxcam.start.AppInBackgroundObserver
import app.widget.CompatUtils
import config.UxCamConfig
import device.DeviceIds
import context.AppContext
import hooks.StartupHooks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import registry.SdkRegistry
import appcontext.ContextHolder
import session.SessionFlags
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.text.ParseException

/**
 * The constructor takes concrete implementations, so the casts back to those Impl types in the
 * methods below succeed for the objects passed here.
 */
class UXCamStarter(
    sessionState: SessionStateImpl,
    val application: Application,
    configRepository: UXConfigRepositoryImpl,
    starterDeps: ActivityTracker,
    val lifecycleDeps: FragmentHelper,
    sessionDeps: SessionDepsImpl,
    val environment: RecordingUtils,
) {
    /**
     * These properties re-type the constructor arguments as interfaces; sessionState and
     * configRepository are cast back to their Impl types wherever the methods use them.
     */
    val sessionState: SessionState = sessionState
    val configRepository: UXConfigRepository = configRepository
    val starterDeps: StarterDependencies = starterDeps
    val sessionDeps: SessionDeps = sessionDeps

    companion object {
        /**
         * Adds an AndroidLogger to the shared logging tree list and sets the default tag.
         */
        @JvmStatic
        fun plantLogger() {
            // Returns at once if the flag read here is already true, and sets it before planting,
            // so while it stays set repeated calls add no second tree.
            if (com.uxcam.a_2.l) return
            com.uxcam.a_2.l = true
            val tree = AndroidLogger()
            // This identity check against the root logger throws rather than letting the root
            // forward to itself.
            if (tree === Logging.soul) {
                throw IllegalArgumentException("Cannot plant Timber into itself.")
            }
            val trees = Logging.trees
            // Adds to the list under its lock and rebuilds treeArray in the same block, so the
            // array snapshot always matches the list.
            synchronized(trees) {
                trees.add(tree)
                Logging.treeArray = trees.toTypedArray()
            }
            Logging.tag("UXCam")
        }
    }

    /**
     * Returns the process-wide ContextHolder, creating and installing one first if none is set.
     */
    private fun contextHolder(): ContextHolder {
        if (ContextHolder.getInstance() == null) {
            ContextHolder.setInstance(ContextHolder())
        }
        return ContextHolder.getInstance()!!
    }

    // Creates the shared container on first use.
    private fun ensureGraph(): AppContainer {
        // Builds the container only when none exists, first making sure the ContextHolder and
        // SdkRegistry singletons exist; later calls return the same container without touching
        // those singletons.
        if (AppContainer.instance == null) {
            val holder = contextHolder()
            if (SdkRegistry.getInstance() == null) {
                SdkRegistry.setInstance(SdkRegistry())
            }
            val registry = SdkRegistry.getInstance()!!
            AppContainer.instance = AppContainer(holder, registry)
        }
        return AppContainer.instance!!
    }

    /**
     * Copies the seven config fields into the repository's config before logConfigFlags reads it,
     * so the log shows the new values. The session then starts with no activity, and occlusions
     * are added through the screen router afterward. Only NullPointerException is caught; other
     * exceptions reach the caller.
     */
    fun startWithConfig(config: UxCamConfig) {
        try {
            val uxConfig = (configRepository as UXConfigRepositoryImpl).getUXConfig()
            uxConfig.appKey = config.appKey
            uxConfig.automaticScreenNameTagging = config.automaticScreenNameTagging
            uxConfig.multiSessionRecord = config.multiSessionRecord
            uxConfig.crashHandling = config.crashHandling
            uxConfig.honorFlagSecure = config.honorFlagSecure
            uxConfig.environment = config.environment
            uxConfig.enableIntegrationLogging = config.enableIntegrationLogging
            logConfigFlags()
            val holder = contextHolder()
            holder.screenshotSettings()
            startSession(null, isInitCall = false)
            for (occlusion in config.occlusions) {
                holder.getScreenRouter().addOverlay(occlusion)
            }
            val settings = holder.screenshotSettings()
            val honorFlagSecure = config.honorFlagSecure
            // A null honorFlagSecure leaves the existing screenshot setting unchanged.
            if (honorFlagSecure != null) {
                settings.honorFlagSecure = honorFlagSecure
            }
            LogUtil.writeLog(1, 1, "Integration log enabled")
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Performs the same field copy as startWithConfig but passes the activity to startSession, so
     * autoStart can track it at once; no occlusions or honorFlagSecure screenshot setting are
     * applied here.
     */
    fun startWithConfigAndActivity(config: UxCamConfig, activity: Activity) {
        try {
            val uxConfig = (configRepository as UXConfigRepositoryImpl).getUXConfig()
            uxConfig.appKey = config.appKey
            uxConfig.automaticScreenNameTagging = config.automaticScreenNameTagging
            uxConfig.multiSessionRecord = config.multiSessionRecord
            uxConfig.crashHandling = config.crashHandling
            uxConfig.honorFlagSecure = config.honorFlagSecure
            uxConfig.environment = config.environment
            uxConfig.enableIntegrationLogging = config.enableIntegrationLogging
            logConfigFlags()
            contextHolder().screenshotSettings()
            startSession(activity, isInitCall = false)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the key as an override in the repository, then takes the startApplication path rather
     * than startSession.
     */
    fun startWithKey(activity: Activity, key: String) {
        (configRepository as UXConfigRepositoryImpl).setAppKeyOverride(key)
        startApplication(activity)
    }

    /**
     * applyStartupConfig stands in for the field-by-field copy used elsewhere. Occlusions are
     * added only after startApplication returns, and any exception is caught and printed.
     */
    fun startWithActivityConfig(activity: Activity, config: UxCamConfig) {
        try {
            (configRepository as UXConfigRepositoryImpl).applyStartupConfig(config)
            contextHolder().screenshotSettings()
            startApplication(activity)
            config.occlusions.forEach { contextHolder().getScreenRouter().addOverlay(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers an ActivityLifecycleHandler directly, without the manifest check that autoStart
     * performs. Because of the sessionStarted flag it runs once per state object: a second call,
     * or a call after autoStart set the flag on the same object, returns immediately.
     */
    fun startApplication(activity: Activity) {
        (sessionState as SessionStateImpl).apply {
            if (sessionStarted) return
            plantLogger()
            // The flag is set before the handler is built, so a re-entrant call during setup also
            // returns early.
            sessionStarted = true

            val viewModel = ensureGraph().getUploadController()
            val handler = ActivityLifecycleHandler(
                initialResume = false,
                viewModel,
                this@UXCamStarter.sessionState, lifecycleDeps, this@UXCamStarter.sessionDeps,
            )
            listener = handler
            (handler.deps as SessionDepsImpl).attach(activity)
            // The handler was just built with initialResume false, so the else branch runs and
            // reports the passed activity as started, because registering callbacks afterward does
            // not replay events for an activity that is already running.
            if (handler.initialResume) handler.initialResume = false else handler.onStartActivity(activity)

            handler.active = false
            activity.application.registerActivityLifecycleCallbacks(handler)

            // Adding an observer to the process lifecycle must happen on the main thread, hence
            // the launch on Dispatchers.Main; the observer is attached asynchronously, after this
            // method returns.
            CoroutineScope(Dispatchers.Main).launch {
                ProcessLifecycleOwner.get().lifecycle.addObserver(AppInBackgroundObserver(this@UXCamStarter.sessionState))
            }
        }
    }

    /**
     * Reports a start event carrying isInitCall, then hands the tracker and the application to
     * autoStart; isInitCall becomes autoStart's sessionFlag, which decides whether a resume is
     * forced.
     */
    fun startSession(activity: Activity?, isInitCall: Boolean) {
        plantLogger()

        com.uxcam.a_2.a_3.d()
        val fields = HashMap<String, String>()
        // The event name is substituted into the template, giving it wrapped in square brackets
        // with a space on each side; fields carries fromStartNewSession as "true" or "false".
        val event = "[ #event# ]".replace("#event#", "startUXCam")
        fields["fromStartNewSession"] = isInitCall.toString()
        ErrorReporter.report(event, fields)
        Logging.tag("startWithKeyCalled")
        val tracker = starterDeps as ActivityTracker
        // AppContext.appContext() must return the Application object itself for this cast to
        // succeed.
        val app = AppContext.appContext() as Application
        autoStart(activity,
            ctx = tracker,
            app = app,
            sessionFlag = isInitCall)
    }

    /**
     * Registers a lifecycle handler once per session state, then makes sure the current activity
     * is tracked; the session state used here is ctx.activityStack, not this.sessionState.
     */
    private fun autoStart(
        initialActivity: Activity?,
        ctx: ActivityTracker,
        app: Application,
        sessionFlag: Boolean,
    ) {
        val sessionState = ctx.activityStack as SessionStateImpl

        if (!sessionState.sessionStarted) {
            sessionState.sessionStarted = true

            Logging.tag("UXCamStarterImpl")

            // initialStart is true only when the caller passed an activity, and it seeds the
            // handler's initialResume.
            val initialStart = initialActivity != null
            // Looks for the ProcessLifecycleInitializer entry of androidx.startup in the manifest.
            val hasLifecycle = try {
                val packageManager = app.packageManager
                val packageName = app.packageName
                // providers is null when the package declares none, which the elvis turns into
                // false; a missing package also gives false, so the fallback branch runs.
                val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers
                providers?.any { info ->
                    if (info.name == "androidx.startup.InitializationProvider") {
                        val providerInfo = packageManager.getProviderInfo(
                            ComponentName(packageName, info.name),
                            PackageManager.GET_META_DATA,
                        )
                        val metaData = providerInfo.metaData
                        metaData != null && metaData.containsKey("androidx.lifecycle.ProcessLifecycleInitializer")
                    } else {
                        false
                    }
                } ?: false
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

            // When the initializer is present, ProcessLifecycleOwner receives real process events,
            // so the process-based handler is used together with a background observer added on
            // the main thread.
            if (hasLifecycle) {
                StartupHooks.beforeRegister(ctx)

                val stats = ensureGraph().getStats()
                val handler = ProcessLifecycleHandler(
                    initialResume = initialStart,
                    ctx.activityStack, ctx.lifecycleCallback, ctx.windowHook, stats,
                )
                sessionState.listener = handler
                app.registerActivityLifecycleCallbacks(handler)

                CoroutineScope(Dispatchers.Main).launch {
                    ProcessLifecycleOwner.get().lifecycle.addObserver(AppInBackgroundObserver(ctx.activityStack))
                }
            } else {
                // Without the initializer, a setup hint is logged and the activity-based handler
                // is used; this branch adds no background observer.
                Logging.tag("UXCam")
                    .info(
                        """
            androidx.lifecycle.ProcessLifecycleInitializer not found, falling back to legacy approach. 
            For improved app lifecycle detection, Please ensure that you have:
            <provider
                android:name="androidx.startup.InitializationProvider"
                android:authorities="$\{applicationId}.androidx-startup"
                tools:node="merge" >
                <meta-data 
                    android:name="androidx.lifecycle.ProcessLifecycleInitializer"
                    android:value="androidx.startup"/>
            </provider>
            under InitializationProvider in your AndroidManifest.xml
            """.trimIndent()
                    )

                Logging.tag("UXCam").info("UXCam 3.6.37[604] : session data sent successfully")

                StartupHooks.beforeRegister(ctx)
                // SdkSettings.sessionFlag is cleared only on this fallback path.
                SdkSettings.sessionFlag = false

                val vm = ensureGraph().getUploadController()
                val handler = ActivityLifecycleHandler(
                    initialResume = initialStart,
                    vm,
                    ctx.activityStack, ctx.lifecycleCallback, ctx.windowHook,
                )

                sessionState.listener = handler

                app.registerActivityLifecycleCallbacks(handler)
            }
        }

        // Falls back to the activity that AppContext holds as current; both may be null, and then
        // no activity is started below.
        val firstActivity = initialActivity ?: AppContext.currentActivity.get()

        // This runs only for a session-flag call and only if the flag read here or hasResumed is
        // set. If the listener has pending work, hasResumed is reset and the window callback is
        // attached now; otherwise a ResumeActivityAction is queued for when the listener is ready.
        // The !! relies on a listener having been set on this state, as the registration above
        // does.
        if (sessionFlag && (com.uxcam.a_2.k || sessionState.hasResumed)) {
            val listener = sessionState.listener!!
            if (listener.pendingCount() > 0) {
                sessionState.hasResumed = false
                ctx.attachWindowCallback(firstActivity, true)
            } else {
                listener.whenReady(ResumeActivityAction(ctx))
            }
        }
        // Any known activity clears hasResumed, so a later session-flag call forces a resume only
        // if something sets the flag again.
        if (firstActivity != null) sessionState.hasResumed = false

        val registeredListener = sessionState.listener
        // Only a listener that implements SessionCallbacks is told about the activity, and this
        // happens on every call, including calls made after the handler was already registered.
        if (firstActivity != null && registeredListener is SessionCallbacks) {
            registeredListener.onStartActivity(firstActivity)
        }
    }


    /**
     * Records every failed check in preCondFailed and throws one Exception at the end, so all
     * checks run and log even after one fails. A null application skips the manifest service
     * check, because pm is then null.
     */
    @SuppressLint("WrongConstant")
    @Throws(Exception::class)
    fun checkPreconditions(application: Application?) {
        Logging.tag("UXCamStarterImpl")

        var preCondFailed = false
        val pm = application?.packageManager

        if (pm != null) {
            try {
                // Checks only that the service is declared in the manifest; a
                // NameNotFoundException marks the check as failed.
                pm.getServiceInfo(
                    ComponentName(application!!.packageName, HttpPostService::class.java.name),
                    PackageManager.GET_SERVICES,
                )
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()

                Logging.tag("UXCam 3.6.37[604]").info("HttpPostService service not included in project's manifest")
                preCondFailed = true
            }
        }

        val repository = configRepository as UXConfigRepositoryImpl
        // A null or empty app key fails the check.
        if (repository.getUXConfig().appKey != null) {
            val appKey: String = repository.getUXConfig().appKey
            if (appKey.isEmpty()) {
                preCondFailed = true
            }
        } else {
            preCondFailed = true
        }
        try {
            // Missing permissions and an exception during the permission check both count as a
            // failure.
            if (!AppContext.hasPermissions(AppContext.requiredPermissions)) {
                preCondFailed = true
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            ex.message
            preCondFailed = true
        }

        val perms = AppContext.requiredPermissions

        // Free space on the data directory is available blocks times block size. For example,
        // 25,600 blocks of 4,096 bytes give 104,857,600 bytes, exactly 100.0 MB, which passes;
        // 25,599 blocks give about 99.996 MB, which fails.
        val externalStoragePathLocation = Environment.getDataDirectory()
        val externalStat = StatFs(externalStoragePathLocation.path)
        val externalStartblockSize = externalStat.blockSizeLong
        val externalStatvailableBlocks = externalStat.availableBlocksLong

        val availableBytes = externalStatvailableBlocks * externalStartblockSize
        val megAvailable = availableBytes / (1024.0f * 1024.0f)

        if (megAvailable < 100.0f) {
            Logging.tag("UXCam 3.6.37[604]").info("Unable to start session due to lack of storage")
            preCondFailed = true
        }

        if (preCondFailed) {
            throw Exception("Pre-Condition validation failed")
        }
    }

    // Logs each enabled configuration flag
    fun logConfigFlags() {
        // Each flag is logged inside its own try, so a failure in one call does not stop the rest;
        // every message goes through logIntegration, which drops it unless integration logging is
        // on.
        val config = (configRepository as UXConfigRepositoryImpl).getUXConfig()
        val automaticScreenNameTagging = config.automaticScreenNameTagging
        val tag = LogTags.tag(1)

        if (automaticScreenNameTagging) {
            try {
                logIntegration(tag, "AutomaticScreenNameTagging has been enabled.")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // multiSessionRecord is an integer here, and only the value 1 is logged as enabled.
        if (config.multiSessionRecord == 1) {
            try {
                logIntegration(tag, "MultiSessionRecord has been enabled.")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (config.crashHandling) {
            try {
                logIntegration(tag, "CrashHandling has been enabled.")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (config.honorFlagSecure) {
            try {
                logIntegration(tag, "HonorFlagSecure has been enabled.")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (config.improvedScreenCapture) {
            try {
                logIntegration(tag, "ImprovedScreenCapture has been enabled.")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // isNullOrEmpty treats a missing occlusion list and an empty one alike, and logs neither.
        if (!config.occlusions.isNullOrEmpty()) {
            try {
                logIntegration(tag, "Occlusion has been enabled.")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (config.environment != null) {
            val environment = "Environment: ${config.environment}"
            try {
                logIntegration(tag, environment)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the integration-logging flag through the container's prefs rather than
     * configRepository, and writes to Logcat only when that flag is set and LogLevels.ordinal(1)
     * returns 0.
     */
    private fun logIntegration(tag: String, message: String) {
        if (ensureGraph().getPrefs().getUXConfig().enableIntegrationLogging && LogLevels.ordinal(1) == 0) {
            Log.i(tag, message)
        }
    }

    /**
     * Clears the previous verification result, then verifies the key online or, without network,
     * hands it to the dispatcher. Online, it builds a parameter object for the log message and
     * sends a verification request only when no cached settings for this key pass the limit check.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class, ParseException::class, JSONException::class)
    fun verifySession(appKey: String) {
        SdkSettings.verificationResult = null

        val context = application
        val isNetworkAvailable = CompatUtils.isNetworkConnected(context)
        val recordingUtils = environment
        val apiKey = appKey

        if (isNetworkAvailable) {
            val containerReadOnly = context

            val requestOptions = VerifyRequestOptions()
            val requestPayloadReadOnly = SessionData(context, recordingUtils, configRepository)
            val okHttpReadOnly = HttpClientHolder()
            val httpClientReadOnly = NetworkHolder(okHttpReadOnly)

            val sessionRepositoryReadOnly = VerificationRepository(
                containerReadOnly,
                requestPayloadReadOnly,
                httpClientReadOnly,
                requestOptions,
            )
            val limitsReadOnly = LimitChecker()
            val requestBody = requestPayloadReadOnly.requestBody

            val sessionStateImpl = AppContainer.getInstance().getSessionIdProvider()
            val causeReadOnly = AppContainer.getInstance().getCaptureHub()

            val progressDelegate = SessionVerifier(
                containerReadOnly,
                requestBody,
                sessionStateImpl,
                causeReadOnly,
                limitsReadOnly,
            )
            val placement = VerificationDispatcher(context, progressDelegate)

            val baseParams = JSONObject()
            baseParams.put("appKey", apiKey)
            baseParams.put("appVersion", AppContext.getVersionInfo(containerReadOnly).first)
            // buildIdentifier is used when it is non-empty; null or an empty string falls back to
            // the package name.
            val buildId = SdkSettings.buildIdentifier?.takeIf { it.isNotEmpty() }
                ?: containerReadOnly.applicationInfo.packageName
            baseParams.put("buildIdentifier", buildId)
            baseParams.put("deviceId", DeviceIds.deviceId(containerReadOnly))
            baseParams.put("deviceModelName", Build.MODEL)
            baseParams.put(
                "deviceType",
                if (DeviceIds.isTablet(containerReadOnly)) "Tablet" else "Phone",
            )
            baseParams.put("environment", RecordingUtils.getBuildType(containerReadOnly))
            baseParams.put("osVersion", Build.VERSION.RELEASE)
            baseParams.put("platform", "android")
            baseParams.put("sdkVersion", "3.6.37")
            baseParams.put("sdkVersionNumber", "604")
            // Both counts read the same preferences file, and a missing key counts as 0.
            val sessionPrefs = containerReadOnly.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
            baseParams.put(
                "sessionsRecordedOnDevice",
                if (sessionPrefs == null) 0 else sessionPrefs.getInt("recorded_session_count", 0),
            )
            val videoPrefs = containerReadOnly.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
            baseParams.put(
                "videosRecordedOnDevice",
                if (videoPrefs == null) 0 else videoPrefs.getInt("recorded_video_count", 0),
            )

            val preVerificationMessage =
                "Session Verification for Application key initiated with Request Parameters: $baseParams"

            try {
                if (ensureGraph().getPrefs().getUXConfig().enableIntegrationLogging) {
                    Log.i(LogTags.tag(2), preVerificationMessage)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val jobToken = ensureGraph().getSessionIdProvider()
            val graph = ensureGraph()
            // The screen source is created lazily on the container.
            if (graph.screenSource == null) {
                graph.screenSource = ScreenSource(0)
            }
            val screenConsentCons = graph.screenSource!!
            val cachedCode = try {
                val pref = containerReadOnly.getSharedPreferences(
                    "UXCamPreferences",
                    Context.MODE_PRIVATE,
                )
                // Cached settings are stored per key under "settings_" followed by the key's
                // hashCode; a missing entry, a missing verifyLimits object or malformed JSON all
                // yield false, which leads to a network request.
                val key = "settings_" + apiKey.hashCode()
                val jsonStr = if (pref == null) "" else pref.getString(key, null)
                if (jsonStr != null) {
                    val settings = JSONObject(jsonStr)
                    val limits = settings.optJSONObject("verifyLimits")
                    if (limits != null) {
                        LimitChecker.withinLimits(limits, containerReadOnly)
                    } else false
                } else false
            } catch (e: JSONException) {
                e.printStackTrace()
                false
            }

            // When the cached limits pass, no request is sent; otherwise the job token is marked
            // pending and startVerification runs with the built request.
            if (!cachedCode) {
                SessionFlags.startedOnLaunch = true
                jobToken.verificationPending = true

                val request = VerificationRequest(
                    containerReadOnly,
                    apiKey,
                    progressDelegate,
                    placement,
                    jobToken,
                    screenConsentCons,
                )
                sessionRepositoryReadOnly.startVerification(request, apiKey, null)
            }
        } else {
            // Offline, no verification request is sent; the verifier is passed straight to
            // VerificationDispatcher.dispatch together with the key.
            val requestPayloadReadOnly = SessionData(context, recordingUtils, configRepository)

            val okHttpClientBuilder = okhttp3.OkHttpClient.Builder()
            okHttpClientBuilder.cache(null)
            okHttpClientBuilder.build()

            val limitsReadOnly = LimitChecker()
            val requestBody = requestPayloadReadOnly.requestBody
            val sessionStateImpl = AppContainer.getInstance().getSessionIdProvider()
            val causeReadOnly = AppContainer.getInstance().getCaptureHub()

            val progressDelegate = SessionVerifier(
                context,
                requestBody,
                sessionStateImpl,
                causeReadOnly,
                limitsReadOnly,
            )
            VerificationDispatcher(context, progressDelegate).dispatch(apiKey)
        }
    }

    /**
     * Only when no key is configured, this reads the app-key manifest meta-data: an Int such as
     * 12345 becomes "12345", a String is used as is, and any other type gives null. The result is
     * stored as the override.
     */
    fun loadAppKey() {
        val config = configRepository as UXConfigRepositoryImpl

        if (config.getUXConfig().appKey == null) {
            val appContext = application
            val requiredPermissions = AppContext.requiredPermissions
            val rawKey: String? = try {
                val ai = appContext.packageManager.getApplicationInfo(
                    appContext.packageName,
                    PackageManager.GET_META_DATA,
                )
                val any = ai.metaData.get("uxcam_app_key")
                if (any is Int) any.toString() else if (any is String) any else null
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            config.setAppKeyOverride(rawKey)
        }

        val state = sessionState as SessionStateImpl
        // A recordingState of 2 is reset to 0; any other value is left unchanged.
        if (state.recordingState == 2) state.recordingState = 0
        Logging.tag("UXCamStarterImpl")
        config.getUXConfig()
    }
}
