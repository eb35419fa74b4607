package app.config;

import app.voice.ApiTracker;
import app.voice.LocaleUtils;

import java.util.HashSet;
import java.util.Locale;

/**
 * Each constant is the same Locale instance as in LocaleUtils, so equality and identity
 * checks against either class agree.
 */
public final class SupportedLocales {
    public static final Locale ENGLISH_INDIA = LocaleUtils.ENGLISH_INDIA;
    
    public static final Locale HINDI_INDIA = LocaleUtils.HINDI_INDIA;
    
    public static final Locale KANNADA_INDIA = LocaleUtils.KANNADA_INDIA;
    
    public static final Locale TAMIL_INDIA = LocaleUtils.TAMIL_INDIA;
    
    public static final Locale ENGLISH_US = LocaleUtils.ENGLISH_US;
    
    public static final Locale MALAYALAM_INDIA = LocaleUtils.MALAYALAM_INDIA;
    
    public static final Locale VIETNAMESE_VIETNAM = LocaleUtils.VIETNAMESE_VIETNAM;
    
    public static final Locale SPANISH_US = LocaleUtils.SPANISH_US;
    
    /**
     * Every call is tracked through ApiTracker, then the set from LocaleUtils is returned as
     * is.
     */
    public static HashSet getSupportedLocales() {
        ApiTracker.trackEvent(SupportedLocales.class.getSimpleName(), "getSupportedLocales");
        return LocaleUtils.getSupportedLocales();
    }
}
