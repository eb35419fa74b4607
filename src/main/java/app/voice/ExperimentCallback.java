/*
 * Receives experiment config results: success with session id and configs, updates, or failure.
 */
package app.voice;

import java.util.HashMap;
import java.util.Map;

public interface ExperimentCallback {

  void onSuccess(String sessionId, Map configs);

  void onUpdate(HashMap configs);

  void onFailure(Exception exception);
}
