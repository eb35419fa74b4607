/*
 * Holds the common support flags in one ConfigFlagSet and builds the shared preferences file name
 * from one of them. getInstance creates the singleton on first call. onConfigUpdated pushes config
 * maps into the flags, so a changed sharedprefs_key value changes the name getSharedPrefsName
 * returns on its next call.
 */
package app.voice;

import android.content.Context;

import app.glue.StorageComponents;

import java.util.Map;

public final class SupportConfig implements ConfigListener {
    public static SupportConfig INSTANCE;
    public static final ConfigFlagSet CONFIG = new ConfigFlagSet();

    public static final ConfigFlagSet.ConfigFlag supportEmail = CONFIG.register
            ("support@vendor.example", "internal.common.config.support_email");
    public static final ConfigFlagSet.ConfigFlag sharedPrefsKey = CONFIG.register
            ("in.sydatia.sharedprefs", "internal.common.config.sharedprefs_key");
    public static final ConfigFlagSet.ConfigFlag multistepTrackingCriteria = CONFIG.register
            ("resolved", "internal.common.config.multistep_utterances_tracking_criteria");
    public static final ConfigFlagSet.ConfigFlag trackSdkApi = CONFIG.register
            (false, "internal.common.config.track_slang_api");

    public static SupportConfig getInstance() {
        // Creates the instance only while INSTANCE is null and does no locking; INSTANCE is public
        // and can be replaced from outside.
        if (INSTANCE == null) {
            INSTANCE = new SupportConfig();
        }
        return INSTANCE;
    }

    @Override
    public final void onConfigUpdated(final Map<String, Object> config) {
        CONFIG.applyAll(config);
    }

    /**
     * Starts from the builder StorageComponents.builderOfPair returns for the package name and
     * ".", then appends the sharedPrefsKey value. With no application in AppContext, the package
     * part is "unknown". The flag value must be a String, or the cast throws ClassCastException.
     */
    public final String getSharedPrefsName() {
        AppContext ctx = AppContext.getInstance();
        final Context context = ctx.application;
        final String packageName = null != context ? context.getPackageName() : "unknown";

        StringBuilder sb = StorageComponents.builderOfPair(packageName, ".");
        sb.append((String) sharedPrefsKey.value);
        return sb.toString();
    }
}
