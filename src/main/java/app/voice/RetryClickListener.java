/*
 * Click handler that sets the host overlay's controller to mode 4 when the overlay has a callback.
 * With no callback the click does nothing, and any exception is only reported.
 */
package app.voice;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final VoiceAssistOverlay host;

    public RetryClickListener(VoiceAssistOverlay host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        OnboardingController.HintActions callback = host.callback;
        if (null != callback) {
            try {
                callback.controller.setMode(4);
            } catch (Exception e) {
                ErrorReporter.report(e, "mb", e.getLocalizedMessage());
            }
        }
    }
}
