package buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The button that shows a flow step's TEXT and BUTTON nodes. */
public class StyledButton extends Button {
    public StyledButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
