package app.voice;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Specifies the parameters of a request to a server.
 */
public final class RequestParams {
    public Locale locale;
    public Set<ConfigListener> sessions;
    public Map<String, Object> extras;

    /**
     * Initializes parameters with a specific locale.
     *
     * @param locale The locale of the request.
     * @param dirs A set of configuration listeners.
     */
    public RequestParams(Locale locale, HashSet<ConfigListener> dirs) {
        this.locale = locale;

        AppContext.getInstance();
        AppContext.getInstance();
        // The caller's set is kept as it is, not copied. EventRouter passes its subscribers set
        // here.
        this.sessions = dirs;
        // Each request gets its own empty extras map.
        this.extras = new HashMap<>();
    }

    /**
     * Initializes parameters with a specific locale and additional parameters.
     *
     * @param locale The locale of the request.
     * @param dirs A set of configuration listeners.
     * @param extras Extra parameters to provide.
     */
    public RequestParams(Locale locale, HashSet<ConfigListener> dirs, Map<String, Object> extras) {
        this.locale = locale;
        this.sessions = dirs;
        // Kept as given: later changes by the caller show up here, and a null map stays null.
        this.extras = extras;
    }
}
