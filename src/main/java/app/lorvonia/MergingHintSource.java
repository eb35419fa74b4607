/*
 * Chains two fetches: the cache answers first, and the loader starts only from its callback, so
 * the merge has both results at once. Each recommended locale's list is merged with the user's own
 * and cut to size; locales only the cache knows pass through unchanged. Config errors from either
 * step go straight to the caller's listener.
 */
package app.lorvonia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The user's own past searches (cache) and the server's recommendations (loader) as one source:
 * with combine, the recommendations follow the past searches in each locale's list; without it,
 * the past searches stand alone where there are any.
 */
public final class MergingHintSource implements UiHintSource {
    private final LorvoNiaCache cache;
    private final LorvoNiaLoader loader;
    private final int size;
    private final boolean combine;

    public MergingHintSource(LorvoNiaCache cache, LorvoNiaLoader loader, int size, boolean combine) {
        this.cache = cache;
        this.loader = loader;
        this.size = size;
        this.combine = combine;
    }

    @Override
    public void addHint(String hint, Locale locale) {
        cache.addHint(hint, locale);
    }

    @Override
    public void fetchHints(final HashMap properties, final LocaleResultListener listener) {
        cache.fetchHints(properties, new LocaleResultListener() {
            @Override
            public void onLocalesLoaded(final Map<Locale, List<String>> own) {
                loader.fetchHints(properties, new LocaleResultListener() {
                    @Override
                    public void onLocalesLoaded(Map<Locale, List<String>> recommended) {
                        Map<Locale, List<String>> merged = new HashMap<>();
                        // When the loader reports an error it delivers an empty map, so this loop
                        // does nothing and the result is the cache's lists alone.
                        for (Map.Entry<Locale, List<String>> entry : recommended.entrySet()) {
                            List<String> list = new ArrayList<>();
                            List<String> mine = own.get(entry.getKey());
                            if (mine != null) {
                                list.addAll(mine);
                            }
                            // With size 3, own [a] and recommended [b, c, d]: combine gives [a, b,
                            // c]; without combine it gives [a]; with no own hints it gives [b, c,
                            // d]. Duplicates across the two lists are not removed here.
                            if (combine || list.isEmpty()) {
                                list.addAll(entry.getValue());
                            }
                            merged.put(entry.getKey(), new ArrayList<>(list.subList(0, Math.min(size, list.size()))));
                        }
                        // These lists are not cut to size here; the cache already caps them at its
                        // own size.
                        for (Map.Entry<Locale, List<String>> entry : own.entrySet()) {
                            if (!merged.containsKey(entry.getKey())) {
                                merged.put(entry.getKey(), entry.getValue());
                            }
                        }
                        listener.onLocalesLoaded(merged);
                    }

                    @Override
                    public void onConfigReady(Assistant.InitException error) {
                        listener.onConfigReady(error);
                    }
                });
            }

            @Override
            public void onConfigReady(Assistant.InitException error) {
                listener.onConfigReady(error);
            }
        });
    }
}
