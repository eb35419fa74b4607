/* Stand-in for the OTP sign-in SDK (a sign-in service, not rebuilt here): only the members this code calls. */
package com.otpless.web;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import js.JsWebView;

/** The layout's holder of the sign-in web view. */
public class OtplessWebViewWrapper extends FrameLayout {
    private final JsWebView webView;

    public OtplessWebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new JsWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The web view it holds. */
    public JsWebView a() {
        return webView;
    }
}
