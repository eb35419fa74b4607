package app.callback;

/** Gets the text the user said, as it was recognized. */
public interface ResultCallback {
    void onText(String text);
}
