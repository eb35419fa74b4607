package StringUtilsHolder;

import android.graphics.Typeface;

import app.messaging.display.FontLoader;

import buttons.StyledButton;

/**
 * Sets a loaded font on the step's text or button; without a font the view keeps its own.
 */
public final class IndexedCallback implements FontLoader.Callback {
    public final StyledButton button;

    public IndexedCallback(StyledButton button, int kind) {
        this.button = button;
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        if (typeface != null) {
            button.setTypeface(typeface);
        }
    }
}
