/*
 * Wraps a remote configuration response and answers typed lookups for assistant settings. The
 * constructor keeps the "config" object only when the body's status is "success" and otherwise
 * keeps an empty object, so every getter reads a non-null JSONObject. Each getter passes a dotted
 * key and a default to a private lookup helper. The helper returns the default when the key is
 * absent or its value cannot be read as the wanted type, and a failed read is logged. Localized
 * texts are built from a fixed set of locale tags, while the threshold and subdomain lists fall
 * back to built-in values.
 */
package app.lorvonia;

import android.util.Log;

import app.config.SupportedLocales;

import app.statement.LocalizedMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigResult {
    /**
     * After construction this holds either the response's "config" object or an empty one, never
     * null.
     */
    protected final JSONObject config;

    /**
     * A null body, a status other than "success", a missing "status" or a non-object "config" all
     * leave config empty. Each JSONException is logged twice, once to logcat and once through
     * HintUtils.
     */
    public RemoteConfigResult(JSONObject body) {
        JSONObject temp = new JSONObject();
        try {
            if (body != null) {
                String status = body.getString("status");
                if (status.equals("success")) {
                    temp = body.getJSONObject("config");
                }
            }
        } catch (JSONException e) {
            Log.e("RemoteConfigResult", e.getLocalizedMessage());
            HintUtils.logDebug(e, "RemoteConfigResult", e.getLocalizedMessage());
        }
        // Assigned after the try, so a failed read still leaves the final field set to the empty
        // object.
        config = temp;
    }

    /**
     * Null when the key is missing or unreadable, so callers can tell an unset value from false.
     */
    public final Boolean getDisableMuteButton() {
        JSONObject obj = config;
        return getNullableBooleanOr(obj, "assistant.disable_mute_button", null);
    }

    /**
     * Unlike the other boolean getters this defaults to TRUE, so a missing or malformed key yields
     * TRUE rather than null.
     */
    public final Boolean getDisableOnboardingLocaleSelection() {
        JSONObject obj = config;
        return getNullableBooleanOr(obj, "assistant.disable_onboarding_locale_selection", Boolean.TRUE);
    }

    public final Boolean getDisableSurfaceLocaleSelection() {
        JSONObject obj = config;
        return getNullableBooleanOr(obj, "assistant.disable_surface_locale_selection", null);
    }

    /** No remote key sets these overrides: null leaves the local value or the view's own in charge. */
    public final Boolean getKeepScreenOnOverride() {
        return null;
    }

    public final Boolean getMutedOverride() {
        return null;
    }

    /**
     * Always null; no config key is read for an icon.
     */
    public final android.graphics.drawable.Drawable getIcon() {
        return null;
    }

    /**
     * Null when the key is absent or its value cannot be read as a string.
     */
    public final String getDefaultSubdomain() {
        JSONObject obj = config;
        return getStringOr(obj, "assistant.default.subdomain", null);
    }

    public final String getDefaultUserjourney() {
        JSONObject obj = config;
        return getStringOr(obj, "assistant.default.userjourney", null);
    }

    /**
     * The caller's list is copied into a JSONArray fallback. When the key is absent, the result is
     * therefore a new list of those same entries with empty strings removed; when the key is
     * present, the remote array replaces them entirely.
     */
    public final List getForcedSmartSearchSubdomains(ArrayList forcedSmartSearchArray) {
        JSONArray subdomainFallback = new JSONArray();
        // The raw list is read through a String iterator, so an element of another type fails here
        // with ClassCastException.
        Iterator<String> fallbackIterator = forcedSmartSearchArray.iterator();

        while (fallbackIterator.hasNext()) {
            String subdomain = fallbackIterator.next();
            subdomainFallback.put(subdomain);
        }

        String subdomains = "assistant.forced_smart_search_subdomains";
        JSONArray arr = getArrayOr(config, subdomains, subdomainFallback);
        if (arr == null) {
            return forcedSmartSearchArray;
        }
        ArrayList<String> subdomainList = new ArrayList<>();

        for (int i = 0; i < arr.length(); i++) {
            String subdomain;
            // An element that cannot be read as a string is logged and turned into "", which the
            // emptiness check below then drops.
            try {
                subdomain = arr.getString(i);
            } catch (Exception ex) {
                Log.e("RemoteConfigResult", "Message: " + ex.getLocalizedMessage());
                HintUtils.logDebug(ex, "RemoteConfigResult", ex.getLocalizedMessage());
                subdomain = "";
            }

            // Empty strings are skipped, so the remote array ["a", "", "b"] yields [a, b].
            if (!subdomain.isEmpty()) {
                subdomainList.add(subdomain);
            }
        }

        return subdomainList;
    }

    /**
     * Like every localized getter here, this returns null when the key is missing or is not an
     * object; see getLocalizedText.
     */
    final LocalizedMessage getNudgeDescription() {
        JSONObject obj = config;
        return getLocalizedText(obj, "assistant.nudge_description");
    }

    final LocalizedMessage getNudgeTitle() {
        JSONObject obj = config;
        return getLocalizedText(obj, "assistant.nudge_title");
    }

    final LocalizedMessage getContextualOnboardingInfoDescription() {
        JSONObject obj = config;
        return getLocalizedText(obj, "assistant.contextual_onboarding_info_description");
    }

    final LocalizedMessage getContextualOnboardingInfoTitle() {
        JSONObject obj = config;
        return getLocalizedText(obj, "assistant.contextual_onboarding_info_title");
    }

    final LocalizedMessage getFirstNudgeDescription() {
        JSONObject obj = config;
        return getLocalizedText(obj, "assistant.first_nudge_description");
    }

    final LocalizedMessage getFirstNudgeTitle() {
        JSONObject obj = config;
        return getLocalizedText(obj, "assistant.first_nudge_title");
    }


    final LocalizedMessage getKeyboardNudgeDescription() {
        JSONObject obj = config;
        return getLocalizedText(obj, "assistant.keyboard_nudge_description");
    }

    final LocalizedMessage getKeyboardNudgeTitle() {
        JSONObject obj = config;
        return getLocalizedText(obj, "assistant.keyboard_nudge_title");
    }

    /**
     * Defaults to {1, 3, 5} when the key is absent. A remote array keeps its length with
     * unreadable entries turned into 0, so [2, "x", 6] gives {2, 0, 6}.
     */
    final int[] getUserAttentionThresholds() {
        int defaultValueA = 1;
        int defaultValueB = 3;
        int defaultValueC = 5;
        JSONArray fallback = new JSONArray();
        fallback.put(defaultValueA);
        fallback.put(defaultValueB);
        fallback.put(defaultValueC);
        JSONArray arr = getArrayOr(config, "assistant.user_attention_thresholds", fallback);
        if (arr == null) {
            return new int[] {defaultValueA, defaultValueB, defaultValueC};
        }
        int[] arr2 = new int[arr.length()];

        for (int i = 0; i < arr.length(); i++) {
            arr2[i] = getIntOrZero(arr, i);
        }

        // An empty remote array would otherwise give a zero-length result, so it is replaced by
        // the single default {1}.
        if (arr2.length == 0) {
            arr2 = new int[] {defaultValueA};
        }

        return arr2;
    }

    /**
     * Same defaults and rules as getUserAttentionThresholds, read from the pre-action key.
     */
    final int[] getUserPreActionAttentionThresholds() {
        int defaultValueA = 1;
        int defaultValueB = 3;
        int defaultValueC = 5;
        JSONArray fallback = new JSONArray();
        fallback.put(defaultValueA);
        fallback.put(defaultValueB);
        fallback.put(defaultValueC);
        JSONArray arr = getArrayOr(config, "assistant.user_pre_action_attention_thresholds", fallback);
        if (arr == null) {
            return new int[] {defaultValueA, defaultValueB, defaultValueC};
        }
        int[] arr2 = new int[arr.length()];

        for (int i = 0; i < arr.length(); i++) {
            arr2[i] = getIntOrZero(arr, i);
        }

        if (arr2.length == 0) {
            arr2 = new int[] {defaultValueA};
        }

        return arr2;
    }

    /**
     * Color values come back as raw strings; this class checks no color format.
     */
    final String getOnboardingBackgroundColor() {
        JSONObject obj = config;
        return getStringOr(obj, "assistant.onboarding_background_color", null);
    }

    final String getOnboardingButtonColor() {
        JSONObject obj = config;
        return getStringOr(obj, "assistant.onboarding_button_color", null);
    }

    final LocalizedMessage getOnboardingInfoDescription() {
        JSONObject obj = config;
        return getLocalizedText(obj, "assistant.onboarding_info_description");
    }

    final LocalizedMessage getOnboardingInfoTitle() {
        JSONObject obj = config;
        return getLocalizedText(obj, "assistant.onboarding_info_title");
    }

    /**
     * Returns null when the trigger position key is missing or is not an object. Otherwise it
     * builds a PopupLayout whose fields each fall back on their own: draggable and forced to true,
     * both offsets to -21, and the position to "RIGHT_BOTTOM".
     */
    final PopupLayout getTriggerConfig() {
        JSONObject valueObject;
        try {
            JSONObject mainConfig = config;
            JSONObject temp;
            if (mainConfig.has("assistant.trigger_position")) {
                temp = mainConfig.getJSONObject("assistant.trigger_position");
            } else {
                temp = null;
            }
            valueObject = temp;
        } catch (Exception ex) {
            Log.e("RemoteConfigResult", "Message: " + ex.getLocalizedMessage());
            HintUtils.logDebug(ex, "RemoteConfigResult", ex.getLocalizedMessage());
            valueObject = null;
        }

        if (valueObject == null) {
            return null;
        } else {
            // The config's draggable flag feeds the builder's cancelable field and forced feeds
            // modal; the names differ between config and builder.
            boolean draggable = getBooleanOr(valueObject, "trigger_draggable", true);
            boolean forced = getBooleanOr(valueObject, "trigger_forced", true);
            // getIntOr takes the fallback before the key, an argument order unlike the other
            // helpers.
            int offsetx = getIntOr(valueObject, -21, "trigger_offsetx");
            int offsety = getIntOr(valueObject, -21, "trigger_offsety");
            PopupLayout.Builder anchorBuilder = new PopupLayout.Builder<>();
            anchorBuilder.cancelable = draggable;
            anchorBuilder.modal = forced;
            anchorBuilder.setOffsetX(offsetx);
            anchorBuilder.setOffsetY(offsety);
            PopupLayout.Anchor anchor = PopupLayout.Anchor.fromString(
                    getStringOr(valueObject, "trigger_position", "RIGHT_BOTTOM"));
            anchorBuilder.setAnchor(anchor);
            return anchorBuilder.build();
        }
    }

    final LocalizedMessage getTriggerText() {
        JSONObject obj = config;
        return getLocalizedText(obj, "assistant.trigger_text");
    }

    final String getTriggerBackgroundColor() {
        JSONObject obj = config;
        return getStringOr(obj, "assistant.trigger_background_color", null);
    }

    final String getTriggerForegroundColor() {
        JSONObject obj = config;
        return getStringOr(obj, "assistant.trigger_foreground_color", null);
    }

    final String getOnboardingIdentifier() {
        JSONObject obj = config;
        return getStringOr(obj, "assistant.onboarding_identifier", null);
    }

    final LocalizedMessage getOnboardingPrimaryTitle() {
        JSONObject obj = config;
        return getLocalizedText(obj, "assistant.onboarding_primary_title");
    }

    final LocalizedMessage getOnboardingPrimaryDescription() {
        JSONObject obj = config;
        return getLocalizedText(obj, "assistant.onboarding_primary_description");
    }

    final String getOnboardingPrimaryColor() {
        JSONObject obj = config;
        return getStringOr(obj, "assistant.onboarding_primary_color", null);
    }

    final String getOnboardingSecondaryColor() {
        JSONObject obj = config;
        return getStringOr(obj, "assistant.onboarding_secondary_color", null);
    }

    /**
     * Reads the key as an object that maps locale tags to text and keeps only the seven tags
     * checked below; any other tag is ignored. For example,
     * {"en-IN":"Hi","fr-FR":"Salut","hi-IN":""} yields only the English entry. A missing key or a
     * non-object value raises JSONException, which is logged, and the method returns null.
     */
    private static LocalizedMessage getLocalizedText(JSONObject config, String key) {
        HashMap<Locale, String> translations = new HashMap<>();
        // A null object returns null without logging.
        if (config != null) {
            try {
                JSONObject val = config.getJSONObject(key);
                final String LOG_TAG = "RemoteConfigResult";
                // Logs the whole raw object at debug level, so every text value appears in logcat.
                Log.d(LOG_TAG, key + ": " + val);
                String localeKey;
                String localeVal;
                if (val.has("en-IN")) {
                    localeKey = "en-IN";
                    localeVal = val.getString(localeKey);
                    // Together these checks skip empty strings, so a tag set to "" adds no entry.
                    if (localeVal != null && localeVal.length() > 0) {
                        translations.put(SupportedLocales.ENGLISH_INDIA, localeVal);
                        Log.d(LOG_TAG, key + " for English: " + localeVal);
                    }
                }

                if (val.has("hi-IN")) {
                    localeKey = "hi-IN";
                    localeVal = val.getString(localeKey);
                    if (localeVal != null && localeVal.length() > 0) {
                        translations.put(SupportedLocales.HINDI_INDIA, localeVal);
                        Log.d(LOG_TAG, key + " for Hindi: " + localeVal);
                    }
                }

                if (val.has("kn-IN")) {
                    localeKey = "kn-IN";
                    localeVal = val.getString(localeKey);
                    if (localeVal != null && localeVal.length() > 0) {
                        translations.put(SupportedLocales.KANNADA_INDIA, localeVal);
                        Log.d(LOG_TAG, key + " for Kannada: " + localeVal);
                    }
                }

                if (val.has("ta-IN")) {
                    localeKey = "ta-IN";
                    localeVal = val.getString(localeKey);
                    if (localeVal != null && localeVal.length() > 0) {
                        translations.put(SupportedLocales.TAMIL_INDIA, localeVal);
                        Log.d(LOG_TAG, key + " for Tamil: " + localeVal);
                    }
                }

                if (val.has("ml-IN")) {
                    localeKey = "ml-IN";
                    localeVal = val.getString(localeKey);
                    if (localeVal != null && localeVal.length() > 0) {
                        translations.put(SupportedLocales.MALAYALAM_INDIA, localeVal);
                        Log.d(LOG_TAG, key + " for Malayalam: " + localeVal);
                    }
                }

                if (val.has("vi-VN")) {
                    localeKey = "vi-VN";
                    localeVal = val.getString(localeKey);
                    if (localeVal != null && localeVal.length() > 0) {
                        translations.put(SupportedLocales.VIETNAMESE_VIETNAM, localeVal);
                        Log.d(LOG_TAG, key + " for Vietnamese: " + localeVal);
                    }
                }

                if (val.has("es-US")) {
                    localeKey = "es-US";
                    localeVal = val.getString(localeKey);
                    if (localeVal != null && localeVal.length() > 0) {
                        translations.put(SupportedLocales.SPANISH_US, localeVal);
                        Log.d(LOG_TAG, key + " for Spanish: " + localeVal);
                    }
                }

                // An object with none of the seven tags still reaches fromTranslations, with an
                // empty map.
                return LocalizedMessage.fromTranslations(translations);
            } catch (JSONException ex) {
                // Unlike the other helpers, this failure is logged only to logcat and not through
                // HintUtils.
                Log.e("RemoteConfigResult", "Message: " + ex.getLocalizedMessage());
            }
        }

        return null;
    }

    /**
     * Returns 0 for an element that cannot be read as an int, so a malformed threshold becomes 0
     * instead of being dropped.
     */
    private static int getIntOrZero(JSONArray config, int index) {
        int value = 0;
        try {
            value = config.getInt(index);
            return value;
        } catch (JSONException ex) {
            Log.e("RemoteConfigResult", "Message: " + ex.getLocalizedMessage());
            HintUtils.logDebug(ex, "RemoteConfigResult", ex.getLocalizedMessage());
            return value;
        }
    }

    /**
     * Boxes the result so that a null fallback passes through. A value that cannot be read as a
     * boolean is logged, and the fallback is returned.
     */
    private static Boolean getNullableBooleanOr(JSONObject config, String key, Boolean fallback) {
        try {
            return config.has(key) ? Boolean.valueOf(config.getBoolean(key)) : fallback;
        } catch (Exception ex) {
            Log.e("RemoteConfigResult", "Message: " + ex.getLocalizedMessage());
            HintUtils.logDebug(ex, "RemoteConfigResult", ex.getLocalizedMessage());
            return fallback;
        }
    }

    /**
     * An absent key returns the fallback without logging, and a failed read logs and also returns
     * it. The broad catch also covers a null config.
     */
    private static String getStringOr(JSONObject config, String key, String fallback) {
        try {
            return config.has(key) ? config.getString(key) : fallback;
        } catch (Exception ex) {
            Log.e("RemoteConfigResult", "Message: " + ex.getLocalizedMessage());
            HintUtils.logDebug(ex, "RemoteConfigResult", ex.getLocalizedMessage());
            return fallback;
        }
    }

    /**
     * Returns the fallback both when the key is absent and when its value is not an array, so a
     * caller with a non-null fallback always gets an array.
     */
    private static JSONArray getArrayOr(JSONObject config, String key, JSONArray fallback) {
        try {
            return config.has(key) ? config.getJSONArray(key) : fallback;
        } catch (Exception ex) {
            Log.e("RemoteConfigResult", "Message: " + ex.getLocalizedMessage());
            HintUtils.logDebug(ex, "RemoteConfigResult", ex.getLocalizedMessage());
            return fallback;
        }
    }

    /**
     * Protected, as is getIntOr, so subclasses can reach them; an absent or unreadable key gives
     * the fallback, the same rule as the private helpers.
     */
    protected static boolean getBooleanOr(JSONObject config, String key, boolean fallback) {
        try {
            return config.has(key) ? config.getBoolean(key) : fallback;
        } catch (Exception ex) {
            Log.e("RemoteConfigResult", "Message: " + ex.getLocalizedMessage());
            HintUtils.logDebug(ex, "RemoteConfigResult", ex.getLocalizedMessage());
            return fallback;
        }
    }

    protected static int getIntOr(JSONObject config, int fallback, String key) {
        try {
            return config.has(key) ? config.getInt(key) : fallback;
        } catch (Exception ex) {
            Log.e("RemoteConfigResult", "Message: " + ex.getLocalizedMessage());
            HintUtils.logDebug(ex, "RemoteConfigResult", ex.getLocalizedMessage());
            return fallback;
        }
    }
}
