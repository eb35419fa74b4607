/*
 * Receives a JSON response through onResult or a failure through onError.
 */
package app.network;

import org.json.JSONObject;

public interface JsonResultListener<T> {
   void onResult(JSONObject response);
   void onError(Exception ex);
}
