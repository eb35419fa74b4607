package io.sentry.android.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** The application's name as a context gives it: its label, else the label resource's text. */
public final class y_2 {
    public static Object b(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info.nonLocalizedLabel != null) {
            return info.nonLocalizedLabel.toString();
        }
        return info.labelRes != 0 ? context.getString(info.labelRes) : null;
    }
}
