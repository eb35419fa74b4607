/*
 * Click listener that, on each tap, posts a user-canceled event with code 9 to the shared state
 * machine.
 */
package app.voice;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final VoiceAssistOverlay host;

    public ActionClickListener(VoiceAssistOverlay drawer) {
        host = drawer;
    }

    @Override
    public final void onClick(View v) {
        // Throws NullPointerException if localeSource is null, and then no event is posted.
        host.localeSource.getClass();
        UserCanceledEvent event = new UserCanceledEvent(9);
        StateMachine.getInstance().postEvent(event);
    }
}
