/*
 * Turns each JSON payload received by the forwarder into AssistantSettings. It applies the
 * settings to the SDK as remote config first, and only then notifies the SDK that settings
 * arrived.
 */
package app.assistant;

import app.lorvonia.EventForwarder;

import org.json.JSONObject;

public final class ResponseHandler extends EventForwarder {
  public AssistantSdk listener;

  public ResponseHandler(AssistantSdk listener) {
    super(listener);
    this.listener = listener;
  }

  @Override
  public final void handleJson(JSONObject json) {
    AssistantSettings settings = new AssistantSettings(json);
    this.listener.applyRemoteConfig(settings);
    this.listener.onSettingsReceived(settings);
  }
}
