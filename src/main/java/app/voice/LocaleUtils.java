package app.voice;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Random;

/**
 * Provides access to localized resources.
 */
public final class LocaleUtils {

    /**
     * Every locale here needs an entry in localesByKey and a case in each switch below; a locale
     * without a case makes those methods return "Unknown".
     */
    public static Locale ENGLISH_INDIA = new Locale("en", "IN");
    public static Locale ENGLISH_US = new Locale("en", "US");
    public static Locale HINDI_INDIA = new Locale("hi", "IN");
    public static Locale KANNADA_INDIA = new Locale("kn", "IN");
    public static Locale SPANISH_US = new Locale("es", "US");
    public static Locale TAMIL_INDIA = new Locale("ta", "IN");
    public static Locale MALAYALAM_INDIA = new Locale("ml", "IN");
    public static Locale VIETNAMESE_VIETNAM = new Locale("vi", "VN");

    public static Locale currentLocale;
    /**
     * Maps the localeKey form, such as "hi-IN", to its locale; iteration follows the order of the
     * puts in the static block.
     */
    public static LinkedHashMap<String, Locale> localesByKey = new LinkedHashMap<>();
    /**
     * Initial capacity 1: only the starting locale is put here.
     */
    public static LinkedHashMap<String, Locale> localeCache = new LinkedHashMap<String, Locale>(1);

    static {
        // Must be assigned before the next line, which builds a key from it; until then
        // currentLocale is null and localeKey would throw.
        currentLocale = ENGLISH_INDIA;
        localeCache.put(localeKey(currentLocale), currentLocale);
        // Keys are built with localeKey so they match the "xx-YY" case labels in the switches
        // exactly.
        localesByKey.put(localeKey(ENGLISH_INDIA), ENGLISH_INDIA);
        localesByKey.put(localeKey(HINDI_INDIA), HINDI_INDIA);
        localesByKey.put(localeKey(KANNADA_INDIA), KANNADA_INDIA);
        localesByKey.put(localeKey(TAMIL_INDIA), TAMIL_INDIA);
        localesByKey.put(localeKey(MALAYALAM_INDIA), MALAYALAM_INDIA);
        localesByKey.put(localeKey(ENGLISH_US), ENGLISH_US);
        localesByKey.put(localeKey(VIETNAMESE_VIETNAM), VIETNAMESE_VIETNAM);
        localesByKey.put(localeKey(SPANISH_US), SPANISH_US);
    }

