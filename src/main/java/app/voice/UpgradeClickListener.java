/*
 * Click handler for the overlay that posts a UserSkippedTtsEvent to the shared state machine, but
 * only while the overlay's callback is non-null; otherwise the click is ignored.
 */
package app.voice;

import android.view.View;

public final class UpgradeClickListener implements View.OnClickListener {
    public final VoiceAssistOverlay host;

    public UpgradeClickListener(VoiceAssistOverlay host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.host.callback != null) {
            StateMachine.getInstance().postEvent(new UserSkippedTtsEvent());
        }
    }
}
