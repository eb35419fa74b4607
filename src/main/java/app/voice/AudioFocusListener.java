/*
 * Posts a UserCanceledEvent to the shared StateMachine only on permanent audio focus loss
 * (AUDIOFOCUS_LOSS, -1). Other focus changes are ignored, and any failure while posting is
 * reported rather than thrown.
 */
package app.voice;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int i) {
        if (i == -1) {
            try {
                StateMachine stateMachine = StateMachine.getInstance();
                stateMachine.postEvent(new UserCanceledEvent(22));
            } catch (Exception e) {
                ErrorReporter.report(e, "e", e.getLocalizedMessage());
            }
        }
    }
}
