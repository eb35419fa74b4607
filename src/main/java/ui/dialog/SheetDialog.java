package ui.dialog;

import app.flow.StepConfig;
import app.insights.DialogManager;

import android.app.Activity;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.h_2;

public final class SheetDialog extends h_2 {
    public DialogManager.DialogHost callback;
    public StepConfig content;

    public SheetDialog(Activity activity) {
        super(2131952773, activity);
        setContentView(LayoutInflater.from(activity).inflate(2131493015, null));
        // CancelListener reads callback and content only at cancel time, so both may be assigned
        // after construction.
        setOnCancelListener(new CancelListener(this));
    }
}
