/*
 * Callback that sets the host overlay's root view background to the transparentBlackCard colour,
 * then forwards onCallback to the wrapped callback when one was given.
 */
package app.voice;

import androidx.core.content.ContextCompat;

public final class ViewBackgroundCallback implements SpeechView.Callback {
    public final SpeechView.Callback callback;
    public final VoiceAssistOverlay host;

    public ViewBackgroundCallback(VoiceAssistOverlay host, CallbackAdapter callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onCallback() {
        host.rootView.setBackgroundColor(ContextCompat.getColor(host.rootView.getContext(), R.color.transparentBlackCard));
        if (callback != null) callback.onCallback();
    }
}
