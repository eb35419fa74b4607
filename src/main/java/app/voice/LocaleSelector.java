/*
 * Drives speech listening across locales. On initialization it builds a locale priority list,
 * creates either a networked or a plain pausable listening state, resumes it and posts a
 * subsystem-init success event. Starting to listen pauses that state, takes the snapshot from the
 * params and listens again in the snapshot's mode. Recognized text is posted as a
 * TextAvailableEvent built from that snapshot. Pause, stop, suspend and locale change all pause
 * the current state.
 */
package app.voice;

import app.config.SupportedLocales;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LocaleSelector implements ControllerView {

    public static LocaleSelector instance = null;

    public SessionSnapshot model;

    /**
     * For a locale seen for the first time, the caller's set itself is stored, and later merges
     * add into that same set.
     */
    public HashMap<Locale, Set<String>> wordsByLocale;

    /**
     * The two locales that fall back to each other in rebuildLocalePriority.
     */
    public List<Locale> supportedLocales;

    public ArrayList<Locale> localePriority;

    public String lastText;

    /**
     * Null until onInitialized. pauseState and onResume accept null, but onStartListening needs
     * initialization to have run first.
     */
    public PausableComponent state;

    public LocaleSelector() {

        this.wordsByLocale = new HashMap<>();
        this.supportedLocales =
                Arrays.asList(SupportedLocales.ENGLISH_INDIA, SupportedLocales.HINDI_INDIA);
        this.localePriority = new ArrayList<>();

        lastText = null;
    }

    @Override
    public void onReady() {
    }

    @Override
    public final void onRelease() {
        throw null;
    }


    @Override
    public final void onPause() {
        pauseState();
    }

    @Override
    public final void clearInstance() {
        instance = null;
    }

    @Override
    public final void onInitialized(boolean networked) {

        this.rebuildLocalePriority();

        if (networked) {
            state = new NetworkedAsrSession(this);
        } else {
            state = new PausableComponent(this);
        }

        // The new state is resumed before the success event is posted.
        state.resume();

        StateMachine.getInstance()
                .postEvent(new SubsystemInitSuccessEvent(2));
    }

    @Override
    public final void onLocaleChanged(Locale locale) {

        pauseState();

        // The priority list follows the new current locale after listening has been paused.
        rebuildLocalePriority();
    }

    @Override
    public final void onStop() {
        pauseState();
    }

    @Override
    public final void onResume() {

        PausableComponent listening = state;

        if (listening != null) {
            listening.resume();
        }
    }

    @Override
    public final void onPartialText(String text) {

        lastText = text;
    }

    @Override
    public final void onSuspend() {
        pauseState();

        // The sound pool is loaded lazily the first time; the feedback itself is posted to the
        // main thread.
        if (SpeechConfig.enableSuspendSound.getBoolean()) {
            if (SoundPlayer.soundPool == null) {
                SoundPlayer.loadSounds();
            }

            ThreadPools.postToMain(new FeedbackRunnable2());
        }
    }

    @Override
    public final void onStartListening(RecognitionParams params) {

        // Any listening in progress is paused before a new session starts with the new snapshot's
        // mode.
        this.pauseState();

        this.model = params.snapshot;

        this.state.listen(this.model.mode, params.options);

        if (params.attachParent) {
            UserProfile.getInstance().parentRef = new ParentRef(this);
        }
    }

    @Override
    public final void onParamsUpdated(RecognitionParams params) {

        this.model = params.snapshot;
    }

    /**
     * model must have been set by onStartListening or onParamsUpdated, since the event is built
     * from it with the recognized text.
     */
    @Override
    public final void onTextRecognized(String text) {

        UserProfile.getInstance().reset();

        TextAvailableEvent textAvailableEvent =
                new TextAvailableEvent(text, this.model.withText(text), false);

        StateMachine.getInstance()
                .postEvent(textAvailableEvent);
    }

    @Override
    public final void addLocaleWords(Map<Locale, Set<String>> wordsByLocale) {

        // Null or empty maps are ignored.
        if (wordsByLocale != null && wordsByLocale.size() > 0) {

            for (Locale locale : wordsByLocale.keySet()) {

                if (this.wordsByLocale.containsKey(locale)
                ) {
                    (this.wordsByLocale.get(locale)).addAll(wordsByLocale.get(locale));
                } else {
                    this.wordsByLocale.put(locale, wordsByLocale.get(locale));
                }
            }
        }
    }

    /**
     * Order: the current locale first, even if it is not enabled, then its partner between the two
     * supported locales if enabled, then the rest of the enabled locales in the set's iteration
     * order. Example: current en-IN with en-IN and hi-IN enabled gives [en-IN, hi-IN]. For another
     * current locale L, English is preferred over Hindi as the second entry.
     */
    public final void rebuildLocalePriority() {

        this.localePriority.clear();

        Locale locale = AppContext.getInstance().currentLocale;

        this.localePriority.add(locale);

        final HashSet<Locale> enabledLocales =
                AppContext.getInstance().config.getSupportedLocales();

        if (!this.supportedLocales.contains(locale)) {

            Set enabled = enabledLocales;

            if (enabled.contains(SupportedLocales.ENGLISH_INDIA)) {
                localePriority.add(SupportedLocales.ENGLISH_INDIA);
            } else if (enabled.contains(SupportedLocales.HINDI_INDIA)) {
                localePriority.add(SupportedLocales.HINDI_INDIA);
            }
        } else {

            Locale firstLocale = SupportedLocales.ENGLISH_INDIA;
            if (locale.equals(firstLocale)) {
                if (enabledLocales.contains(SupportedLocales.HINDI_INDIA)) {
                    localePriority.add(SupportedLocales.HINDI_INDIA);
                }
            } else if (locale.equals(SupportedLocales.HINDI_INDIA)) {
                if (enabledLocales.contains(firstLocale)) {
                    localePriority.add(firstLocale);
                }
            }
        }

        for (Locale loc : enabledLocales) {
            // Skips the current locale and any fallback already added, so no locale appears twice.
            if (!localePriority.contains(loc)) {
                localePriority.add(loc);
            }
        }
    }

    public final void pauseState() {

        final PausableComponent state = this.state;

        if (state != null) {
            state.pause();
        }
    }
}
