/*
 * Adapts a SheetDialog to DialogManager.DialogHandle so DialogManager can show, query, dismiss and
 * forward events to the step's ActionHandler.
 */
package app.insights;

import ui.dialog.SheetDialog;

public final class DialogController implements DialogManager.DialogHandle {
    public final SheetDialog dialog;
    public final DialogManager.DialogHost actionHandler;

    public DialogController(SheetDialog sheetDialog, ActionHandler actionHandler) {
        this.dialog = sheetDialog;
        this.actionHandler = actionHandler;
    }

    @Override
    public final boolean isShowing() {
        SheetDialog sheetDialog = this.dialog;
        // A null dialog counts as not showing.
        return sheetDialog != null && sheetDialog.isShowing();
    }

    @Override
    public final void show() {
        this.dialog.show();
    }

    @Override
    public final void dismiss() {
        // Exceptions thrown while dismissing are printed, not propagated.
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void dispatchEvent(String str, boolean z, boolean z2) {
        // Forwards with tracking and layout fallback on, so dispatchAction dismisses this dialog
        // and applies the step layout's onAction.
        DialogManager.DialogHost actionListener = this.actionHandler;
        if (actionListener != null) {
            ((ActionHandler) actionListener).dispatchAction(str, null, null, null, null, true, true);
        }
    }
}
