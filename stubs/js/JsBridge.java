/* Stand-in for the OTP sign-in SDK (a sign-in service, not rebuilt here): only the members this code calls. */
package js;

import android.app.Activity;

import model.JsMessage;

import sdk.PageHost;

/** Carries the page's messages to its host: a payload request is answered into the page, a result goes to the host. */
public final class JsBridge {
    private final Activity activity;
    private final JsWebView webView;
    private final PageHost host;

    public JsBridge(Activity activity, JsWebView webView, PageHost host) {
        this.activity = activity;
        this.webView = webView;
        this.host = host;
    }

    public void onMessage(JsMessage message) {
        if (message.key == JsMessage.KEY_RESULT) {
            host.dispatchResult(message.data, 1);
        } else if (message.key == JsMessage.KEY_PAYLOAD) {
            String payload = String.valueOf(host.getPayload());
            activity.runOnUiThread(() -> webView.evaluateJavascript("onNativePayload(" + payload + ")", null));
        }
    }
}
