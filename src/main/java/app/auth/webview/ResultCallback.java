/*
 * Single-method callback that receives a JsMessage; it can be given as a lambda.
 */
package app.auth.webview;

import model.JsMessage;

@FunctionalInterface
public interface ResultCallback {
    void onResult(JsMessage message);
}
