package app.lorvonia;

import app.config.RequestContext;
import app.voice.AppContext;
import app.voice.ErrorReporter;
import app.voice.ExperimentManager;
import app.voice.FeatureFlags2;
import app.voice.RecommendationRequestRunnable;
import app.voice.RecommendationResponse;
import app.voice.RequestHolder;
import app.voice.ThreadPools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The server's recommended hints: the hints shown so far (properties' values) go to the
 * recommendation server as keywords, and its recommendations come back for each supported locale.
 */
public final class LorvoNiaLoader implements UiHintSource {

    /** The server keeps its own history; nothing is stored here. */
    @Override
    public void addHint(String hint, Locale locale) {
    }

    @Override
    public void fetchHints(HashMap properties, final LocaleResultListener listener) {
        List<String> keywords = new ArrayList<>();
        for (Object value : properties.values()) {
            if (value instanceof Collection) {
                for (Object item : (Collection) value) {
                    keywords.add(String.valueOf(item));
                }
            } else if (value != null) {
                keywords.add(String.valueOf(value));
            }
        }
        RequestHolder request = new RequestHolder(new RequestContext(keywords), new ExperimentManager.ListenerAdapter() {
            @Override
            public void onResponse(RecommendationResponse response, RequestHolder request) {
                Map<Locale, List<String>> hints = new HashMap<>();
                for (Locale locale : AppContext.getInstance().getSupportedLocales()) {
                    List<String> list = new ArrayList<>();
                    for (Object recommendation : response.recommendations) {
                        list.add(String.valueOf(recommendation));
                    }
                    hints.put(locale, list);
                }
                listener.onLocalesLoaded(hints);
            }

            @Override
            public void onError(ErrorReporter error, RequestHolder request) {
                listener.onLocalesLoaded(new HashMap<Locale, List<String>>());
            }
        });
        // JSON goes to the recommend URL (route 12), protobuf bytes to its versioned form (route 13).
        boolean json = FeatureFlags2.shouldForceRecommendationJsonRequest.getBoolean();
        ThreadPools.submitBackground(new RecommendationRequestRunnable(json, json ? 12 : 13, request));
    }
}
