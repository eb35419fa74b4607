/*
 * Acts as a process-wide service locator. InstanceHolder.get makes sure a ContextHolder and an
 * SdkRegistry exist, running Bootstrapper.init when the registry is absent, and then builds one
 * AppContainer from them. Each getter creates its component on the first call, stores it in a
 * public field and returns that same object afterwards, so a field already set is reused rather
 * than rebuilt. Getters pull their dependencies through other getters, so asking for the upload
 * controller or capture hub can build most of the graph. Shared pieces such as the pipeline,
 * clock, frame counter and rage detector are created once. start() switches the pipeline on and
 * may launch an ANR watchdog.
 */
package app.media;

import android.app.Application;
import android.os.Build;
import app.coroutines.CoroutineSupport;
import app.screen.router.ScreenRouter;
import app.util.ThrowableUtils;
import app.voice.ModernMetadata;
import bootstrap.Bootstrapper;
import config.ConfigSnapshot;
import context.AppContext;
import events.EventSender;
import app.gesture.GestureListener;
import appcontext.ContextHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import registry.SdkRegistry;

public final class AppContainer {
    /**
     * Cached singleton, filled by InstanceHolder.get on first use and returned unchanged on every
     * later call.
     */
    public static AppContainer instance;
    public final ContextHolder appHost;
    public EventQueue eventQueue;
    public final Lazy lazyRecorder;
    public final Lazy lazyDebugLog;
    public TapHandlerImpl captureSession;
    public FrameSource frameSource;
    public Pipeline pipeline;
    public Uploader uploader;
    public final UtteranceHelp frameQueue;
    public FragmentHelper eventCache;
    public ActivityTracker sessionStore;
    public TooltipEvent sessionConfig;
    public final Lazy lazyDeviceInfo;
    public UploadController uploadController;
    public SessionManager captureHub;
    public ConfigHolder prefs;
    public SessionIdProvider sessionIdProvider;
    public RecordingEngine recordingEngine;
    public final FragmentUtils buffer;
    public FragmentCallbacks uploadWorker;
    public ClockProvider clockProvider;
    public ScreenshotScheduler screenshotScheduler;
    public com.uxcam.a_2 uxCam;
    public RecordingUtils settings;
    public ScreenSource screenSource;
    public FlagHolder touchTracker;
    public UXCamStarter sessionManager;
    public EventSender gestureRecorder;
    public RageGestureTracker rageClickDetector;

    public final SdkRegistry configSource;
    public TooltipCallback frameCounter;
    public VerifyEndpoints eventTracker;
    public Stats stats;
    public AnrWatchdog anrWatchdog;

    /**
     * Builds the singleton lazily, creating the context holder and bootstrapping the registry
     * first when either is still missing, so the constructor always gets non-null arguments.
     */
    public static final class InstanceHolder {
        public static AppContainer get() {
            if (instance == null) {
                if (ContextHolder.get() == null) {
                    ContextHolder.setInstance(new ContextHolder());
                }
                ContextHolder host = ContextHolder.get();
                Intrinsics.checkNotNull(host);
                // Bootstrapper.init is expected to populate SdkRegistry; the checkNotNull that
                // follows throws if it did not.
                if (SdkRegistry.get() == null) {
                    Bootstrapper.init();
                }
                SdkRegistry registry = SdkRegistry.get();
                Intrinsics.checkNotNull(registry);
                instance = new AppContainer(host, registry);
            }
            AppContainer container = instance;
            Intrinsics.checkNotNull(container);
            return container;
        }
    }

