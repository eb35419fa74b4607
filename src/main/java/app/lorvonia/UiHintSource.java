package app.lorvonia;

import java.util.HashMap;
import java.util.Locale;

/**
 * A source of clickable hints for the assistant's surface: texts the user said before (addHint)
 * and, per locale, the hints to show (fetchHints, answered through the listener).
 */
public interface UiHintSource {
    void addHint(String hint, Locale locale);

    /** properties: the hints shown so far, per locale; the answer goes to listener.onLocalesLoaded. */
    void fetchHints(HashMap properties, LocaleResultListener listener);

    /** The source before any remote config: it keeps and offers nothing. */
    final class NoopHintSource implements UiHintSource {
        @Override
        public void addHint(String hint, Locale locale) {
        }

        @Override
        public void fetchHints(HashMap properties, LocaleResultListener listener) {
        }
    }
}
