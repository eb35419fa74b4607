/* Stand-in for the OTP sign-in SDK (a sign-in service, not rebuilt here): only the members this code calls. */
package sdk;

import org.json.JSONObject;

/** One sign-in: the payload the page starts from, and where its result goes. */
public interface PageSession {
    JSONObject providePayload();

    void deliverResult(JSONObject result, int code);
}
