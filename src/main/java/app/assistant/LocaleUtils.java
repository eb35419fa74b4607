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
    put("en-IN", SupportedLocales.LOCALE_1);
    put("hi-IN", SupportedLocales.LOCALE_2);
    put("kn-IN", SupportedLocales.LOCALE_3);
    put("ta-IN",  SupportedLocales.LOCALE_4);
    put("ml-IN", SupportedLocales.LOCALE_6);
  }};

  /**
   * Null, empty or unknown tags fall back to LOCALE_1. Tags must match exactly, so "en-in" is
   * unknown.
   */
  public static Locale localeForTag(String tag) {
    Locale locale = SupportedLocales.LOCALE_1;
    if (tag != null && !tag.isEmpty()) {
      if (localesByTag.containsKey(tag)) {
        locale = localesByTag.get(tag);
      }
    }
    return locale;
  }

  /**
   * Elements must be Strings, or the cast on next() throws. Unknown tags are skipped. If none
   * match, the set holds LOCALE_1 and LOCALE_2.
   */
  public static HashSet localesForTags(ArrayList tags) {
    HashSet locales = new HashSet<Locale>();
    if (tags != null && tags.size() > 0) {
      Iterator<String> it = tags.iterator();
      while (it.hasNext()) {
        String tag = it.next();
        if (localesByTag.containsKey(tag)) {
          locales.add(localesByTag.get(tag));
        }
      }
    }
    if (locales.size() == 0) {
      locales.add(SupportedLocales.LOCALE_1);
      locales.add(SupportedLocales.LOCALE_2);
    }
    return locales;
  }
}
