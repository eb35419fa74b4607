package app.config;

import app.voice.ApiTracker;
import app.voice.LocalizedStrings;

import java.util.HashSet;
import java.util.Locale;

/**
 * Each constant is the same Locale instance as in LocalizedStrings, so equality and identity
 * checks against either class agree.
 */
public final class SupportedLocales {
    public static final Locale ENGLISH_INDIA = LocalizedStrings.ENGLISH_INDIA;
    
    public static final Locale HINDI_INDIA = LocalizedStrings.HINDI_INDIA;
    
    public static final Locale KANNADA_INDIA = LocalizedStrings.KANNADA_INDIA;
    
    public static final Locale TAMIL_INDIA = LocalizedStrings.TAMIL_INDIA;
    
    public static final Locale ENGLISH_US = LocalizedStrings.ENGLISH_US;
    
    public static final Locale MALAYALAM_INDIA = LocalizedStrings.MALAYALAM_INDIA;
    
    public static final Locale VIETNAMESE_VIETNAM = LocalizedStrings.VIETNAMESE_VIETNAM;
    
    public static final Locale SPANISH_US = LocalizedStrings.SPANISH_US;
    
    /**
     * Every call is tracked through ApiTracker, then the set from LocalizedStrings is returned as
     * is.
     */
    public static HashSet getSupportedLocales() {
        ApiTracker.trackEvent(SupportedLocales.class.getSimpleName(), "getSupportedLocales");
        return LocalizedStrings.getSupportedLocales();
    }
}
