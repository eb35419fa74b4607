/*
 * Resolution handler that reuses another handler's session but does not resolve anything. It only
 * stores each response in pendingRequest, replacing any earlier one.
 */
package app.assistant;

import app.result.ItemOutcome;
import app.lorvonia.Assistant;

public final class PendingResolutionHandler extends ResolutionHandler {
  public ItemOutcome pendingRequest;
  
  public PendingResolutionHandler(ResolutionHandler parent) {
    super(parent.getSession());
  }
  
  @Override
  public final void resolve(ItemOutcome response) throws Assistant.SetupException, Assistant.InactiveSessionException, Assistant.ConfigException {
    this.pendingRequest = response;
  }
}
