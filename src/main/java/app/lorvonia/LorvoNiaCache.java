/*
 * Persists hints per locale as a JSON array string in a preferences file named from label: addHint
 * moves a hint to the front and trims to limit, fetchHints returns the first size entries for each
 * configured locale. Both methods are synchronized, so addHint's read-modify-write never
 * interleaves with a fetch.
 */
package app.lorvonia;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Hints from what the user searched for, kept per locale in the app's preferences (newest first,
 * at most limit of them) and offered size at a time.
 */
public final class LorvoNiaCache implements UiHintSource {
    private final Set<Locale> locales;
    private final SharedPreferences prefs;
    private final int size;
    private final int limit;

    public LorvoNiaCache(String label, Set<Locale> locales, Application application, int size, int limit) {
        this.locales = locales;
        this.prefs = application.getSharedPreferences("assistant_hints_" + label, Context.MODE_PRIVATE);
        this.size = size;
        this.limit = limit;
    }

    @Override
    public synchronized void addHint(String hint, Locale locale) {
        if (hint == null || hint.trim().isEmpty() || locale == null) {
            return;
        }
        List<String> hints = read(locale);
        // Removing an exact, case-sensitive match first keeps each hint once and moves a re-added
        // hint to the newest position.
        hints.remove(hint);
        hints.add(0, hint);
        // Drops the oldest entries from the end of the list.
        while (hints.size() > limit) {
            hints.remove(hints.size() - 1);
        }
        prefs.edit().putString(locale.toLanguageTag(), new JSONArray(hints).toString()).apply();
    }

    @Override
    public synchronized void fetchHints(HashMap properties, LocaleResultListener listener) {
        Map<Locale, List<String>> hints = new HashMap<>();
        for (Locale locale : locales) {
            List<String> stored = read(locale);
            // A locale with nothing stored gets an empty list; the copy gives callers an
            // independent list rather than a sublist view.
            hints.put(locale, new ArrayList<>(stored.subList(0, Math.min(size, stored.size()))));
        }
        listener.onLocalesLoaded(hints);
    }

    private List<String> read(Locale locale) {
        List<String> hints = new ArrayList<>();
        try {
            // A missing key reads as "[]"; malformed stored JSON is logged and yields only what
            // was read before the error.
            JSONArray stored = new JSONArray(prefs.getString(locale.toLanguageTag(), "[]"));
            for (int i = 0; i < stored.length(); i++) {
                hints.add(stored.getString(i));
            }
        } catch (JSONException e) {
            HintUtils.logDebug(e, "LorvoNiaCache", e.getLocalizedMessage());
        }
        return hints;
    }
}
