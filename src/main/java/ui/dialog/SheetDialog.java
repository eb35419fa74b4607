package ui.dialog;

import app.R;
import app.flow.StepConfig;
import app.insights.DialogManager;

import android.app.Activity;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetDialog extends BottomSheetDialog {
    public DialogManager.DialogHost callback;
    public StepConfig content;

    public SheetDialog(Activity activity) {
        super(activity, R.style.FlowSheetDialogTheme);
        setContentView(LayoutInflater.from(activity).inflate(R.layout.flow_step_dialog, null));
        // CancelListener reads callback and content only at cancel time, so both may be assigned
        // after construction.
        setOnCancelListener(new CancelListener(this));
    }
}
