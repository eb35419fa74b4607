/*
 * Drives the startup handshake by picking one of four sources: a forced empty response, a
 * handshake cached as a serialized file, a preflight check of that cache, or a full network
 * request. Each outcome is posted to the StateMachine. Three CountdownLatch objects hold deferred
 * runnables, with counts 4, 1 and the length of ArrowFlags.valuesOf(7). initTask does the setup,
 * completeTask announces the result and writes the cache, and prefetchTask posts InitSuccessEvent.
 * Only completeIfReady() arrives on completeTask. The cache state in handshakeSet and
 * currentHandshake shares this object's monitor, so the file is read at most once per instance.
 */
package app.voice;

import android.content.SharedPreferences;

import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangHandshakeResponsePB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangResponsePB;

import app.config.AppConfig;
import app.config.Modes;
import app.util.ArrowFlags;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class HandshakeManager implements LifecycleCallbacks2 {
    /**
     * Handshake in use. It is set by the forced-empty path, the cache fast path or a successful
     * full handshake, and it is read by the completion and init-success runnables.
     */
    public AppHandshake handshakeResponse = null;
    /**
     * True only when a cached handshake passed checkLocaleSupported on the fast path. It makes
     * completion post HandshakeRefreshEvent and lets completeIfReady skip the locale check.
     */
    public boolean handshakeReused = false;
    /**
     * Set only when a full network handshake succeeds. It gates the cache write and lets
     * requestPreflight return without refetching.
     */
    public boolean handshakeReceived;
    /**
     * Set instead of calling requestPreflight when the optimization flag is on, trigger_count is 0
     * and the fast path was taken.
     */
    public boolean fastPathPending;
    public CountdownLatch initTask;
    public CountdownLatch completeTask;
    public CountdownLatch prefetchTask;
    /**
     * When false, and nothing is stored or held in memory, loadCachedHandshake returns null
     * without opening the file.
     */
    public boolean cacheReadable;

    /**
     * Once true, loadCachedHandshake returns currentHandshake, which may be null, and never
     * consults the file again; nothing in this class sets it back to false.
     */
    public boolean handshakeSet;
    public AppHandshake currentHandshake;

    public RequestParams params;

    /**
     * Cleared by onStop.
     */
    public static HandshakeManager instance;

    public HandshakeManager() {
        Runnable initRunnable = new Runnable() {
            @Override
            public void run() {

                HandshakeManager task1 = HandshakeManager.this;
                // The init latch count is zeroed as the runnable's first step, the same way onStop
                // zeroes the other two latches.
                task1.initTask.count = 0;

                Map<String, Object> featureFlags = FeatureFlags.instance.values;
                // Each listener gets the request extras first and then the feature flag values, so
                // a key present in both ends with the flag value applied last.
                Iterator iterator = task1.params.sessions.iterator();

                while (iterator.hasNext()) {
                    ConfigListener configChangedListener = (ConfigListener) iterator.next();
                    configChangedListener.onConfigUpdated(task1.params.extras);
                    configChangedListener.onConfigUpdated(featureFlags);
                }

                StateMachine.getInstance().postEvent(new ConfigUpdatedEvent());
                FeatureFlags2.getExperimentManager().fetchRemoteConfig();

                // Forced-empty branch: wraps a response holding only a default handshake response
                // with the device locale, then tries to complete at once.
                if (FeatureFlags.forceEmptyHandshake.getBoolean()) {
                    SlangLogger.logDebug("InitImplNetworked", "Creating empty handshake...");
                    SlangProtocolPB$SlangResponsePB.Builder responseBuilder = SlangProtocolPB$SlangResponsePB.newBuilder();
                    responseBuilder.setHandshakeResponse(SlangProtocolPB$SlangHandshakeResponsePB.newBuilder().build());
                    SlangProtocolPB$SlangResponsePB response = responseBuilder.build();
                    Locale deviceLocale = AppContext.getInstance().currentLocale;
                    task1.handshakeResponse = new AppHandshake(response, deviceLocale);
                    task1.completeIfReady();
                    // The second flag also sends a background HandshakeTask2 request with empty
                    // messages, headers and locales, after storing the device id from the settings
                    // store as clientVersion.
                    if (FeatureFlags.forceRequestHandshake.getBoolean()) {
                        AppContext.getInstance().clientVersion = ViewHighlighter.getOrCreateDeviceId(SettingsStore.getInstance());
                        ArrayList messages = new ArrayList<>();
                        HashMap headers = new HashMap<>();
                        Modes.Mode resolvedMode = Modes.Mode.SYNCHRONOUS;
                        EmptyRequestCallback callback = new EmptyRequestCallback();
                        EventRequest request = new EventRequest(null, null, null, messages, null, callback, null, headers, resolvedMode);
                        HashSet locales = new HashSet<>();
                        request.future = ThreadPools.submitBackground(new HandshakeTask2(locales, request));
                    }
                } else {
                    Locale deviceLocale = AppContext.getInstance().currentLocale;
                    SlangLogger.logDebug("InitImplNetworked", "Initializing handshake from cache...");
                    AppHandshake handshakeResponse = task1.loadCachedHandshake();
                    boolean fastPath = false;
                    task1.handshakeReused = false;
                    // The fast path needs a cached handshake with metadata for the device locale.
                    // checkLocaleSupported then decides whether it is reused and announced early
                    // with a HandshakeSuccessEvent.
                    if (handshakeResponse != null && handshakeResponse.appMetadataByLocale != null
                            && handshakeResponse.appMetadataByLocale.get(deviceLocale) != null) {
                        task1.handshakeResponse = handshakeResponse;
                        SlangLogger.logDebug("InitImplNetworked", "Cached handshake response found. Proceeding on fast path");
                        if (AppContext.getInstance().checkLocaleSupported(task1.handshakeResponse)) {
                            fastPath = true;
                            StateMachine stateMachine2 = StateMachine.getInstance();
                            AppHandshake appHandshake2 = task1.handshakeResponse;
                            stateMachine2.postEvent(new HandshakeSuccessEvent(appHandshake2, false));
                            task1.handshakeReused = true;
                        }
                    } else {
                        SlangLogger.logDebug("InitImplNetworked", "Cached handshake response not found. Falling back to slow path");
                    }

                    // The preflight is deferred only when all three conditions hold. For example,
                    // a first launch with a usable cache sets fastPathPending, while a
                    // trigger_count of 1 goes straight to requestPreflight.
                    if (FeatureFlags.enableHandshakeOptimization.getBoolean()
                            && SettingsStore.getInstance().prefs.getInt("trigger_count", 0) == 0 && fastPath) {
                        task1.fastPathPending = true;
                    } else {
                        task1.requestPreflight();
                    }

                }
            }
        };
        this.initTask = new CountdownLatch(initRunnable, 4);
        Runnable handshakeComplete = new Runnable() {
            @Override
            public void run() {
                HandshakeManager task2 = HandshakeManager.this;
                SlangLogger.logDebug("InitImplNetworked", "Processing handshake complete: received: " + task2.handshakeReceived + ", reused: " + task2.handshakeReused);
                HandshakeSuccessEvent initSuccessEvent;
                // The fused flag only changes the boolean carried by the success event.
                if (FeatureFlags.enableFusedAsrNlp.getBoolean()) {
                    initSuccessEvent = new HandshakeSuccessEvent(task2.handshakeResponse, true);
                } else {
                    initSuccessEvent = new HandshakeSuccessEvent(task2.handshakeResponse, false);
                }

                // A reused cached handshake is announced as a refresh; anything else, including a
                // forced-empty one, is announced as a success.
                StateMachine.getInstance().postEvent(task2.handshakeReused ? new HandshakeRefreshEvent(task2.handshakeResponse) : initSuccessEvent);
                // Only a handshake fetched from the network is written, so a reused or
                // forced-empty handshake never overwrites the file.
                if (task2.handshakeReceived && !FeatureFlags.disableCacheHandshakeResponse.getBoolean()) {
                    FileOutputStream fos;
                    ObjectOutputStream oos;
                    try {
                        // Writes the whole AppHandshake with Java serialization.
                        // loadCachedHandshake reads it back with ObjectInputStream, so the stored
                        // class must stay readable by that path.
                        fos = new FileOutputStream(cacheFile());
                        try {
                            oos = new ObjectOutputStream(fos);
                            oos.writeObject(task2.handshakeResponse);
                            oos.close();
                        } finally {
                            fos.close();
                        }
                        SettingsStore settings = SettingsStore.getInstance();
                        // Counts successful writes. A count above 0 lets loadCachedHandshake tell
                        // a lost file apart from a first run.
                        int handshakeCount = settings.prefs.getInt("cached_handshake_count", 0) + 1;
                        SharedPreferences.Editor editor = settings.prefs.edit();
                        editor.putInt("cached_handshake_count", handshakeCount);
                        editor.apply();
                        SlangLogger.logDebug("InitImplNetworked", "Handshake cached successfully");
                    } catch (IOException e) {
                        String error = e.toString();
                        ErrorReporter.report(ErrorReporter.ErrorCode.HANDSHAKE_RESPONSE_CACHE_ERROR, null, "InitImplNetworked", error);
                        SlangLogger.logError("InitImplNetworked", "Error while caching handshake: " + error, null);
                    }
                }

            }
        };
        this.completeTask = new CountdownLatch(handshakeComplete, 1);
        HandshakeManager task3 = HandshakeManager.this;
        int initSuccessEnum = ArrowFlags.valuesOf(7).length;
        Runnable initSuccessRunnable = new Runnable() {
            @Override
            public void run() {
                StateMachine stateMachine = StateMachine.getInstance();
                AppHandshake currentHandshake = task3.handshakeResponse;
                UiConfig uiConfig = UiConfig.instance;
                // Creates the OnboardingController singleton on first use.
                if (OnboardingController.instance == null) {
                    OnboardingController.instance = new OnboardingController();
                }

                // Fills a missing request locale from the device locale before params travel in
                // InitSuccessEvent; a null device locale leaves it null.
                if (task3.params != null && task3.params.locale == null) {
                    Locale deviceLocale = AppContext.getInstance().currentLocale;
                    if (deviceLocale != null) {
                        task3.params.locale = deviceLocale;
                    }
                }

                stateMachine.postEvent(new InitSuccessEvent(currentHandshake, task3.params));
            }
        };
        this.prefetchTask = new CountdownLatch(initSuccessRunnable, initSuccessEnum);
    }

    /**
     * The single location of the cache file, in the app's private files directory, shared by the
     * write, read and delete paths.
     */
    public static File cacheFile() {
        return new File(NavigationHost.getInstance().context.getFilesDir(), "cached_handshake_response");
    }

    /**
     * The counter is reset only when the delete succeeds, so a missing file leaves
     * cached_handshake_count unchanged.
     */
    public static void clearCache() {
        boolean deleted = cacheFile().delete();
        if (deleted) {
            SharedPreferences.Editor editor = SettingsStore.getInstance().prefs.edit();
            editor.putInt("cached_handshake_count", 0);
            editor.apply();
        }

    }

    /**
     * Tries its sources in this priority: a value already stored, cache invalidation, the disable
     * flag, the in-memory handshakeResponse, the cacheReadable gate, and last the file. Every
     * branch that reaches invalidation, the flag or the file ends in storeHandshake, so later
     * calls return the stored result.
     */
    public final AppHandshake loadCachedHandshake() {
        boolean handshakeSet;
        // Reads the flag under the same monitor that storeHandshake and getCurrentHandshake use.
        synchronized (this) {
            handshakeSet = this.handshakeSet;
        }
        if (handshakeSet) {
            return this.getCurrentHandshake();
        } else if (AppContext.getInstance().cacheInvalid) {
            clearCache();
            this.storeHandshake(null);
            return null;
        } else if (FeatureFlags.disableCacheHandshakeResponse.getBoolean()) {
            this.storeHandshake(null);
            return null;
        } else if (this.handshakeResponse != null) {
            return this.handshakeResponse;
        } else if (!this.cacheReadable) {
            return null;
        } else {
            try {
                FileInputStream fis = new FileInputStream(cacheFile());
                AppHandshake cached;
                try {
                    ObjectInputStream ois = new ObjectInputStream(fis);
                    cached = (AppHandshake) ois.readObject();
                    ois.close();
                } finally {
                    fis.close();
                }

                // Every supported locale must have metadata in the cached handshake. For example,
                // a cache holding only English is discarded when Hindi is also supported.
                Iterator iterator = AppContext.getInstance().getSupportedLocales().iterator();

                while (iterator.hasNext()) {
                    Locale supportedLocale = (Locale) iterator.next();
                    if (cached.getAppMetadata(supportedLocale) == null) {
                        SlangLogger.logDebug("InitImplNetworked", "Buddy template not cached for locale - " + supportedLocale.getDisplayName());
                        this.storeHandshake(null);
                        return null;
                    }
                }

                this.storeHandshake(cached);
                return cached;
            } catch (FileNotFoundException e) {
                // A missing file is reported only if a write happened before; on a first run it is
                // silent.
                int handshakeCount = SettingsStore.getInstance().prefs.getInt("cached_handshake_count", 0);
                if (handshakeCount > 0) {
                    String error = e.toString();
                    ErrorReporter.report(ErrorReporter.ErrorCode.CACHED_HANDSHAKE_RESPONSE_READ_ERROR, null, "InitImplNetworked", error);
                    SlangLogger.logError("InitImplNetworked", "Error while reading cached handshake: " + error, null);
                }
            } catch (IOException e) {
                String error = e.toString();
                ErrorReporter.report(ErrorReporter.ErrorCode.CACHED_HANDSHAKE_RESPONSE_READ_ERROR, null, "InitImplNetworked", error);
                SlangLogger.logError("InitImplNetworked", "Error while reading cached handshake: " + error, null);
            } catch (ClassNotFoundException e) {
                String error = e.toString();
                ErrorReporter.report(ErrorReporter.ErrorCode.CACHED_HANDSHAKE_RESPONSE_READ_ERROR, null, "InitImplNetworked", error);
                SlangLogger.logError("InitImplNetworked", "Error while reading cached handshake: " + error, null);
            } catch (Exception e) {
                ErrorReporter.report(e, "InitImplNetworked", e.getLocalizedMessage());
            }

            // Any read failure stores null, so the file is not retried by this instance.
            this.storeHandshake(null);
            return null;
        }
    }

    /**
     * Marks the cache as resolved; storing null still counts as resolved.
     */
    public final synchronized void storeHandshake(AppHandshake handshake) {
        this.handshakeSet = true;
        this.currentHandshake = handshake;
    }

    public final synchronized AppHandshake getCurrentHandshake() {
        return this.currentHandshake;
    }

    @Override
    public final void onStop() {
        // Zeroes the counts of the prefetch and complete latches and clears the singleton after
        // them; the cache file stays for the next start.
        CountdownLatch prefetch = prefetchTask;
        if (prefetch != null) {
            prefetch.count = 0;
        }
        CountdownLatch complete = completeTask;
        if (complete != null) {
            complete.count = 0;
        }
        instance = null;
    }

    /**
     * Avoids network work when it can. A received handshake with metadata for the current locale
     * completes at once. With no cached handshake, a full handshake is requested. Otherwise a
     * preflight request returns a train timestamp, and its callback either keeps the cache or
     * clears it and fetches again.
     */
    public final void requestPreflight() {
        if (handshakeReceived) {
            AppHandshake received = handshakeResponse;
            if (received != null && received.getAppMetadata(AppContext.getInstance().currentLocale) != null) {
                SlangLogger.logDebug("InitImplNetworked", "Handshake received already, not fetching again!");
                completeIfReady();
                return;
            }
        }
        if (loadCachedHandshake() == null) {
            SlangLogger.logDebug("InitImplNetworked", "No cached handshake response found. Performing full handshake");
            requestFullHandshake();
            return;
        }
        try {
            SlangLogger.logDebug("InitImplNetworked", "Requesting preflight handshake");
            ArrayList messages = new ArrayList<>();
            HashMap headers = new HashMap<>();
            Modes.Mode resolvedMode = Modes.Mode.SYNCHRONOUS;
            ErrorCallback callback = new ErrorCallback() {
                @Override
                public void onMessage(String message) {
                    HandshakeManager manager = HandshakeManager.this;
                    AppHandshake cached = manager.loadCachedHandshake();
                    // The cached handshake stays valid unless the server reports a newer train timestamp.
                    if (message != null && cached != null) {
                        long lastTrainTimestamp = cached.lastTrainTimestamp;
                        // For example, a message of "100" against a cached lastTrainTimestamp of
                        // 120 keeps the cache, while "130" leads to the full handshake. A
                        // non-numeric message makes parseLong throw inside the callback.
                        if (Long.parseLong(message) <= lastTrainTimestamp) {
                            SlangLogger.logDebug("InitImplNetworked",
                                    "The last train timestamp is unchanged. Not making handshake request");
                            manager.completeIfReady();
                            return;
                        }
                    }
                    // Reached when the message or the cached handshake is null, or when the
                    // timestamp is newer; the file is deleted before the refetch.
                    SlangLogger.logDebug("InitImplNetworked", "The last train timestamp is not valid. Making handshake request");
                    clearCache();
                    manager.requestFullHandshake();
                }

                @Override
                public void onSuccess(ResponseParser response, EventRequest eventRequest) {
                }

                @Override
                public void onFailure(ErrorReporter error, EventRequest eventRequest) {
                    // Any preflight failure also drops the cache and falls back to a full
                    // handshake.
                    SlangLogger.logError("InitImplNetworked", "Pre-flight handshake request failed", null);
                    HandshakeManager manager = HandshakeManager.this;
                    clearCache();
                    manager.requestFullHandshake();
                }
            };
            EventRequest request = new EventRequest(null, null, null, messages, null, callback, null, headers, resolvedMode);
            request.future = ThreadPools.submitBackground(new NetworkRequestTask(request));
        } catch (Exception e) {
            ErrorReporter.ErrorCode code = ErrorReporter.ErrorCode.HANDSHAKE_ERROR;
            if (code == ErrorReporter.ErrorCode.FATAL_ERROR) {
                SlangLogger.logError("InitImplNetworked", code + ": Error while obtaining handshake", null);
            } else {
                SlangLogger.logWarning("InitImplNetworked", code + ": Error while obtaining handshake", null);
            }
        }
    }

    /**
     * Requests the full handshake on a background thread. The locales are the configured supported
     * set only in multi-locale mode and empty otherwise. Success stores the response, marks it
     * received and tries completion. A failure, or an exception while building the request, posts
     * HandshakeFailureEvent.
     */
    public final void requestFullHandshake() {
        try {
            SlangLogger.logDebug("InitImplNetworked", "Requesting full handshake");
            AppConfig localeSettings = AppContext.getInstance().config;
            HashSet locales;
            if (localeSettings != null && localeSettings.multiLocale) {
                locales = AppContext.getInstance().config.getSupportedLocales();
            } else {
                locales = new HashSet<>();
            }
            ArrayList messages = new ArrayList<>();
            HashMap headers = new HashMap<>();
            Modes.Mode resolvedMode = Modes.Mode.SYNCHRONOUS;
            ErrorCallback callback = new ErrorCallback() {
                @Override
                public void onMessage(String message) {
                }

                @Override
                public void onSuccess(ResponseParser response, EventRequest eventRequest) {
                    AppHandshake handshake = (AppHandshake) response;
                    HandshakeManager manager = HandshakeManager.this;
                    manager.handshakeResponse = handshake;
                    manager.handshakeReceived = true;
                    manager.completeIfReady();
                }

                @Override
                public void onFailure(ErrorReporter error, EventRequest eventRequest) {
                    StateMachine.getInstance().postEvent(new HandshakeFailureEvent(error, FeatureFlags.mapError(error)));
                }
            };
            EventRequest request = new EventRequest(null, null, null, messages, null, callback, null, headers, resolvedMode);
            // HandshakeTask3 is used when enableHandshakePostRequest is on, HandshakeTask
            // otherwise; both get the same locales and request.
            if (FeatureFlags.enableHandshakePostRequest.getBoolean()) {
                request.future = ThreadPools.submitBackground(new HandshakeTask3(locales, request));
                return;
            }
            request.future = ThreadPools.submitBackground(new HandshakeTask(locales, request));
        } catch (Exception e) {
            ErrorReporter error = new ErrorReporter(ErrorReporter.ErrorCode.HANDSHAKE_ERROR, null, "InitImplNetworked", "Error while obtaining handshake");
            StateMachine.getInstance().postEvent(new HandshakeFailureEvent(error, FeatureFlags.mapError(error)));
        }
    }

    /**
     * Arrives only for a reused handshake or one whose locale AppContext supports. Otherwise
     * nothing happens until a later call finds a usable handshake.
     */
    public final void completeIfReady() {
        if (handshakeReused || AppContext.getInstance().checkLocaleSupported(handshakeResponse)) {
            completeTask.arrive();
        }
    }

    @Override
    public final void onStart() {
        throw new NullPointerException();
    }

}
