/*
 * Wraps the app's private SharedPreferences file, named by SupportConfig, to store the locale, the
 * trigger position and usage counters. Both constructors open the file, register the store as a
 * change listener and reset failed_intent_count to 0, so each new instance restarts that counter.
 * getInstance lazily builds a single shared instance through the no-argument constructor, which
 * reads the Application from AppContext.
 */
package app.voice;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import app.ui.VoiceView;

/**
 * SharedPreferences-backed settings store.
 */
public final class SettingsStore implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set only by getInstance; building a store with the Application constructor leaves it
     * untouched.
     */
    public static SettingsStore instance;
    public SharedPreferences prefs;

    public static int initCount;

    public SettingsStore() {
        prefs = AppContext.getInstance().application
                .getSharedPreferences(SupportConfig.getInstance().getSharedPrefsName(), Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("failed_intent_count", 0);
        editor.apply();
    }

    public static SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    public final Locale getLocale(Locale fallback) {
        String raw = prefs.getString("slang_prefs_locale", fallback.toString());
        String[] split = raw.split("_", -1);
        // The stored value, or fallback.toString() when none is stored, is split on underscores.
        // For example, "en_in" gives language "en" and country "IN", and "fr" gives a
        // language-only Locale. Anything after the second part, such as a variant, is dropped.
        return split.length > 1 ? new Locale(split[0], split[1].toUpperCase()) : new Locale(split[0]);
    }

    /**
     * Each coordinate is written and applied through its own editor. The base position is written
     * only when non-null, so a null position keeps the one stored earlier.
     */
    public final void saveTriggerOffset(int x, int y, VoiceView.Position position) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("slang_pref_trigger_offset_x", x);
        editor.apply();
        SharedPreferences.Editor editor2 = prefs.edit();
        editor2.putInt("slang_pref_trigger_offset_y", y);
        editor2.apply();
        if (position != null) {
            prefs.edit().putString("slang_pref_trigger_base_position", position.name()).apply();
        }
    }

    public final void incrementTriggerCount(Locale locale) {
        // The key embeds the locale's display name in the device's default language, e.g.
        // "trigger_countEnglish (India)" for en_IN on an English device.
        String prefKey = "trigger_count" + locale.getDisplayName();
        int current = prefs.getInt(prefKey, 0) + 1;
        SharedPreferences.Editor editor = prefs.edit();
        if (prefKey != null) {
            editor.putInt(prefKey, current);
        }
        editor.apply();
    }

    public final boolean isOnboardingComplete() {
        return prefs.getBoolean("onboarding_complete", false);
    }

    public final boolean isOnboardingEnabled() {
        return prefs.getBoolean("enable_onboarding", true);
    }

    public final void recordInitSuccess() {
        int count = prefs.getInt("init_success_count", 0) + 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("init_success_count", count);
        editor.apply();
        // The per-locale key uses the stored locale, falling back to LocaleUtils.currentLocale,
        // e.g. "init_success_count_en_IN"; it is counted alongside the overall init_success_count.
        int localeCount = prefs.getInt("init_success_count_" + getLocale(LocaleUtils.currentLocale).toString(), 0);
        String localeKey = "init_success_count_" + getLocale(LocaleUtils.currentLocale).toString();
        int total = localeCount + 1;
        SharedPreferences.Editor editor2 = prefs.edit();
        if (localeKey != null) {
            editor2.putInt(localeKey, total);
        }
        editor2.apply();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    public SettingsStore(Application application) {
        prefs = application.getSharedPreferences(SupportConfig.getInstance().getSharedPrefsName(), Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("failed_intent_count", 0);
        editor.apply();
    }

    /** How many times the record-permission banner was shown in this process. */
    public int permissionPromptCount;
}
