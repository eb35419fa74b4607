/*
 * Dialog fragment that asks for one runtime permission as soon as it attaches and turns the result
 * into state-machine events. A grant posts PermissionGrantedEvent2. A denial goes through
 * resolvePermission, which uses a stored preference flag and a denial count to pick the arguments
 * of the PermissionDeniedEvent it posts. The permission field must be set before the fragment is
 * attached.
 */
package app.voice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.pm.PackageManager;
import android.os.Build;

@SuppressLint({"ValidFragment"})
public final class PermissionDialog extends DialogFragment {
    public static final int REQUEST_CODE = 0;

    public String permission;
    public Activity hostActivity;

    @Override
    @SuppressLint("NewApi")
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Goes out with request code 512 via PermissionHelper, the only code
        // onRequestPermissionsResult acts on.
        PermissionHelper.requestPermissionsFor(this, new String[]{permission});
    }

    // With showDialog true, a denial count outside 0 to SettingsStore.initCount posts (permission,
    // true, true); a count within that range posts (permission, true, false). With showDialog
    // false, the first call stores the preference flag and posts (permission, true, false), and
    // later calls post (permission, false, false).
    public void resolvePermission(final boolean showDialog) {
        final boolean isDialogShown = SettingsStore.getInstance().prefs.getBoolean(
                "asr_slang_permission_dialog", false);

        if (showDialog) {
            final int currentCount =
                    UiConfig.onboardingAsrPermissionDeniedCount.getInt();
            final boolean withinLimit =
                    currentCount >= 0 && currentCount <= SettingsStore.initCount;
            if (!withinLimit) {
                final PermissionDeniedEvent evt = new PermissionDeniedEvent(permission, true, true);
                StateMachine.getInstance().postEvent(evt);
                return;
            }
        }

        if (isDialogShown || showDialog) {
            final PermissionDeniedEvent evt = new PermissionDeniedEvent(permission, showDialog, false);
            StateMachine.getInstance().postEvent(evt);
            return;
        }
        // First denial: remember that the dialog has been shown
        SettingsStore.getInstance().prefs.edit()
                .putBoolean("asr_slang_permission_dialog", true).apply();
        final PermissionDeniedEvent evt = new PermissionDeniedEvent(permission, true, false);
        StateMachine.getInstance().postEvent(evt);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dismissed before the request code is checked, so a result for any code closes the
        // fragment.
        dismiss();
        if (requestCode != 512) {
            return;
        }
        try {
            // An empty result array, as on an interrupted request, is a cancellation: a denial
            // that records nothing.
            if (grantResults.length == 0) {
                StateMachine.getInstance().postEvent(new PermissionDeniedEvent(permission, false, false));
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                StateMachine.getInstance().postEvent(new PermissionGrantedEvent2(permission));
            } else {
                // shouldShowRequestPermissionRationale needs API 23; older devices always take
                // resolvePermission(false).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    final boolean shouldShowExplanation =
                            shouldShowRequestPermissionRationale(permission);
                    if (shouldShowExplanation) {
                        resolvePermission(true);
                        return;
                    }
                }
                resolvePermission(false);
            }
        } catch (Exception ex) {
            ErrorReporter.report(ex, "L3", ex.getLocalizedMessage());
        }
    }
}
