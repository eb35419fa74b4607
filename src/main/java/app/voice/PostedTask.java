package app.voice;

import android.app.Activity;

/**
 * Asks the user for the record-audio permission over the activity in front: PermissionDialog
 * requests it and posts the grant or the denial.
 */
public final class PostedTask implements Runnable {
    @Override
    public final void run() {
        Activity activity = NavigationHost.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PermissionDialog dialog = new PermissionDialog();
        dialog.permission = "android.permission.RECORD_AUDIO";
        dialog.hostActivity = activity;
        activity.getFragmentManager().beginTransaction().add(dialog, "voice_permission").commitAllowingStateLoss();
    }
}
