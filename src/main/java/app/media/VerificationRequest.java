/*
 * Links one verification call to the verifier. A server or cached reply is applied with the flag
 * false, and a failure hands the same app key to the offline dispatcher. Both paths first clear
 * the pending flag on the shared session state.
 */
package app.media;

import android.content.Context;
import org.json.JSONObject;

/** One verification: a reply is applied; a failed request falls back to offline verification. */
public final class VerificationRequest implements VerificationCallback {
    public final Context context;
    public final String appKey;
    public final SessionVerifier verifier;
    public final VerificationDispatcher offline;
    public final SessionIdProvider state;
    public final ScreenSource screenSource;

    public VerificationRequest(Context context, String appKey, SessionVerifier verifier, VerificationDispatcher offline,
            SessionIdProvider state, ScreenSource screenSource) {
        this.context = context;
        this.appKey = appKey;
        this.verifier = verifier;
        this.offline = offline;
        this.state = state;
        this.screenSource = screenSource;
    }

    @Override
    public void onCached(JSONObject response, long sent, long received) {
        // The send and receive times are ignored, so a cached reply is handled exactly like a
        // fresh one.
        onResponse(response);
    }

    @Override
    public void onResponse(JSONObject response) {
        state.verificationPending = false;
        verifier.handleVerificationResponse(response, appKey, false);
    }

    @Override
    public void onFailure() {
        state.verificationPending = false;
        offline.dispatch(appKey);
    }
}
