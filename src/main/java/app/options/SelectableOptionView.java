package app.options;

import android.content.Context;
import android.widget.CheckBox;

/**
 * An option of a multi-choice question: ticking it selects it, and value is its option id.
 */
public final class SelectableOptionView extends CheckBox {
    public final String value;

    public SelectableOptionView(Context context, String optionId, String optionText) {
        super(context);
        this.value = optionId;
        setText(optionText);
        setOnCheckedChangeListener((button, checked) -> setSelected(checked));
    }
}
