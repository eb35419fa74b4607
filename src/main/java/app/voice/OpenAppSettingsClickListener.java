package app.voice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Implements a listener for taps on an Android settings link.
 */
public final class OpenAppSettingsClickListener implements View.OnClickListener {
    public final OnboardingCoachmark coachmark;
    public final Activity activity;

    /**
     * @param coachmark The prompt to hide.
     * @param activity  The activity that opens the settings screen.
     */
    public OpenAppSettingsClickListener(OnboardingCoachmark coachmark, Activity activity) {
        this.coachmark = coachmark;
        this.activity = activity;
    }

    /**
     * Called when the user taps on the attached view.
     *
     * @param view The selected view.
     */
    @Override
    public void onClick(View view) {
        OnboardingCoachmark dialog = this.coachmark;

        try {
            // The prompt is dismissed first, so it closes even if opening settings fails
            // afterwards.
            dialog.dialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Context context = NavigationHost.getInstance().context;
            // With no application context, the URI names the package "unknown".
            Uri uri = Uri.fromParts("package", context != null ? context.getPackageName() : "unknown", null);
            intent.setData(uri);
            this.activity.startActivity(intent);
            // Set only if startActivity returned without throwing.
            NavigationHost.getInstance().seenSettings = true;
        } catch (Exception e) {
            String loggingTag = dialog.logTag;
            String message = e.getLocalizedMessage();
            ErrorReporter.report(e, loggingTag, message);
        }
    }
}
