/*
 * A callback taking one parsed JSON response object.
 */
package app.plotline.api;

import org.json.JSONObject;

public interface JsonHandler {

    public void handle(JSONObject response);
}
