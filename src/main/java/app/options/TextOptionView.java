package app.options;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A tappable option row; value is its option id, read by the click callback.
 */
public final class TextOptionView extends TextView {
    public final String value;

    public TextOptionView(Context context, String optionId, String optionText, View.OnClickListener callback) {
        super(context);
        this.value = optionId;
        setText(optionText);
        setOnClickListener(callback);
    }
}
