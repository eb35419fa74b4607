/*
 * Background task that builds a text-to-speech engine for each supported locale except the
 * holder's current one, blocking on the holder's init latch until that engine reports its init
 * status. Engines that start successfully are stored in the holder's locale map under the holder's
 * lock and then given a voice, rate and pitch; the others are shut down and skipped. Locales are
 * handled one after another, so the task blocks once per locale.
 */
package app.voice;

import android.speech.tts.TextToSpeech;

import java.util.HashMap;
import java.util.Locale;

public final class TtsVoiceLoader implements Runnable {
    public final TtsManager ttsHolder;

    public TtsVoiceLoader(TtsManager tts) {
        ttsHolder = tts;
    }

    @Override
    public final void run() {
        for (Locale l : AppContext.getInstance().getSupportedLocales()) {
            if (l.equals(ttsHolder.locale)) continue;
            // The callback writes the status into whichever latch the holder references when it
            // fires and then releases the waiting loop.
            TextToSpeech.OnInitListener listener = status -> {
                try {
                    ttsHolder.initLatch.result = status;
                    ttsHolder.initLatch.countDown();
                } catch (Exception e) {
                    ErrorReporter.report(e, "ya", e.getLocalizedMessage());
                }
            };

            // The fresh latch is installed before the engine is created, so a callback that
            // arrives during construction already finds it.
            ttsHolder.initLatch = new TtsManager.InitLatch();

            TextToSpeech tts;
            if (UserProfile.getInstance().isGoogleTtsEnabled()) {
                tts = new TextToSpeech(NavigationHost.getInstance().context, listener, "com.google.android.tts");
            } else {
                tts = new TextToSpeech(NavigationHost.getInstance().context, listener);
            }

            try {
                // If the wait is interrupted, the stored result is checked as it stands, and any
                // result other than SUCCESS discards the engine.
                ttsHolder.initLatch.await();
            } catch (InterruptedException ignore) {
                // fall through and check the init result
            }
            if (ttsHolder.initLatch.result != TextToSpeech.SUCCESS) {
                tts.shutdown();
                continue;
            }
            // Cleared only after a successful init; after a failure the latch stays until the next
            // locale replaces it.
            ttsHolder.initLatch = null;

            HashMap<Locale, TextToSpeech> engines;
            // The map reference is read and the put happens under the lock.
            synchronized (ttsHolder) {
                engines = ttsHolder.engines;
                engines.put(l, tts);
            }

            int voiceId = AppContext.getInstance().config.voiceType;

            // voice type 3 defers to the configured default voice type
            if (voiceId == 3) {
                try {
                    voiceId = OnboardingEvents.parseGender((String) TtsConfig.defaultVoiceType.value);
                } catch (Exception ex) {
                    ErrorReporter.report(ex, TtsConfig.tag, "Error while processing the TTS voice type");
                    // If the configured default cannot be parsed, the error is reported and voice
                    // type 2 is used instead.
                    voiceId = 2;
                }
            }

            // A specific voice is selected only for the Google engine, while rate and pitch are
            // applied to every engine.
            if (UserProfile.getInstance().isGoogleTtsEnabled()) {
                TtsManager.selectVoice(voiceId, l, tts);
            }
            ttsHolder.applyRate(l, tts);
            ttsHolder.applyPitch(l, tts);
        }
    }
}
