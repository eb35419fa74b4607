/*
 * Resolves language tags such as "ta-IN" to the supported Locale values through an exact-match
 * table, falling back to English (India) defaults.
 */
package app.assistant;

import app.config.SupportedLocales;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class LocaleUtils {
  static private Map<String, Locale> localesByTag = new HashMap<String, Locale>() {{
    put("en-IN", SupportedLocales.ENGLISH_INDIA);
    put("hi-IN", SupportedLocales.HINDI_INDIA);
    put("kn-IN", SupportedLocales.KANNADA_INDIA);
    put("ta-IN",  SupportedLocales.TAMIL_INDIA);
    put("ml-IN", SupportedLocales.MALAYALAM_INDIA);
  }};

  public static Locale localeForTag(String tag) {
    // A null, empty or unknown tag, such as "en-US", gives ENGLISH_INDIA.
    Locale locale = SupportedLocales.ENGLISH_INDIA;
    if (tag != null && !tag.isEmpty()) {
      if (localesByTag.containsKey(tag)) {
        locale = localesByTag.get(tag);
      }
    }
    return locale;
  }

  public static HashSet localesForTags(ArrayList tags) {
    HashSet locales = new HashSet<Locale>();
    if (tags != null && tags.size() > 0) {
      Iterator<String> it = tags.iterator();
      while (it.hasNext()) {
        String tag = it.next();
        // Unknown tags are skipped silently, and duplicate tags collapse into one entry in the
        // set.
        if (localesByTag.containsKey(tag)) {
          locales.add(localesByTag.get(tag));
        }
      }
    }
    // When no tag matched, including for a null or empty list, the set holds ENGLISH_INDIA and
    // HINDI_INDIA.
    if (locales.size() == 0) {
      locales.add(SupportedLocales.ENGLISH_INDIA);
      locales.add(SupportedLocales.HINDI_INDIA);
    }
    return locales;
  }
}
