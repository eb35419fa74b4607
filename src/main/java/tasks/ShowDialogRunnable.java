package tasks;

import app.progressdialog.ProgressDialogHelper;

/** Puts the BADGE step's dot on the top end corner of its view. */
public final class ShowDialogRunnable implements Runnable {
    public final ProgressDialogHelper helper;

    public ShowDialogRunnable(ProgressDialogHelper helper, int kind) {
        this.helper = helper;
    }

    @Override
    public void run() {
        int width = helper.dialog.getIntrinsicWidth();
        helper.dialog.setBounds(helper.view.getWidth() - width, 0, helper.view.getWidth(), helper.dialog.getIntrinsicHeight());
        helper.view.getOverlay().add(helper.dialog);
    }
}
