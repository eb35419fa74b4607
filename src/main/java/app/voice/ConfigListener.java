/*
 * Contract for receiving updated configuration parameters as a map from name to value.
 */
package app.voice;

import java.util.Map;

public interface ConfigListener {
    void onConfigUpdated(Map<String, Object> params);
}