    public static final AppContainer getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Only frameQueue and buffer are built eagerly; the three Lazy fields defer their work until
     * their value is first read.
     */
    public AppContainer(ContextHolder host, SdkRegistry configSource) {
        this.appHost = host;
        this.configSource = configSource;
        ThrowableUtils.tagForObject(this);
        this.frameQueue = new UtteranceHelp();
        this.buffer = new FragmentUtils();

        // Gesture dispatcher is built on first access
        this.lazyRecorder = LazyKt.lazy(new Function0<GestureDispatcher>() {
            @Override
            public GestureDispatcher invoke() {
                // Reuses the rage detector if getRecordingEngine already made it, or creates it
                // here and stores it in the shared field, so whichever path runs first produces
                // the single instance both use.
                GestureListener listener = configSource.getGestureListener();
                var session = getCaptureSession();
                if (rageClickDetector == null) {
                    // params[0] is passed through unchanged, params[1] is divided by 1000 (e.g.
                    // 2000 becomes 2.0f), and params[2] is converted with unit 5, millimetres in
                    // TypedValue, into whole pixels using the display metrics.
                    int[] params = Settings2.rageParams;
                    float dur = (float) (params[1] / 1000.0f);
                    int radiusPx = (int) android.util.TypedValue.applyDimension(5, params[2],
                            AppContext.getContext().getResources().getDisplayMetrics());
                    Logging.LogHandler eventStore = Logging.forTag("rageClickDetector");
                    eventStore.getClass();
                    rageClickDetector = new RageGestureTracker(params[0], dur, radiusPx);
                }
                var rage = rageClickDetector;
                return new GestureDispatcher(listener, session, rage);
            }
        });

        // The debug log and the session-settings slot come from stateless factory singletons and
        // are created only once, on the first getValue.
        this.lazyDebugLog = LazyKt.lazy(DebugLogFactory.FACTORY);
        this.lazyDeviceInfo = LazyKt.lazy(DefaultConfigFactory.FACTORY);
    }

    public FragmentHelper getEventCache() {
        if (eventCache == null) {
            eventCache = new FragmentHelper();
        }
        FragmentHelper cache = eventCache;
        Intrinsics.checkNotNull(cache);
        return cache;
    }

    public Stats getStats() {
        if (stats == null) stats = new Stats();
        return stats;
    }

    /**
     * The Lazy fields are raw, so these casts rely on DebugLogFactory returning a DebugLog and
     * DefaultConfigFactory returning a Slot.
     */
    public DebugLog getDebugLog() {
        Object v = lazyDebugLog.getValue();
        return (DebugLog) v;
    }

    public Slot getSessionSettings() {
        return (Slot) lazyDeviceInfo.getValue();
    }

    public RecordingUtils getSettings() {
        if (settings == null) {
            settings = new RecordingUtils();
        }
        return settings;
    }

    /**
     * Builds the capture session once. A frameSource that is already set is reused, and both
     * objects get the config snapshot read from appHost at that moment.
     */
    public TapHandlerImpl getCaptureSession() {
        TapHandlerImpl s = captureSession;
        if (s != null) return s;
        FrameSource fs = frameSource;
        if (fs == null) {
            ConfigSnapshot snap = appHost.getConfigSnapshot();
            fs = new FrameSource(snap);
            frameSource = fs;
        }
        FrameSource fs2 = fs;
        ConfigSnapshot snap2 = appHost.getConfigSnapshot();
        TapHandlerImpl s2 = new TapHandlerImpl(fs2, snap2);
        captureSession = s2;
        return s2;
    }

    /**
     * Creates the uploader from the shared prefs if needed, then combines it with the
     * constructor-made frameQueue and buffer and a fresh track collector; later calls return the
     * cached pipeline.
     */
    public Pipeline getPipeline() {
        Pipeline existing = pipeline;
        if (existing != null) return existing;

        Uploader up = uploader;
        if (up == null) {
            ConfigHolder prefsHolder = getPrefs();
            up = new Uploader(prefsHolder);
            uploader = up;
        }
        Intrinsics.checkNotNull(up);
        TrackState track = new TrackState();
        TrackCollector collector = new TrackCollector(track);

        Pipeline p = new Pipeline(frameQueue, buffer, up, collector);
        pipeline = p;
        return p;
    }

    public SessionManager getCaptureHub() {
        var sessionManagerLocal = captureHub;
        if (sessionManagerLocal != null) return sessionManagerLocal;

        // API 33 (TIRAMISU) and above gets ModernMetadata and older releases get LegacyMetadata;
        // e.g. a device on API 31 uses LegacyMetadata.
        EntityMetadata info = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new ModernMetadata()
                : new LegacyMetadata();
        MetadataWrapper deviceInfoCollector = new MetadataWrapper(info);
        EventProcessor jsonFactory = new EventProcessor(getSettings(), deviceInfoCollector);

        ClockProvider clock =  getClockProvider();
        ConfigHolder prefsHolder =  getPrefs();
        Pipeline pipelineRef =  getPipeline();
        // The event queue wraps the recording engine. It is shared with getUxCam, which builds it
        // the same way if this path has not run yet.
        if (eventQueue == null) {
            RecordingEngine engine = (RecordingEngine) getRecordingEngine();
            eventQueue = new EventQueue(engine);
        }
        EventQueue queue = eventQueue;
        Intrinsics.checkNotNull(queue);
        // frameCounter is created on demand in three getters from the same clock, so every
        // consumer shares one instance.
        if (frameCounter == null) {
            ClockProvider clock2 =  getClockProvider();
            frameCounter = new TooltipCallback(clock2);
        }
        TooltipCallback counter = frameCounter;
        Intrinsics.checkNotNull(counter);
        GestureDispatcher dispatcher = getRecorder();
        // The hub receives the same clock, prefs, pipeline, queue, counter and dispatcher
        // instances that the engine and the other getters hand out.
        SessionManager sessionHub = new SessionManager(jsonFactory, clock, prefsHolder, pipelineRef, queue, counter, dispatcher);
        captureHub = sessionHub;
        return sessionHub;
    }

