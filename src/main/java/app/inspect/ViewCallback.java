/*
 * Receives the tooltip bounds for a located view, or null when no view is found.
 */
package app.inspect;

import app.flow.TooltipBounds;

public interface ViewCallback
{
  void onResult(TooltipBounds bounds);
}
