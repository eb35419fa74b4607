/*
 * Merges fetched experiment configs into a caller-supplied map and hands that map to
 * ExperimentManager.applyConfig on both success and failure.
 */
package app.voice;

import java.util.HashMap;
import java.util.Map;

public final class ExperimentConfigCallback implements ExperimentCallback {
  public final Map configs;
  public final ExperimentManager manager;

  public ExperimentConfigCallback(ExperimentManager client, HashMap map) {
    this.manager = client;
    this.configs = map;
  }

  @Override
  public final void onSuccess(String sessionId, Map configMap) {
    SlangLogger.logDebug("z9", "Experiment config received successfully " + configMap.toString());
    AppContext userContext = AppContext.getInstance();
    // The response's session id is stored on the shared AppContext before the configs are merged
    // and applied.
    userContext.sessionId = sessionId;
    // Writes into the map given at construction, so the caller's map changes and fetched keys
    // overwrite existing ones.
    configs.putAll(configMap);
    ExperimentManager.applyConfig(manager, configs);
  }

  @Override
  public final void onUpdate(HashMap configMap) {}

  @Override
  public final void onFailure(Exception exception) {
    SlangLogger.logError("z9", "" + exception.getMessage(), null);
    // The map is applied unchanged here, so the configs supplied at construction still take
    // effect.
    ExperimentManager.applyConfig(manager, configs);
  }
}
