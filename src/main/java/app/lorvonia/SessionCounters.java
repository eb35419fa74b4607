package app.lorvonia;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counters that the assistant keeps across app starts (nudges, onboarding), in the app's
 * preferences under the keys that Assistant writes with putInt2.
 */
public final class SessionCounters {
    static SessionCounters instance;
    private final SharedPreferences prefs;

    private SessionCounters(Application application) {
        this.prefs = application.getSharedPreferences("assistant_session_counters", Context.MODE_PRIVATE);
    }

    public static synchronized SessionCounters getInstance(Application application) {
        if (instance == null) {
            instance = new SessionCounters(application);
        }
        return instance;
    }

    /** Stores value under key (the value comes first, as the callers pass it). */
    public void putInt2(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getContextualOnboardingShownCount() {
        return prefs.getInt("contextual_onboarding_shown_count", 0);
    }

    public int getSessionCount() {
        return prefs.getInt("session_count", 0);
    }

    public int getKeyboardOpenedCount() {
        return prefs.getInt("keyboard_opened_count", 0);
    }

    public int getNonVoiceInteractionCount() {
        return prefs.getInt("non_voice_interaction_count", 0);
    }

    public int getPreActionUserAttentionIndex() {
        return prefs.getInt("pre_action_user_attention_index", 0);
    }

    public int getUserAttentionIndex() {
        return prefs.getInt("user_attention_index", 0);
    }
}
