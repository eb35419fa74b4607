/*
 * A Runnable that removes the helper's dialog drawable from its view's overlay when run.
 */
package io.sentry.android.core;

import app.progressdialog.ProgressDialogHelper;

/** Takes the BADGE step's dot off its view. */
public final class v_2 implements Runnable {
    public final ProgressDialogHelper helper;

    public v_2(ProgressDialogHelper helper, int kind) {
        this.helper = helper;
    }

    @Override
    public void run() {
        // Nothing is removed while no drawable is set.
        if (helper.dialog != null) {
            helper.view.getOverlay().remove(helper.dialog);
        }
    }
}
