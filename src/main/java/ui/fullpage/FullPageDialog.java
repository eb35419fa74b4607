package ui.fullpage;

import app.R;
import app.flow.StepConfig;
import app.insights.DialogManager;

import android.app.Activity;
import android.app.Dialog;

/**
 * A flow step shown over the whole screen. The step's view goes into the layout's inner_root.
 */
public final class FullPageDialog extends Dialog {
    public DialogManager.DialogHost callback;
    public StepConfig content;

    public FullPageDialog(Activity activity) {
        super(activity, R.style.FullPageDialogTheme);
        setContentView(R.layout.flow_step_dialog);
    }
}
