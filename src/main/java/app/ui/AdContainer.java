package app.ui;

import java.util.HashSet;
import java.util.Locale;

/** What the voice UI asks of the engine: the locale in use, the locales offered, a locale change. */
public interface AdContainer {
    Locale getLocale();

    HashSet<Locale> getAvailableLocales();

    void setLocale(Locale locale);
}
