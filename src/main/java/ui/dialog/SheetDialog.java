/*
 * A bottom sheet dialog that inflates a fixed layout and reports cancellation through
 * CancelListener. callback and content are read only when the dialog is cancelled, so they can be
 * set after construction.
 */
package ui.dialog;

import app.flow.StepConfig;
import app.insights.DialogManager;

import android.app.Activity;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetDialog extends BottomSheetDialog {
    public DialogManager.DialogHost callback;
    public StepConfig content;

    public SheetDialog(Activity activity) {
        super(activity, 2131952773);
        setContentView(LayoutInflater.from(activity).inflate(2131493015, null));
        setOnCancelListener(new CancelListener(this));
    }
}
