/*
 * Builds a full-screen frame that inflates a layout with a content container, a progress bar, an
 * error text view and a web-view wrapper, then joins the wrapper's JsWebView to a JsBridge that
 * page scripts reach as "javascript_obj". As a PageHost it passes payload requests and results on
 * to the PageSession given to setListener. With no session set, getPayload returns null and
 * dispatchResult drops the result. An error from setup is kept in pendingError and handed to the
 * first non-null session, so setListener must be called after construction for that error to
 * arrive.
 */
package app.auth.webview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.otpless.web.OtplessWebViewWrapper;

import sdk.PageHost;
import sdk.PageSession;

import sdk.RemoteConfig;

import js.JsBridge;
import js.JsInterface;
import js.JsWebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpWebContainer extends FrameLayout implements PageHost {
    private JsBridge bridge;
    private FrameLayout container;
    private TextView errorView;
    private PageSession listener;
    /**
     * Holds the load-failure result from the constructor until a session exists. It is cleared
     * when delivered, so it goes out at most once.
     */
    private JSONObject pendingError;
    private ProgressBar progressBar;
    private JsWebView webView;

    public OtpWebContainer(Activity activity) {
        super(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        setLayoutParams(layoutParams);
        View view = LayoutInflater.from(getContext()).inflate(2131493012, this, false);
        addView(view);
        this.container = (FrameLayout) view.findViewById(2131296734);
        this.progressBar = (ProgressBar) view.findViewById(2131296735);
        OtplessWebViewWrapper otplessWebViewWrapper = (OtplessWebViewWrapper) view.findViewById(2131296736);
        this.errorView = (TextView) view.findViewById(2131296733);
        this.webView = otplessWebViewWrapper.a();
        // When the wrapper yields no web view, an error result with code 0 is delivered once a
        // listener is set, and setup stops. The container is not animated, and webView and bridge
        // stay null, so getWebView and getBridge return null.
        if (this.webView == null) {
            JSONObject error = new JSONObject();
            try {
                error.put("error", "Error in loading web. Please try again later.");
            } catch (JSONException ignored) {
            }
            // Stored before dispatching because no listener can exist yet inside the constructor;
            // setListener is what later delivers this error.
            this.pendingError = error;
            dispatchResult(error, 0);
            return;
        }
        this.container.startAnimation(AnimationUtils.loadAnimation(getContext(), 2130772012));
        // A page listener is attached only when the remote flag is on; otherwise pageListener is
        // left unset here.
        if (RemoteConfig.getInstance().isEnabled()) {
            this.webView.pageListener = new com.google.firebase.crashlytics.internal.b_2(this, 2);
        }
        JsWebView jsWebView = this.webView;
        jsWebView.getClass();
        JsBridge jsBridge = new JsBridge((Activity) getContext(), jsWebView, this);
        this.bridge = jsBridge;
        // The bridge also gets this container as its host, so calls from the page's
        // "javascript_obj" can reach getPayload and dispatchResult.
        jsWebView.addJavascriptInterface(new JsInterface(jsBridge), "javascript_obj");
    }

    /**
     * Only state 1 shows the bar; any other value, such as 0 or 2, sets it to GONE, so it takes no
     * layout space.
     */
    public static void setProgressVisibility(OtpWebContainer otpWebContainer, int state) {
        if (state == 1) {
            otpWebContainer.progressBar.setVisibility(0);
        } else {
            otpWebContainer.progressBar.setVisibility(8);
        }
    }

    public final FrameLayout getContainer() {
        return this.container;
    }

    public final JsBridge getBridge() {
        return this.bridge;
    }

    @Override // sdk.PageHost
    public final JSONObject getPayload() {
        PageSession pageSession = this.listener;
        if (pageSession != null) {
            // The payload always comes from the current session, so a call before setListener
            // yields null.
            return pageSession.providePayload();
        }
        return null;
    }

    @Override // sdk.PageHost
    public final void dispatchResult(JSONObject result, int code) {
        PageSession pageSession = this.listener;
        if (pageSession != null) {
            pageSession.deliverResult(result, code);
        }
    }

    public final JsWebView getWebView() {
        return this.webView;
    }

    /**
     * errorView comes from findViewById, so it is null-checked here and in showOfflineMessage.
     */
    public final void hideError() {
        TextView textView = this.errorView;
        if (textView != null) {
            textView.setVisibility(8);
        }
    }

    /**
     * Replaces any earlier session. A non-null session also receives a pending setup error with
     * code 0. Passing null keeps that error for the next session.
     */
    public final void setListener(PageSession pageSession) {
        this.listener = pageSession;
        if (pageSession != null && this.pendingError != null) {
            JSONObject error = this.pendingError;
            this.pendingError = null;
            pageSession.deliverResult(error, 0);
        }
    }

    public final void showOfflineMessage() {
        TextView textView = this.errorView;
        if (textView != null) {
            textView.setVisibility(0);
            this.errorView.setText("You are not connected to internet.");
        }
    }
}
