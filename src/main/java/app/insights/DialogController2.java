/*
 * Adapts a full-page dialog to DialogManager.DialogHandle so that DialogManager can show it, check
 * whether it is showing and dismiss it.
 */
package app.insights;

import ui.fullpage.FullPageDialog;

/**
 * Wraps a FullPageDialog as a DialogHandle. Events go to the ActionHandler given at construction,
 * which also serves as the host.
 */
public final class DialogController2 implements DialogManager.DialogHandle {
    public final FullPageDialog dialog;
    public final DialogManager.DialogHost host;

    public DialogController2(FullPageDialog fullPageDialog, ActionHandler actionHandler) {
        this.dialog = fullPageDialog;
        this.host = actionHandler;
    }

    @Override // app.insights.DialogManager.DialogHandle
    public final boolean isShowing() {
        FullPageDialog fullPageDialog = this.dialog;
        // Reports false rather than failing when no dialog was supplied.
        return fullPageDialog != null && fullPageDialog.isShowing();
    }

    @Override // app.insights.DialogManager.DialogHandle
    public final void show() {
        this.dialog.show();
    }

    @Override // app.insights.DialogManager.DialogHandle
    public final void dismiss() {
        // Any exception from dismiss is printed and swallowed, so callers carry on whatever state
        // the dialog is in.
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.insights.DialogManager.DialogHandle
    public final void dispatchEvent(String str, boolean z, boolean z2) {
        // Both boolean arguments are ignored; the name is forwarded with null extras and both
        // flags set to true. Nothing happens without a host.
        DialogManager.DialogHost dialogHost = this.host;
        if (dialogHost != null) {
            ((ActionHandler) dialogHost).dispatchAction(str, null, null, null, null, true, true);
        }
    }
}
