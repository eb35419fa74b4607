package app.voice;

import android.text.SpannableString;
import android.widget.TextView;

import java.util.List;

/**
 * Controls the overlay UI.
 */
public interface SpeechView {
    /**
     * Hides all visual elements.
     */
    void hideOverlay();

    /**
     * Puts the UI into an animating state.
     */
    void animateIn();

    /**
     * Clears all displayed text and returns the UI to its zero state.
     */
    void reset();

    /**
     * @return Whether the UI is visible.
     */
    boolean isShowing();

    /**
     * Puts the UI into a state representing an error.
     */
    void showError();

    /**
     * Returns the TextView in which conversational text is displayed.
     *
     * @return A TextView instance.
     */
    TextView getTextView();

    /**
     * Displays a preliminary or final result.
     *
     * @param value The text to display.
     */
    void showResult(String value, boolean intermediate);

    /**
     * Puts the UI into the listening state.
     */
    void showListening();

    /**
     * Clears the text view.
     */
    void clearText();

    /**
     * Puts the UI into a state representing a processing or waiting state.
     */
    void showProcessing();

    /**
     * Puts the UI into a state representing a speaking state.
     */
    void showSpeaking();

    /**
     * Puts the UI into the idle (prompting) state.
     */
    void showIdle();

    /**
     * Enables or disables the control.
     */
    void setEnabledState(boolean newEnabled);

    /**
     * Sets the hint/status text.
     */
    void setStatusText(String statusText);

    /**
     * Displays the given suggestions.
     */
    void setSuggestions(List<String> suggestions);

    /**
     * Shows or configures the dialog.
     */
    void showDialog(OnboardingCoachmark dialog, boolean cancel, CallbackAdapter listener);

    /**
     * Hides the dialog.
     */
    void hideDialog();

    /**
     * Highlights a range of the given text.
     *
     * @param ss The text to highlight.
     */
    void highlightText(SpannableString ss, int spanEnd, int teasers);

    /**
     * Returns the TextView of the action label.
     */
    TextView getActionText();

    /**
     * Puts the UI into the listening-for-continuation state, suggestions hidden.
     */
    void hideSuggestions();

    /**
     * A callback with no arguments.
     */
    interface Callback {
        /**
         * Takes no arguments and returns nothing, so any outcome must be kept by the implementing
         * object.
         */
        void onCallback();
    }
}
