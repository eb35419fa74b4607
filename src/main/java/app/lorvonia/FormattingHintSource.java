/*
 * Wraps another UiHintSource and rewrites each locale's list before passing it on: each hint is
 * title-cased word by word, blanks and duplicates are dropped, and the list stops at size entries.
 * addHint and config errors pass straight through.
 */
package app.lorvonia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shows another source's hints as the surface lists them: each capitalised, duplicates dropped,
 * at most size per locale. With combine, the hints already shown (the fetch's properties) fill up
 * a short list.
 */
public final class FormattingHintSource implements UiHintSource {
    private final UiHintSource source;
    private final int size;
    private final boolean combine;

    public FormattingHintSource(UiHintSource source, int size, boolean combine) {
        this.source = source;
        this.size = size;
        this.combine = combine;
    }

    @Override
    public void addHint(String hint, Locale locale) {
        source.addHint(hint, locale);
    }

    @Override
    public void fetchHints(final HashMap properties, final LocaleResultListener listener) {
        source.fetchHints(properties, new LocaleResultListener() {
            @Override
            public void onLocalesLoaded(Map<Locale, List<String>> hints) {
                Map<Locale, List<String>> formatted = new HashMap<>();
                for (Map.Entry<Locale, List<String>> entry : hints.entrySet()) {
                    List<String> list = new ArrayList<>();
                    add(list, entry.getValue());
                    // The shown hints are looked up by Locale key and used only when the value is
                    // a List; they come after the fetched ones, so they only fill slots left under
                    // size, and a locale absent from the fetch gets none.
                    if (combine && properties != null && properties.get(entry.getKey()) instanceof List) {
                        add(list, (List<String>) properties.get(entry.getKey()));
                    }
                    formatted.put(entry.getKey(), list);
                }
                listener.onLocalesLoaded(formatted);
            }

            @Override
            public void onConfigReady(Assistant.InitException error) {
                listener.onConfigReady(error);
            }
        });
    }

    private void add(List<String> list, List<String> hints) {
        for (String hint : hints) {
            String text = capitalise(hint);
            // Duplicates are tested on the capitalised text, so "red shoes" and "Red shoes" both
            // become "Red Shoes" and only the first is kept.
            if (list.size() < size && !text.isEmpty() && !list.contains(text)) {
                list.add(text);
            }
        }
    }

    private static String capitalise(String hint) {
        StringBuilder sb = new StringBuilder();
        // Splitting on whitespace runs collapses inner spacing and only each word's first
        // character changes, so "iPhone  case" gives "IPhone Case"; a blank hint yields an empty
        // string, which add rejects.
        for (String word : hint.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).append(' ');
            }
        }
        return sb.toString().trim();
    }
}
