package app.lorvonia;

import app.R;

/** The styleable attribute arrays that the assistant's views read by index. */
public final class StyleAttributes {
    private StyleAttributes() {}

    /** [hasBackground (boolean), backgroundTint (color), imageTint (color)], in that order. */
    public static final int[] ASSISTANT_VIEW = R.styleable.StyledAssistantView;
}
