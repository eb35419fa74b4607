package io.sentry.android.core.util;

import android.content.Context;

/** Holder of a value that is worked out from a Context (sentry 7's android core has no such type). */
public final class a_2 {
    public interface a_3 {
        Object b(Context context);
    }
}
