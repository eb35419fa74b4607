/*
 * Click handler that switches the overlay's locale source to the overlay's fallback locale;
 * localeSource must be a RecognitionLauncher or the cast throws ClassCastException.
 */
package app.voice;

import android.view.View;

public final class LocaleClickListener implements View.OnClickListener {
    public final VoiceAssistOverlay voiceAssistOverlay;

    public LocaleClickListener(VoiceAssistOverlay voiceAssistOverlay) {
        this.voiceAssistOverlay = voiceAssistOverlay;
    }

    @Override
    public final void onClick(View view) {
        ((RecognitionLauncher) voiceAssistOverlay.localeSource).setLocale(voiceAssistOverlay.fallbackLocale);
    }
}
