package app.assistant;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a locale tag to pairs of regex pattern and replacement for recognised text. Only en-IN has
 * entries.
 */
public final class LocaleReplacements extends HashMap<String, Map<String, String>> {

  public LocaleReplacements() {
    super();
    put("en-IN", new IndianEnglishReplacements());
  }

  public static final class IndianEnglishReplacements extends HashMap<String, String> {
    public IndianEnglishReplacements() {
      super();
      // A spoken "2" before a unit may be recognised as "tu", "too" or "fru".
      put("(tu|too|fru) +(kg|KG) *", "2 kg ");
      put("(tu|too|fru) +(ml|ML) *", "2 ml ");
      put("(tu|too|fru) +litre *", "2 litre ");
      // A recognised "ad" is corrected to "add".
      put("^(ad|AD|Ad)$", "add");
      put("^(ad|AD|Ad) +", "add ");
    }
  }
}
