/*
 * Forwards the TextToSpeech engine's initialization status to its TtsManager through
 * onInitialized, passing true as the second argument.
 */
package app.voice;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TtsManager host;
    
    
    public TtsInitListener(TtsManager host) {
        this.host = host;
    }

    @Override
    public final void onInit(int status) {
        this.host.onInitialized(status, true);
    }
}
