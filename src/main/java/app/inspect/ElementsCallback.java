/*
 * Receives a JSON array of element descriptions as an asynchronous result.
 */
package app.inspect;

import org.json.JSONArray;

public interface ElementsCallback
{
  void onResult(JSONArray jsonArray);
}
