/* Stand-in for the OTP sign-in SDK (a sign-in service, not rebuilt here): only the members this code calls. */
package sdk;

import org.json.JSONObject;

/** The view that shows the sign-in page: it gives the page its payload and takes its result. */
public interface PageHost {
    JSONObject getPayload();

    void dispatchResult(JSONObject result, int code);
}
