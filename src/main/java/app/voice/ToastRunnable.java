/*
 * Shows a short custom toast over the current activity with the one-shot opt-out hint, localized
 * for the snapshot's locale. It inflates toast_layout with custom_toast_container supplying layout
 * parameters, without attaching the view, then hands the view to a Toast.
 */
package app.voice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows a localized toast message.
 */
public final class ToastRunnable implements Runnable {

    public final SessionSnapshot host;

    public ToastRunnable(SessionSnapshot launcherWrapper) {
        host = launcherWrapper;
    }

    @Override
    public void run() {
        // A current activity is required; a null one makes the inflate call below throw.
        Activity activityRef = NavigationHost.getInstance().getCurrentActivity();
        View layout = activityRef.getLayoutInflater().inflate(
                R.layout.toast_layout,
                (ViewGroup) activityRef.findViewById(R.id.custom_toast_container),
                false);
        TextView txtToast = (TextView) layout.findViewById(R.id.custom_toast_label);
        txtToast.setText(
                LocaleUtils.getLocalizedString(this.host.locale, R.string.one_shot_optout_hint, NavigationHost.getInstance().context));
        Toast toast = new Toast(activityRef);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
