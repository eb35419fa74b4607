/* Stand-in for the OTP sign-in SDK (a sign-in service, not rebuilt here): only the members this code calls. */
package js;

import android.webkit.JavascriptInterface;

import model.JsMessage;

import org.json.JSONException;

/** What the page's script sees of the bridge: it posts its messages as JSON text. */
public final class JsInterface {
    private final JsBridge bridge;

    public JsInterface(JsBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public void webNativeAssist(String message) throws JSONException {
        bridge.onMessage(JsMessage.parse(message));
    }
}
