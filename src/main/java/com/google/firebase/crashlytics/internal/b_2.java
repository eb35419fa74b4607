package com.google.firebase.crashlytics.internal;

import app.auth.webview.OtpWebContainer;

import js.JsWebView;

/**
 * The OTP container's page listener (a lambda class that the build placed in this package; kind 2
 * is its only form): the page's loading state shows or hides the container's progress bar.
 */
public final class b_2 implements JsWebView.PageListener {
    private final Object target;
    private final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageState(int state) {
        OtpWebContainer.setProgressVisibility((OtpWebContainer) target, state);
    }
}