    public SessionIdProvider getSessionIdProvider() {
        if (sessionIdProvider == null) sessionIdProvider = new SessionIdProvider();
        Intrinsics.checkNotNull(sessionIdProvider);
        return sessionIdProvider;
    }

    public FlagHolder getTouchTracker() {
        FlagHolder t = touchTracker;
        if (t != null) return t;
        FlagHolder ft = new FlagHolder();
        touchTracker = ft;
        return ft;
    }

    /**
     * Assembles the engine from shared pieces. Getting the gesture dispatcher may itself create
     * the capture session and the rage detector, and the scheduler and counter reuse the clock and
     * pipeline built here.
     */
    public RecordingEngine getRecordingEngine() {
        if (recordingEngine == null) {
            ClockProvider clock =  getClockProvider();
            Pipeline pipelineRef =  getPipeline();
            ScreenRouter screenRouter = appHost.getScreenRouter();
            ConfigSnapshot snap = appHost.getConfigSnapshot();
            // A new IntentMetadata(0) is made for each engine build; because the engine is cached,
            // this happens once.
            IntentMetadata intentMetadata = new IntentMetadata(0);
            if (rageClickDetector == null) {
                int[] params = Settings2.rageParams;
                float dur = (float) (params[1] / 1000.0f);
                int radiusPx = (int) android.util.TypedValue.applyDimension(5, params[2],
                        AppContext.getContext().getResources().getDisplayMetrics());
                Logging.LogHandler eventStore = Logging.forTag("rageClickDetector");
                eventStore.getClass();
                rageClickDetector = new RageGestureTracker(params[0], dur, radiusPx);
            }
            var rage = rageClickDetector;
            Intrinsics.checkNotNull(rage);
            GestureDispatcher touchRecorder = getRecorder();
            // The event sender takes the static key held in a_2.i at the time of the first build;
            // a later change to that value does not reach the cached sender.
            if (gestureRecorder == null) {
                String appKey = com.uxcam.a_2.i;
                gestureRecorder = new EventSender(appKey, configSource.getSenderConfig());
            }
            EventSender eventSender = gestureRecorder;
            Intrinsics.checkNotNull(eventSender);
            // The screenshot scheduler shares the touch tracker and the pipeline with the rest of
            // the container.
            if (screenshotScheduler == null) {
                ClockProvider clock2 =  getClockProvider();
                FlagHolder gestures = getTouchTracker();
                Pipeline pipeline2 = getPipeline();
                screenshotScheduler = new ScreenshotScheduler(clock2, gestures, pipeline2);
            }
            ScreenshotScheduler scheduler = screenshotScheduler;
            Intrinsics.checkNotNull(scheduler);
            if (frameCounter == null) {
                ClockProvider clock2 =  getClockProvider();
                frameCounter = new TooltipCallback(clock2);
            }
            TooltipCallback counter = frameCounter;
            Intrinsics.checkNotNull(counter);
            // The engine gets the default coroutine dispatcher plus the main one.
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = CoroutineSupport.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher namedDispatcher = kotlinx.coroutines.Dispatchers.getMain();
            RecordingEngine engine = new RecordingEngine(clock, pipelineRef, screenRouter, snap, intentMetadata, rage, touchRecorder, eventSender, scheduler, counter, defaultDispatcher, namedDispatcher);
            recordingEngine = engine;
        }
        Intrinsics.checkNotNull(recordingEngine);
        return recordingEngine;
    }

    public ClockProvider getClockProvider() {
        if (clockProvider == null) clockProvider = new ClockProvider();
        Intrinsics.checkNotNull(clockProvider);
        return clockProvider;
    }

