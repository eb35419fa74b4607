/*
 * HashSet of locales pre-filled by its instance initializer with ENGLISH_INDIA and HINDI_INDIA.
 */
package app.assistant;

import app.config.SupportedLocales;

import java.util.HashSet;
import java.util.Locale;

public final class DefaultLocaleSet extends HashSet<Locale> {
    {
        add(SupportedLocales.ENGLISH_INDIA);
        add(SupportedLocales.HINDI_INDIA);
    }
}
