package context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.io.File;
import java.lang.ref.WeakReference;
import android.util.Pair;

/**
 * The application and the activity in front, as the recording part sees them, plus the session
 * clock helpers that read them.
 */
public final class AppContext {
    public static Application application;
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /** Permissions the recording part needs: it uploads and checks the network before it does. */
    public static final String[] requiredPermissions = {
            "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"};
    public static String[] names = new String[0];

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context app() {
        return application;
    }

    public static Context appContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Context getCurrentContext() {
        return application;
    }

    public static Context getApplicationContext() {
        return application;
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void removeFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                removeFile(child);
            }
        }
        file.delete();
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (application.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The version name and code of the app, or ("", 0) when the package is not found. */
    public static Pair<String, Integer> getVersionInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new Pair<>(info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return new Pair<>("", 0);
        }
    }

    public static Pair<String, Integer> getAppVersion(Context context) {
        return getVersionInfo(context);
    }

    /** Seconds from the given start time (ms) until now. */
    public static float scaledTimeout(long startMillis) {
        return (System.currentTimeMillis() - startMillis) / 1000.0f;
    }

    public static float getTimeline(long startMillis) {
        return scaledTimeout(startMillis);
    }
}
