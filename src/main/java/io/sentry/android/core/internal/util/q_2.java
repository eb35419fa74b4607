package io.sentry.android.core.internal.util;

import android.content.Context;

import app.insights2.PageInspector;

/**
 * PageInspector's next polling pass, posted after timeoutMillis. The int only tells the runnable
 * kinds apart.
 */
public final class q_2 implements Runnable {
    public final PageInspector inspector;
    public final Context context;

    public q_2(int kind, PageInspector inspector, Context context) {
        this.inspector = inspector;
        this.context = context;
    }

    @Override
    public void run() {
        inspector.inspectPage(context);
    }
}