    /**
     * Returns an instance of resources that use the specified locale.
     *
     * @param locale  The locale for which the text should be localized.
     * @param context A context with which the resources will be retrieved.
     * @return Resources using the specified locale.
     */
    public static Resources withLocale(Locale locale, Context context) {
        Resources appResources = context.getResources();
        Configuration appConfiguration = appResources.getConfiguration();
        // From N on, resources from a new configuration context are returned. Before N the app's
        // own Resources is updated in place and returned, so its locale stays changed until the
        // caller puts the old one back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Configuration localeConfiguration = new Configuration(appConfiguration);
            localeConfiguration.setLocale(locale);
            return context.createConfigurationContext(localeConfiguration).getResources();
        } else {
            appConfiguration.locale = locale;
            appResources.updateConfiguration(appConfiguration, null);
            return appResources;
        }
    }

    /**
     * Provides the word "Try Saying".
     *
     * @param locale The locale to use.
     * @return The requested translation.
     */
    public static String getTrySayingText(Locale locale) {
        // localeKey(null) throws NullPointerException. A key with no case, such as "en-" for a
        // locale without a country, gives "Unknown".
        switch (localeKey(locale)) {
            case "en-US":
            case "en-IN":
                return "TRY SAYING";
            case "hi-IN":
                return "कहिये";
            case "kn-IN":
                return "ಹೇಳಿ";
            case "ta-IN":
                return "சொல்";
            case "ml-IN":
                return "പറയാൻ ശ്രമിക്കുക";
            case "es-US":
                return "Probar decir";
            case "vi-VN":
                return "Thử nói";
            default:
                return "Unknown";
        }
    }

    /**
     * Provides the word "Speaking".
     *
     * @param locale The locale to use.
     * @return The requested translation.
     */
    public static String getSpeakingText(Locale locale) {
        switch (localeKey(locale)) {
            case "en-US":
            case "en-IN":
                return "SPEAKING";
            case "hi-IN":
                return "कृपया सुनिए";
            case "kn-IN":
                return "ದಯವಿಟ್ಟು ಕೇಳಿ";
            case "ta-IN":
                return "தயவுசெய்து கேளுங்கள்";
            case "ml-IN":
                return "സംസാരിക്കുന്നു";
            case "es-US":
                return "HABLANDO";
            case "vi-VN":
                return "ĐANG NÓI";
            default:
                return "Unknown";
        }
    }

    /**
     * Provides the phrase "Tap & Speak".
     *
     * @param locale The locale to use.
     * @return The requested translation.
     */
    public static String getTapToSpeakText(Locale locale) {
        switch (localeKey(locale)) {
            case "en-US":
            case "en-IN":
                return "TAP & SPEAK";
            case "hi-IN":
                return "टैप करें और बोलें";
            case "kn-IN":
                return "ಟ್ಯಾಪ್ ಮಾಡಿ ಮತ್ತು ಮಾತನಾಡಿ";
            case "ta-IN":
                return "தட்டவும் & பேசவும்";
            case "ml-IN":
                return "ടാപ്പ് ചെയ്ത് സംസാരിക്കുക";
            case "es-US":
                return "TOCAR Y HABLAR";
            case "vi-VN":
                return "BĂNG & NÓI";
            default:
                return "Unknown";
        }
    }

    /**
     * Provides the word "Listening".
     *
     * @param locale The locale to use.
     * @return The requested translation.
     */
    public static String getListeningText(Locale locale) {
        switch (localeKey(locale)) {
            case "en-US":
            case "en-IN":
                return "LISTENING";
            case "hi-IN":
                return "कृपया बोलिये";
            case "kn-IN":
                return "ದಯವಿಟ್ಟು ಮಾತನಾಡಿ";
            case "ta-IN":
                return "தயவுசெய்து பேசுங்கள்";
            case "ml-IN":
                return "ശ്രദ്ധിക്കുന്നു";
            case "es-US":
                return "Escuchando";
            case "vi-VN":
                return "Đang nghe";
            default:
                return "Unknown";
        }
    }

    /**
     * Provides the word "Processing".
     *
     * @param locale The locale to use.
     * @return The requested translation.
     */
    public static String getProcessingText(Locale locale) {
        switch (localeKey(locale)) {
            case "en-US":
            case "en-IN":
                return "PROCESSING";
            case "hi-IN":
                return "एक मिनट";
            case "kn-IN":
                return "ಒಂದು ಕ್ಷಣ";
            case "ta-IN":
                return "ஒரு நொடி";
            case "ml-IN":
                return "ഒരു നിമിഷം";
            case "es-US":
                return "Procesando";
            case "vi-VN":
                return "Đang xử lý";
            default:
                return "Unknown";
        }
    }

    /**
     * Provides the initial letter of the script used by the specified locale.
     *
     * @param locale The locale to use.
     * @return The letter.
     */
    public static String getLocaleInitial(Locale locale) {
        switch (localeKey(locale)) {
            case "en-US":
            case "en-IN":
                return "A";
            case "hi-IN":
                return "क";
            case "kn-IN":
                return "ಕ";
            case "ta-IN":
                return "த";
            case "ml-IN":
                return "സ";
            case "es-US":
                return "ñ";
            // For vi-VN the value is a whole word rather than a single letter.
            case "vi-VN":
                return "Việt";
            default:
                return "Unknown";
        }
    }

    /**
     * Provides a string for each locale that is short enough to fit onscreen.
     *
     * @return The requested string.
     */
    public static String getLocaleShortName(Locale locale) {
        switch (localeKey(locale)) {
            case "en-US":
            case "en-IN":
                return "En";
            case "hi-IN":
                return "हिं";
            case "kn-IN":
                return "ಕನ್ನ";
            case "ta-IN":
                return "தமி";
            case "ml-IN":
                return "മല";
            case "es-US":
                return "Español";
            case "vi-VN":
                return "Tiếng Việt";
            default:
                return "Unknown";
        }
    }

    /**
     * Provides a name (in the specified locale) for each locale.
     *
     * @return The requested string.
     */
    public static String getLocaleDisplayName(Locale locale) {
        switch (localeKey(locale)) {
            case "en-US":
            case "en-IN":
                return "English";
            case "hi-IN":
                return "हिंदी";
            case "kn-IN":
                return "ಕನ್ನಡ";
            case "ta-IN":
                return "தமிழ்";
            case "ml-IN":
                return "മലയാളം";
            case "es-US":
                return "Español";
            case "vi-VN":
                return "Tiếng Việt";
            default:
                return "Unknown";
        }
    }

    /**
     * Returns the Locale that exactly matches the specified key string.
     *
     * @param key The key string.
     * @return The Locale with the specified key.
     */
    public static Locale findLocale(String key) {
        // Only underscores are normalized: "hi_IN" finds HINDI_INDIA but "hi-in" gives null, while
        // parseLocale also fixes the country case. A null key gives null.
        return key == null ? null : localesByKey.get(key.replaceAll("_", "-"));
    }

    /**
     * Attempts to turn a (possibly incorrect) specification of a Locale into
     * one of the officially supported set of locales.
     *
     * @param locale The possible locale string.
     * @return The exact locale, or null if no such locale exists.
     */
    public static Locale parseLocale(String locale) {
        // A null argument fails this lookup and then throws NullPointerException at replaceAll.
        if (localesByKey.containsKey(locale)) {
            return localesByKey.get(locale);
        }
        locale = locale.replaceAll("_", "-");
        if (localesByKey.containsKey(locale)) {
            return localesByKey.get(locale);
        }
        // Limit -1 keeps trailing empty parts, so "en-" splits into "en" and "", which passes the
        // length check and then fails the lookup.
        String[] parts = locale.split("-", -1);
        // Anything but language-country, such as "en" or "zh-Hant-TW", is rejected.
        if (parts.length != 2) {
            return null;
        }
        // Only the country is uppercased: "hi_in" becomes "hi-IN", but "HI-IN" still finds
        // nothing.
        locale = parts[0] + "-" + parts[1].toUpperCase();
        if (localesByKey.containsKey(locale)) {
            return localesByKey.get(locale);
        }
        return null;
    }

    /**
     * Provides the set of all supported locales.
     *
     * @return The Locales.
     */
    public static HashSet<Locale> getSupportedLocales() {
        // A new copy on each call. Changing it leaves localesByKey untouched, and the HashSet does
        // not keep the map's order.
        return new HashSet<>(localesByKey.values());
    }

    /**
     * Builds the lookup key ("language-COUNTRY") of a Locale.
     *
     * @param locale The Locale.
     * @return The key identifying the specified Locale.
     */
    public static String localeKey(Locale locale) {
        // The language is used as Locale reports it and the country is uppercased, so new
        // Locale("en", "IN") gives "en-IN".
        return String.format("%s-%s", locale.getLanguage(), locale.getCountry().toUpperCase());
    }

    /**
     * Provides the localized version of the specified resource.
     *
     * @param locale   The locale to use.
     * @param resId    The resource ID.
     * @param resource A context (including an activity) that can be used to get
     *                 a resources object for the app.
     * @return The localized resource.
     */
    public static String getLocalizedString(Locale locale, int resId, Context resource) {
        Resources resources = resource.getResources();
        // Captured before withLocale runs, because before N that call overwrites this
        // configuration's locale.
        Locale appConfigLocale = resources.getConfiguration().locale;
        String result = withLocale(locale, resource).getString(resId);

        // Before N, withLocale switched the shared app Resources, so the captured locale is put
        // back here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Resources appResources = resource.getResources();
            Configuration appConfiguration = appResources.getConfiguration();
            appConfiguration.locale = appConfigLocale;
            appResources.updateConfiguration(appConfiguration, null);
        }

        // A null or empty localized string falls back to the app's own Resources.
        return result == null || result.isEmpty() ? resources.getString(resId) : result;
    }

    /**
     * Returns a random string chosen from the specified array resource. The
     * string will conform to the specified locale.
     *
     * @param locale   The locale to use.
     * @param resId    The array resource ID.
     * @param resource The application used to get the resources.
     * @return The chosen string.
     */
    public static String getRandomStringArrayItem(Locale locale, int resId, Application resource) {
        Resources resources = resource.getResources();
        Locale appConfigLocale = resources.getConfiguration().locale;
        String result;
        String[] strings = withLocale(locale, resource).getStringArray(resId);

        int length = strings.length;
        // nextInt(length) picks an index from 0 to length-1. An empty array gives null rather than
        // calling nextInt(0), which would throw.
        result = length > 0 ? strings[new Random().nextInt(length)] : null;

        // The same restore as in getLocalizedString, needed only on the pre-N path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Resources appResources = resource.getResources();
            Configuration appConfiguration = appResources.getConfiguration();
            appConfiguration.locale = appConfigLocale;
            appResources.updateConfiguration(appConfiguration, null);
        }

        // A null or empty pick is retried with the app's own locale. The result stays null if that
        // array is empty too.
        if (result == null || result.isEmpty()) {
            strings = resources.getStringArray(resId);
            length = strings.length;
            result = length > 0 ? strings[new Random().nextInt(length)] : null;
        }

        return result;
    }
}
