/*
 * Passes the text to the callback's onText; the callback must be a StringSink or the cast throws
 * ClassCastException.
 */
package app.voice;

import app.callback.ResultCallback;
import app.lorvonia.StringSink;

import java.util.ArrayList;
import java.util.Locale;

public final class ResultDispatcher {
    public static void dispatch(String text, ResultCallback callback) {
        final Locale locale = AppContext.getInstance().currentLocale;
        new ArrayList<>();
        new ArrayList<>();

        ((StringSink) callback).onText(text);
    }
}
