/*
 * Holds one piece of user-facing text in three forms: per-locale translations, a locale-free pool
 * of default strings, and variant phrase lists grouped by an integer code. getMessage and
 * getMessageFor return the translation for a locale, or else a random default. getVariant and
 * getVariantFor pick a random phrase from the variant list at a given position in the sorted code
 * list, and fall back to that message lookup. The current locale comes from the shared AppContext
 * instance. overrideText and overrideWith replace every collection with another message's.
 */
package app.statement;

import app.voice.ApiTracker;
import app.voice.StatusMessage;
import app.voice.AppContext;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

@SuppressLint({"UseSparseArrays"})
public final class LocalizedMessage implements Serializable {
    public Map<Locale, String> translations = new HashMap();
    public Map<Integer, List<String>> variants = new HashMap();
    // Codes of the variants in ascending order; the int passed to getVariant is a position in this
    // list, not a code.
    public List<Integer> variantKeys = new ArrayList();
    public boolean randomized = true;
    public List<String> defaults;

    public LocalizedMessage() {
    }

    // Drops zero-length strings and keeps the order; a null list or a null element throws
    // NullPointerException.
    public static ArrayList nonEmptyStrings(List strings) {
        ArrayList nonEmptyStrings = new ArrayList();
        Iterator iterator = strings.iterator();

        while (iterator.hasNext()) {
            String string = (String) iterator.next();
            if (string.length() > 0) {
                nonEmptyStrings.add(string);
            }
        }

        return nonEmptyStrings;
    }

    public final boolean hasMessage() {
        ApiTracker.trackEvent(LocalizedMessage.class.getSimpleName(), "hasMessage");
        return this.hasTranslation(AppContext.getInstance().currentLocale);
    }

    public final boolean hasTranslation(Locale locale) {
        ApiTracker.trackEvent(LocalizedMessage.class.getSimpleName(), "hasMessage");
        // Non-empty defaults make this true for every locale, so the locale only matters when
        // defaults are null or empty.
        return this.defaults != null && this.defaults.size() > 0 || this.translations.containsKey(locale);
    }

    public final String getMessage() {
        ApiTracker.trackEvent(LocalizedMessage.class.getSimpleName(), "getMessage");
        return this.getMessageFor(AppContext.getInstance().currentLocale);
    }

    public final String getVariant(int variantKey) {
        // With zero or one variant code the variant tables are bypassed and the plain message is
        // returned.
        if (this.variantKeys.size() <= 1) {
            return this.getMessage();
        } else {
            // Clamps an index past the end to the last code: with codes [1, 4, 7], index 5 becomes
            // 2 and selects code 7. A negative index is not clamped, and get then throws
            // IndexOutOfBoundsException.
            if (variantKey >= this.variantKeys.size()) {
                variantKey = this.variantKeys.size() - 1;
            }

            if (variantKey < this.variantKeys.size()) {
                int key = (Integer) this.variantKeys.get(variantKey);
                if (this.variants.get(key) != null) {
                    List phrases = (List) this.variants.get(key);
                    int phrasesT = phrases.size();
                    if (phrasesT >= 1) {
                        return (String) phrases.get((new Random()).nextInt(phrasesT));
                    }
                }
            }

            return this.getMessage();
        }
    }

    public final String getVariantFor(int variantKey, Locale locale) {
        if (this.variantKeys.size() <= 1) {
            return this.getMessageFor(locale);
        } else {
            // Unlike getVariant there is no clamp, so an index past the end falls back to the
            // locale message; variant phrases ignore the locale.
            if (variantKey < this.variantKeys.size()) {
                int key = (Integer) this.variantKeys.get(variantKey);
                if (this.variants.get(key) != null) {
                    List phrases = (List) this.variants.get(key);
                    int phrasesT = phrases.size();
                    if (phrasesT >= 1) {
                        return (String) phrases.get((new Random()).nextInt(phrasesT));
                    }
                }
            }

            return this.getMessageFor(locale);
        }
    }

    public final String getMessageFor(Locale locale) {
        ApiTracker.trackEvent(LocalizedMessage.class.getSimpleName(), "getMessage");
        if (!this.hasTranslation(locale)) {
            return null;
        } else {
            // With translations {fr: "Oui"} and defaults ["Yes", "Yeah"], French gives "Oui" and
            // English gives one of the two defaults, picked anew on each call.
            return this.translations.containsKey(locale) ? (String) this.translations.get(locale) : (String) this.defaults.get((new Random()).nextInt(this.defaults.size()));
        }
    }

