/*
 * Orders locales by their LocaleListAdapter label, ignoring case. Two English locales with the
 * same display name therefore sort by their (IN) or (US) suffix.
 */
package app.voice;

import java.util.Comparator;
import java.util.Locale;

public final class LocaleComparator implements Comparator<Locale> {
    @Override
    public final int compare(Locale firstLocale, Locale secondLocale) {
        return LocaleListAdapter.getLocaleLabel(firstLocale).compareToIgnoreCase(LocaleListAdapter.getLocaleLabel(secondLocale));
    }
}
