/*
 * When the sheet is cancelled, reports this to the dialog's callback, if one is set, as an action
 * for the dialog's current step.
 */
package ui.dialog;

import app.insights.ActionHandler;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final SheetDialog dialog;

    public CancelListener(SheetDialog sheetDialog) {
        this.dialog = sheetDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        SheetDialog sheetDialog = this.dialog;
        // The callback must be an ActionHandler and content must be set, or the cast or the stepId
        // read throws.
        if (sheetDialog.callback != null) {
            ((ActionHandler) sheetDialog.callback).dispatchAction(sheetDialog.content.stepId, null, null, null, null, false, true);
        }
    }
}