    public final void overrideText(String newText) {
        ApiTracker.trackEvent(LocalizedMessage.class.getSimpleName(), "overrideMessage(String)");
        Locale Locale = AppContext.getInstance().currentLocale;
        ApiTracker.trackEvent(LocalizedMessage.class.getSimpleName(), "overrideMessage(String, Locale)");
        // A null text changes nothing. Otherwise every field is taken from the fresh instance, so
        // defaults become null, variants become empty, and hasTranslation is then true only for
        // the locale current at this call.
        if (newText != null) {
            HashMap newTranslations = new HashMap();
            newTranslations.put(Locale, newText);
            LocalizedMessage newMessage = new LocalizedMessage(newTranslations);
            this.overrideWith(newMessage);
        }

    }

    public final void overrideWith(LocalizedMessage newMessage) {
        ApiTracker.trackEvent(LocalizedMessage.class.getSimpleName(), "overrideMessage(SlangMessage)");
        if (newMessage != null) {
            // The fields are assigned by reference, so both objects share the same collections
            // afterwards and edits to either show in both; speakable is not carried over.
            this.defaults = newMessage.defaults;
            this.translations = newMessage.translations;
            this.randomized = newMessage.randomized;
            this.variants = newMessage.variants;
            this.variantKeys = newMessage.variantKeys;
        }

    }

    public static LocalizedMessage fromTranslations(Map<Locale, String> translations) {
        ApiTracker.trackEvent(LocalizedMessage.class.getSimpleName(), "create");
        ApiTracker.trackEvent(LocalizedMessage.class.getSimpleName(), "create");
        LocalizedMessage newMessage = new LocalizedMessage(translations);
        newMessage.randomized = false;
        return newMessage;
    }

    public LocalizedMessage(List<String> isolatedDefaults) {
        this.defaults = nonEmptyStrings(isolatedDefaults);
    }

    public LocalizedMessage(ArrayList defaults, ArrayList variantsMessages) {
        this.defaults = nonEmptyStrings(defaults);
        HashMap variants = new HashMap();
        ArrayList variantStrings = new ArrayList();
        this.variantKeys = new ArrayList();
        Iterator iterator = variantsMessages.iterator();

        while (iterator.hasNext()) {
            StatusMessage statusMessage = (StatusMessage) iterator.next();
            if (statusMessage.message.length() > 0) {
                int key = statusMessage.code;
                if (!this.variantKeys.contains(key)) {
                    this.variantKeys.add(key);
                }

                if (variants.get(key) != null) {
                    variantStrings = (ArrayList) variants.get(key);
                }

                variantStrings.add(statusMessage.message);
                // Stores a copy because variantStrings is cleared at the end of every pass. On a
                // repeated code it is the list stored earlier, which this copy replaces before the
                // clear. For example (2,"a"), (1,"b"), (2,"c") yields {2:["a","c"], 1:["b"]} and
                // keys [1, 2].
                ArrayList tempStrings = new ArrayList(variantStrings);
                variants.put(key, tempStrings);
            }

            variantStrings.clear();
        }

        Collections.sort(this.variantKeys);
        this.variants = variants;
    }

    public LocalizedMessage(ArrayList defaults, HashMap variants) {
        this.defaults = nonEmptyStrings(defaults);
        // A null map keeps the empty variants and keys from the field initializers; a non-null map
        // is stored by reference.
        if (variants != null) {
            this.variantKeys = new ArrayList();
            Iterator iterator = variants.keySet().iterator();

            while (iterator.hasNext()) {
                int key = (Integer) iterator.next();
                if (!this.variantKeys.contains(key)) {
                    this.variantKeys.add(key);
                }
            }

            Collections.sort(this.variantKeys);
            this.variants = variants;
        }

    }

    public LocalizedMessage(Map<Locale, String> translations) {
        this.translations = translations;
    }

    public LocalizedMessage(LocalizedMessage original) {
        // The collections are new, but the phrase lists inside variants are shared with the
        // original. original.defaults must be non-null, because ArrayList's copy constructor
        // throws on null; speakable is not copied and starts false.
        this.defaults = new ArrayList(original.defaults);
        this.translations = new HashMap(original.translations);
        if (original.variants != null) {
            this.variants = new HashMap(original.variants);
            this.variantKeys = new ArrayList(original.variantKeys);
        } else {
            this.variants = new HashMap();
            this.variantKeys = new ArrayList();
        }

        this.randomized = original.randomized;
    }

    /** Whether the message is also spoken when it is shown. */
    public boolean speakable;
}
