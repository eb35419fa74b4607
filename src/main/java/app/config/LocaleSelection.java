package app.config;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Class containing a locale and all the supported locales
 */
public final class LocaleSelection implements Serializable {
    public Locale locale;
    public Set<Locale> supportedLocales;
    
    /**
     * Stores the set reference as given, so later changes to that set show here.
     */
    public LocaleSelection(Locale locale, HashSet supportedLocales) {
        this.locale = locale;
        this.supportedLocales = supportedLocales;
    }
}