    /**
     * Builds a_2 from the session id provider, application, upload controller, prefs, event queue,
     * clock and frame counter. Calling getUploadController here can in turn build the capture hub
     * and the recording engine.
     */
    public com.uxcam.a_2 getUxCam() {
        if (uxCam == null) {
            SessionIdProvider sessionIdProvider2 = getSessionIdProvider();
            Application application = AppContext.getApplication();
            UploadController uploadController2 = getUploadController();
            ConfigHolder prefsHolder =  getPrefs();
            if (eventQueue == null) {
                RecordingEngine engine = (RecordingEngine) getRecordingEngine();
                eventQueue = new EventQueue(engine);
            }
            EventQueue queue = eventQueue;
            Intrinsics.checkNotNull(queue);
            ClockProvider clock =  getClockProvider();
            if (frameCounter == null) {
                ClockProvider clock3 =  getClockProvider();
                frameCounter = new TooltipCallback(clock3);
            }
            TooltipCallback counter = frameCounter;
            Intrinsics.checkNotNull(counter);
            com.uxcam.a_2 cam = new com.uxcam.a_2(sessionIdProvider2, application, uploadController2, prefsHolder, queue, clock, counter);
            uxCam = cam;
        }
        Intrinsics.checkNotNull(uxCam);
        return uxCam;
    }

    /**
     * The starter and its ActivityTracker get the same session id provider, event cache and
     * pipeline, so activity tracking and starting work on shared state.
     */
    public UXCamStarter getSessionManager() {
        if (sessionManager == null) {
            SessionIdProvider sessionIdProvider2 = getSessionIdProvider();
            Application application = AppContext.getApplication();
            ConfigHolder prefsHolder =  getPrefs();
            if (sessionStore == null) {
                SessionIdProvider sessionIdProvider3 = getSessionIdProvider();
                FragmentHelper sessionCache = getEventCache();
                Pipeline pipeline2 = getPipeline();
                sessionStore = new ActivityTracker(sessionIdProvider3, sessionCache, pipeline2);
            }
            ActivityTracker sessionPersistence = sessionStore;
            Intrinsics.checkNotNull(sessionPersistence);
            FragmentHelper sessionCache = getEventCache();
            Pipeline pipelineRef = getPipeline();
            RecordingUtils settings = getSettings();
            Intrinsics.checkNotNull(settings);
            UXCamStarter mgr = new UXCamStarter(sessionIdProvider2, application, prefsHolder, sessionPersistence, sessionCache, pipelineRef, settings);
            sessionManager = mgr;
        }
        Intrinsics.checkNotNull(sessionManager);
        return sessionManager;
    }

    /**
     * Requesting the upload controller forces the capture hub to exist, and with it the engine,
     * the pipeline and the gesture dispatcher.
     */
    public UploadController getUploadController() {
        if (uploadController == null) {
            uploadController = new UploadController(getSessionIdProvider(), getCaptureHub());
        }
        Intrinsics.checkNotNull(uploadController);
        return uploadController;
    }

    public ConfigHolder getPrefs() {
        if (prefs == null) prefs = new ConfigHolder();
        Intrinsics.checkNotNull(prefs);
        return prefs;
    }

    /** Starts recording once the session is verified. */
    public void start() {
        // getPipeline builds the pipeline if it does not exist yet, so start can be the first call
        // to create it.
        getPipeline().active = Boolean.TRUE;
        AppContext.getApplication().registerComponentCallbacks(Callbacks.recording);
        SessionManager.DEFAULT_TIMEOUT = System.currentTimeMillis();
        // the server's ANR setting: [1 to watch, the time (ms) the main thread may not answer]
        int[] anr = UxConfig.anrSettings;
        // The watchdog starts only when the setting exists, its first value is 1 and none is
        // running, so repeated start calls add no second one. A delay of 0 or less falls back to
        // 5000; e.g. {1, 0} gives 5000 and {1, 3000} gives 3000.
        if (anr != null && anr[0] == 1 && anrWatchdog == null) {
            anrWatchdog = new AnrWatchdog(anr[1] > 0 ? anr[1] : 5000, new app.misc.AnrEventHandler(getCaptureHub(), 0));
            anrWatchdog.start();
        }
    }

    /**
     * Reading the Lazy runs the dispatcher factory once, which may build the capture session and
     * the rage detector.
     */
    public GestureDispatcher getRecorder() {
        Object v = lazyRecorder.getValue();
        return (GestureDispatcher) v;
    }

}
