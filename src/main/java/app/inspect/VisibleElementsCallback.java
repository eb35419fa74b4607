/*
 * Receives the list of elements that pass a visibility check.
 */
package app.inspect;

import java.util.ArrayList;

public interface VisibleElementsCallback
{
  void onResult(ArrayList elements);
}
