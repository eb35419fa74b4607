/*
 * Drives Android text-to-speech for the voice flow and reports progress as events posted to
 * StateMachine. stopListening picks the locale, mapping English-India to English-US when forceEnUs
 * is set, then reuses a cached engine or builds a new one. onInitialized applies voice, rate and
 * pitch and speaks any request queued meanwhile. setSession speaks at once only when the locale
 * matches and initialization is done. speakUtterance filters the text, then speaks it, hands it to
 * UserProfile for delayed speaking, or skips it while muted. Stop paths rewrite the integer state
 * before finishUtterance posts the end event carrying it.
 */
package app.voice;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import app.config.SupportedLocales;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public final class TtsManager implements LanguageSettingsView {
    /**
     * Delay in milliseconds for the next deferred highlight event; enqueueSpeak grows it and
     * notifyDone resets it to 0.
     */
    public int pendingDelay;

    public Locale locale;
    public TextToSpeech tts;
    /**
     * Copied from ttsMuted in stopListening; while true, speakUtterance posts begin and end events
     * without using the engine.
     */
    public boolean suspended;
    public boolean speaking;
    public boolean paused;
    /**
     * True from stopListening until onInitialized runs; while set, setSession parks the request in
     * queuedRequest instead of speaking.
     */
    public boolean initializing;
    public boolean duckOthers;
    public InitLatch initLatch;
    public BaseEvent pendingUtterance;
    /**
     * Holds one request only, so a second setSession before initialization ends replaces the
     * first.
     */
    public SessionEntry queuedRequest;
    /**
     * Code carried by every TtsOutputEndEvent; taken from request.attempt when speaking starts and
     * rewritten by the stop paths just before finishUtterance.
     */
    public int state;

    public static TtsManager instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Per-locale caches sized to the supported locale count; a locale with no rate or pitch entry
     * gets 1.0f in applyRate and applyPitch.
     */
    public HashMap<Locale, Float> speechRates = new HashMap<>(SupportedLocales.getSupportedLocales().size());
    public HashMap<Locale, Float> pitches = new HashMap<>(SupportedLocales.getSupportedLocales().size());
    public HashMap<Locale, TextToSpeech> engines = new HashMap<>(SupportedLocales.getSupportedLocales().size());

    public static final class InitLatch extends CountDownLatch {
        /**
         * Stays Integer.MIN_VALUE until a result is stored; the count of one set below means a
         * single countDown releases await.
         */
        public int result = Integer.MIN_VALUE;

        @Override
        public final void await() throws InterruptedException {
            super.await();
        }

        public InitLatch() {
            super(1);
        }
    }

    /**
     * With delayed highlighting, each call schedules its range event later than the previous one:
     * with a delay time of 100, three calls after notifyDone post at 0, 100 and 200 ms. Otherwise
     * the range event is posted immediately.
     */
    public static void enqueueSpeak(final TtsManager tts, final int attemptId, final int quality, final String actualSpeech) {
        if (TtsConfig.delayTtsHighlight.getBoolean()) {
            // These callbacks are dropped by removeCallbacksAndMessages in hideOverlay and
            // finishUtterance, so a stopped utterance leaves no late highlights.
            tts.handler.postDelayed(new DeferredEventPoster(tts, attemptId, quality, actualSpeech), tts.pendingDelay);
            tts.pendingDelay = tts.pendingDelay + TtsConfig.ttsHighlightDelayTime.getInt();
        } else {
            TTSOutputRangeEvent rangeEvent = new TTSOutputRangeEvent(quality, actualSpeech);
            StateMachine.getInstance().postEvent(rangeEvent);
        }
    }

    @Override
    public final void setSpeechEnabled(boolean enableSpeech) {
        this.suspended = enableSpeech;
        // Stores the flag as suspended; when it is true and something was speaking, the speech is
        // stopped and the pending utterance's end event is posted.
        if (enableSpeech && stopAndCheckSpeaking()) {
            finishUtterance(pendingUtterance);
        }
    }

    @Override
    public final void setSession(SessionEntry request) {
        // Speaks at once when this manager's locale is the user's, or when forceEnUs substitutes
        // the replacement locale for the replaced one, matching the substitution made in
        // stopListening. An engine not started yet (chosen after the loop's start) starts now.
        if (this.locale == null) stopListening();
        boolean speakRequest = this.locale.equals(AppContext.getInstance().currentLocale)
                || (TtsConfig.forceEnUs.getBoolean()
                && AppContext.getInstance().currentLocale.equals(SupportedLocales.ENGLISH_INDIA)
                && this.locale.equals(SupportedLocales.ENGLISH_US));

        // The request's attempt becomes the state only when it is spoken now; a queued request
        // sets it later in onInitialized.
        if (speakRequest && !initializing) {
            this.state = request.attempt;
            this.speakUtterance(request);
        } else {
            this.queuedRequest = request;
        }
    }

    @Override
    public final void setPreferredLocale(Locale locale) {
        // Records the value for the locale and applies it at once only if that locale is active;
        // other locales pick it up when configureVoice runs for them.
        this.pitches.put(locale, 0.0f);
        if (locale.equals(this.locale)) {
            applyPitch(locale, this.tts);
        }
    }

    @Override
    public final void onStart() {
    }

    /**
     * stopListening calls this with 0, the value of TextToSpeech.SUCCESS, and setLocale false for
     * a cached engine, so voice, rate and pitch are not applied again.
     */
    public final void onInitialized(int status, boolean setLocale) {
        try {
            this.initializing = false;
            if (status == TextToSpeech.SUCCESS) {
                if (setLocale) this.configureVoice();
                // The queued request is spoken before being cleared, so the state comes from that
                // request's attempt.
                if (this.queuedRequest != null) {
                    this.state = this.queuedRequest.attempt;
                    this.speakUtterance(this.queuedRequest);
                    this.queuedRequest = null;
                }
            } else {
                // Clearing the engine makes speakUtterance return early and turns applyRate and
                // applyPitch into no-ops.
                this.tts = null;
                ErrorReporter.ErrorCode error = ErrorReporter.ErrorCode.INTERNAL_ERROR;

                SlangLogger.logError("ya", "Error during TTS initialization", null);
                EngineFailed engineFailed = new EngineFailed(this.locale);
                StateMachine.getInstance().postEvent(engineFailed);
            }
            // Posted after both success and failure, so listeners hear from this subsystem either
            // way.
            SubsystemInitSuccessEvent initEvent = new SubsystemInitSuccessEvent(6);
            StateMachine.getInstance().postEvent(initEvent);
        } catch (Exception e) {
            ErrorReporter.report(e, "ya", e.getLocalizedMessage());
        }

    }

    @Override
    public final void startListening() {
        paused = false;
    }

    @Override
    public final void stopListening() {
        // Set before the engine is created so that setSession calls arriving before the init
        // callback are queued.
        this.initializing = true;
        this.locale = AppContext.getInstance().currentLocale;
        this.suspended = AppContext.getInstance().ttsMuted;
        this.duckOthers = AppContext.getInstance().autoStart;
        TextToSpeech engine = null;

        if (this.locale.equals(SupportedLocales.ENGLISH_INDIA) && TtsConfig.forceEnUs.getBoolean()) {
            this.locale = SupportedLocales.ENGLISH_US;
        }

        // If the map holds the locale with a null engine, neither branch builds one and
        // initializing stays true.
        if (this.getEngines().containsKey(this.locale)) {
            engine = this.getEngines().get(this.locale);
            if (engine != null) {
                this.tts = engine;
                onInitialized(0, false);
            }
        } else {
            final TtsInitListener listener = new TtsInitListener(this);
            // Creation is asynchronous: TtsInitListener is notified once the engine finishes
            // starting.
            if (UserProfile.getInstance().isGoogleTtsEnabled()) {
                this.tts = new TextToSpeech(NavigationHost.getInstance().context, listener, "com.google.android.tts");
            } else {
                this.tts = new TextToSpeech(NavigationHost.getInstance().context, listener);
            }
        }
    }

    @Override
    public final void showProcessing() {
        stopAndCheckSpeaking();
    }

    @Override
    public final void onRetry() {
        // State 6 becomes 9, and any other state becomes 8, before the stop and the end event.
        this.state = this.state == 6 ? 9 : 8;
        stopAndCheckSpeaking();
        finishUtterance(this.pendingUtterance);
    }

    public final void applyPitch(Locale locale, TextToSpeech tts) {
        if (tts != null) {
            tts.setPitch(this.pitches.containsKey(locale) ? this.pitches.get(locale) : 1.0f);
        }
    }

    @Override
    public final void clearText() {
        boolean speakingNow;
        synchronized (this) {
            // The flag is read under the same lock that setSpeaking takes, so the check sees the
            // latest write from another thread.
            speakingNow = this.speaking;
        }
        if (speakingNow) {
            // Only an active utterance is ended with state 10; when nothing is speaking, no end
            // event is posted.
            this.state = 10;
            stopAndCheckSpeaking();
            finishUtterance(this.pendingUtterance);
        }
    }

    @Override
    public final void onStop() {
        instance = null;
    }

    @Override
    public final void showResult() {
        paused = true;
    }

    @Override
    public final void hideOverlay() {
        // The state is remapped only when speech was actually stopped: 6 becomes 7, 2 becomes 3
        // and 4 becomes 5. Other states post no end event.
        if (stopAndCheckSpeaking()) {
            if (this.state == 6) {
                this.state = 7;
                finishUtterance(this.pendingUtterance);
            } else if (this.state == 2) {
                this.state = 3;
                finishUtterance(this.pendingUtterance);
            } else if (this.state == 4) {
                this.state = 5;
                finishUtterance(this.pendingUtterance);
            }
        }
        // Runs even when nothing was speaking, cancelling deferred highlight events still queued
        // by enqueueSpeak.
        handler.removeCallbacksAndMessages(null);
    }

    public final void finishUtterance(BaseEvent utterance) {
        // A range of -1 with null text is posted to clear the highlight once the pending highlight
        // callbacks are removed.
        if (TtsConfig.highlightSpokenText.getBoolean()) {
            handler.removeCallbacksAndMessages(null);

            TTSOutputRangeEvent rangeEvent = new TTSOutputRangeEvent(-1, null);
            StateMachine.getInstance().postEvent(rangeEvent);
        }

        // The end event carries the state as it stands now, so callers set state first.
        // pendingUtterance is cleared afterwards, so a second call posts a null utterance.
        TtsOutputEndEvent endEvent = new TtsOutputEndEvent(utterance, state);
        StateMachine.getInstance().postEvent(endEvent);
        this.pendingUtterance = null;
    }

    public final void applyRate(Locale locale, TextToSpeech tts) {
        if (tts != null) {
            tts.setSpeechRate(this.speechRates.containsKey(locale) ? this.speechRates.get(locale) : 1.0f);
        }
    }

    @Override
    public final void setActiveLocale(Locale locale) {
        this.speechRates.put(locale, 0.0f);
        if (locale.equals(this.locale)) {
            applyRate(locale, this.tts);
        }
    }

    public final synchronized void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    /**
     * Only reading the reference is synchronized; callers then read and write the map outside the
     * lock.
     */
    public final synchronized HashMap<Locale, TextToSpeech> getEngines() {
        return engines;
    }

    public final void configureVoice() {
        Locale locale = this.locale;
        // Voice type 3 is resolved from the configured default; if parsing throws, gender falls
        // back to 2.
        int gender = AppContext.getInstance().config.voiceType;
        try {
            if (gender == 3) {
                gender = OnboardingEvents.parseGender((String) TtsConfig.defaultVoiceType.value);
            }
        } catch (Exception e) {
            ErrorReporter.report(e, TtsConfig.tag, "Error while processing the TTS voice type");
            gender = 2;
        }

        // Named voices are chosen only for the Google engine; other engines keep their default
        // voice but still receive rate and pitch.
        if (UserProfile.getInstance().isGoogleTtsEnabled()) {
            selectVoice(gender, locale, tts);
        }
        applyRate(locale, tts);
        applyPitch(locale, tts);
        if (TtsConfig.initTtsAllLocales.getBoolean()) {
            // Caching the engine lets a later stopListening for this locale reuse it without
            // another init; TtsVoiceLoader then runs on the shared pool.
            this.getEngines().put(this.locale, this.tts);
            TtsVoiceLoader initTts = new TtsVoiceLoader(this);
            // The shared pool is created on first use, with CPU_COUNT threads and a maximum of
            // twice that.
            if (ThreadPools.cachedPool == null) {
                int poolSize = ThreadPools.CPU_COUNT;
                ThreadPools.cachedPool = ThreadPools.newThreadPool(poolSize, poolSize * 2, -1, "voice-bg-hipri");
            }
            ThreadPools.cachedPool.submit(new FatalSafeRunnable(initTts));
        }
    }

    // Stops any ongoing or pending speech; returns whether something was speaking
    public final boolean stopAndCheckSpeaking() {
        boolean speakingNow;
        synchronized (this) {
            speakingNow = this.speaking;
        }
        // Reports speaking if the flag is set, the engine is speaking, or the UserProfile delayed
        // engine is speaking. The stop and resetPending calls run in every case.
        boolean wasSpeaking = true;
        if (speakingNow) {
            setSpeaking(false);
        } else if (this.tts != null && this.tts.isSpeaking()) {
            setSpeaking(false);
        } else {
            TextToSpeech pendingTts = UserProfile.getInstance().pendingTts;
            if (pendingTts == null || !pendingTts.isSpeaking()) {
                wasSpeaking = false;
            }
        }
        if (this.tts != null) {
            this.tts.stop();
        }
        UserProfile.getInstance().resetPending();
        return wasSpeaking;
    }

    public static void selectVoice(final int gender, final Locale locale, final TextToSpeech tts) {
        // Only 1 selects the male name; any other gender value selects the female one.
        final boolean isMale = gender == 1;
        String name = "";
        // Locale.toString joins language and country, so a locale of en and US becomes "en_us"
        // here.
        switch (locale.toString().toLowerCase()) {
            case "en_in":
                name = isMale ? (String) TtsConfig.enInMaleVoice.value : (String) TtsConfig.enInFemaleVoice.value;
                break;
            case "en_us":
                name = isMale ? (String) TtsConfig.enUsMaleVoice.value : (String) TtsConfig.enUsFemaleVoice.value;
                break;
            case "ta_in":
                name = isMale ? (String) TtsConfig.taInMaleVoice.value : (String) TtsConfig.taInFemaleVoice.value;
                break;
            case "hi_in":
                name = isMale ? (String) TtsConfig.hiInMaleVoice.value : (String) TtsConfig.hiInFemaleVoice.value;
                break;
            case "es_us":
                name = isMale ? (String) TtsConfig.esUsMaleVoice.value : (String) TtsConfig.esUsFemaleVoice.value;
                break;
            case "ml_in":
                name = isMale ? (String) TtsConfig.mlInMaleVoice.value : (String) TtsConfig.mlInFemaleVoice.value;
                break;
            case "kn_in":
                name = isMale ? (String) TtsConfig.knInMaleVoice.value : (String) TtsConfig.knInFemaleVoice.value;
                break;
            case "vi_vn":
                name = isMale ? (String) TtsConfig.viVnMaleVoice.value : (String) TtsConfig.viVnFemaleVoice.value;
                break;
            default:
                break;
        }
        boolean voiceSet = false;
        // The first pass looks for an exact, case-insensitive match on the configured voice name.
        Set<Voice> voiceList = tts.getVoices();
        String finalName = name;
        for (Voice descriptor : voiceList) {
            if (descriptor.getName().equalsIgnoreCase(finalName)) {
                SlangLogger.logDebug("ya", "Setting voice to: " + descriptor.getName() + " (Descriptor)");
                tts.setVoice(descriptor);
                voiceSet = true;
                break;
            }
        }

        if (!voiceSet) {
            // The second pass takes the first network voice whose name contains language-country
            // in lower case, such as "en-us" for en_US.
            for (Voice voice : tts.getVoices()) {
                if (voice.isNetworkConnectionRequired()) {
                    String descriptor = voice.getName();
                    String lang = locale.getLanguage().toLowerCase() + "-" + locale.getCountry().toLowerCase();
                    if (descriptor.toLowerCase().contains(lang)) {
                        SlangLogger.logDebug("ya", "Setting voice to: " + voice.getName() + " (Type)");
                        tts.setVoice(voice);
                        voiceSet = true;
                        break;
                    }
                }
            }
        }
        // When neither pass matches, the engine picks its own default voice for the locale.
        if (!voiceSet) {
            SlangLogger.logDebug("ya", "Setting voice to default for locale: " + locale.getDisplayName());
            tts.setLanguage(locale);
        }
    }

    public final void notifyDone(BaseEvent utterance) {
        TtsOutputBeginEvent outputBeginEvent = new TtsOutputBeginEvent(utterance);
        StateMachine.getInstance().postEvent(outputBeginEvent);
        // Restarts the highlight delay sequence in enqueueSpeak from 0 for the next utterance.
        pendingDelay = 0;
    }

    public final void speakUtterance(SessionEntry request) {
        if (this.tts == null) return;

        // showResult sets this flag and startListening clears it; while it is set, requests are
        // dropped without any events.
        if (paused) return;
        SpokenText content = request.session;

        if (content != null && content.isSpeakable() && !content.isEmpty()) {
            String prompt = "";
            if (content.text != null) {
                // Keep only letters, marks, digits, punctuation, separators and format characters
                prompt = content.text.replaceAll("[^\\p{L}\\p{M}\\p{N}\\p{P}\\p{Z}\\p{Cf}\\p{Cs}\\s]", "").trim();
            }
            int speakResult;
            // Text that filters down to nothing is treated as a stop, and no begin or end event is
            // posted.
            if (prompt.isEmpty()) {
                this.stopAndCheckSpeaking();
                return;
            } else if (suspended || duckOthers) {
                notifyDone(request.event);
                finishUtterance(request.event);
                return;
            }

            pendingUtterance = request.event;
            // Silent requests with a positive delay are spoken later by UserProfile's
            // delayedSpeakRunnable rather than here.
            if (request.session.isSilent && TtsConfig.ttsDelayTime.getInt() > 0) {
                UserProfile profile = UserProfile.getInstance();
                TextToSpeech engine = this.tts;
                PendingSpeech pendingSpeech = new PendingSpeech(this, prompt, request);
                int delay = TtsConfig.ttsDelayTime.getInt();
                if (engine == null) {
                    return;
                }
                // Recording the engine as pendingTts lets stopAndCheckSpeaking detect this delayed
                // speech and cancel it through resetPending.
                profile.pendingTts = engine;
                profile.pendingSpeech = pendingSpeech;
                profile.handler.postDelayed(profile.delayedSpeakRunnable, delay);
            } else {
                final BaseEvent utterance = request.event;
                // The engine is stopped before the new listener is attached, and QUEUE_FLUSH drops
                // any queued text, so only this prompt plays.
                this.tts.stop();
                this.tts.setOnUtteranceProgressListener(new TtsProgressListener(this, utterance));
                // Each utterance gets a fresh UUID, which is also stored as AppContext's
                // lastUtteranceId.
                speakResult = this.tts.speak(prompt, TextToSpeech.QUEUE_FLUSH, null,
                        AppContext.getInstance().lastUtteranceId = UUID.randomUUID().toString());
                setSpeaking(true);
                // On failure, begin and end are posted so the flow moves on as if the prompt had
                // finished.
                if (speakResult == TextToSpeech.ERROR) {
                    ErrorReporter.report(ErrorReporter.ErrorCode.FAILURE_TTS_ENGINE_CONNECTION, null, "ya", "error while speaking the TTS Prompt");
                    this.tts.stop();
                    setSpeaking(false);
                    notifyDone(utterance);
                    finishUtterance(utterance);
                }
            }
        } else {
            this.stopAndCheckSpeaking();
        }
    }
}
