package compat;

import android.os.Build;

/** The platform this code runs on. */
public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
