/*
 * Holds the labels for a yes/no answer: default pools for the affirmative and negative sides,
 * per-locale overrides for each, and separate variant tables keyed by integer code, each with its
 * own sorted key list. getAffirmative and getNegative read the current locale from the shared
 * AppContext. Each returns that locale's override, else a random default, else null. The override
 * methods write for that same locale. Both sides are built and looked up independently under the
 * same rules.
 */
package app.statement;

import app.voice.ApiTracker;
import app.voice.StatusMessage;
import app.voice.AppContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

public final class YesNoLabels implements Serializable {
    public ArrayList affirmatives;
    public ArrayList negatives;
    public HashMap localizedAffirmatives;
    public HashMap localizedNegatives;
    public HashMap affirmativeVariants;
    public HashMap negativeVariants;
    /**
     * Sorted codes of the affirmative and negative variant tables respectively.
     */
    public ArrayList affirmativeKeys;
    public ArrayList negativeKeys;

    /**
     * Drops zero-length strings and keeps the order; a null list or a null element throws
     * NullPointerException.
     */
    public static ArrayList nonEmptyStrings(ArrayList strings) {
        ArrayList nonEmpty = new ArrayList();
        Iterator iterator = strings.iterator();

        while (iterator.hasNext()) {
            String string = (String) iterator.next();
            if (string.length() > 0) {
                nonEmpty.add(string);
            }
        }

        return nonEmpty;
    }

    public final boolean hasAffirmative(Locale Locale) {
        ApiTracker.trackEvent(YesNoLabels.class.getSimpleName(), "hasAffirmative");
        // Non-empty defaults make this true for any locale; only without defaults does the
        // override map decide.
        return this.affirmatives != null && this.affirmatives.size() > 0 || this.localizedAffirmatives.containsKey(Locale);
    }

    public final String getAffirmative() {
        ApiTracker.trackEvent(YesNoLabels.class.getSimpleName(), "getAffirmative");
        Locale Locale = AppContext.getInstance().currentLocale;
        ApiTracker.trackEvent(YesNoLabels.class.getSimpleName(), "getAffirmative");
        if (!this.hasAffirmative(Locale)) {
            return null;
        } else {
            // With defaults ["Yes", "Sure"] and an override {de: "Ja"}, a German locale always
            // gives "Ja" and any other gives "Yes" or "Sure", picked anew per call.
            return this.localizedAffirmatives.containsKey(Locale) ? (String) this.localizedAffirmatives.get(Locale) : (String) this.affirmatives.get((new Random()).nextInt(this.affirmatives.size()));
        }
    }

    public final void overrideAffirmative(String affirmative) {
        ApiTracker.trackEvent(YesNoLabels.class.getSimpleName(), "overrideAffirmative");
        Locale Locale = AppContext.getInstance().currentLocale;
        ApiTracker.trackEvent(YesNoLabels.class.getSimpleName(), "overrideAffirmative");
        // Null labels are ignored, so an existing override cannot be removed through this method.
        if (affirmative != null) {
            this.localizedAffirmatives.put(Locale, affirmative);
        }

    }

    public final String getNegative() {
        ApiTracker.trackEvent(YesNoLabels.class.getSimpleName(), "getNegative");
        Locale Locale = AppContext.getInstance().currentLocale;
        ApiTracker.trackEvent(YesNoLabels.class.getSimpleName(), "getNegative");
        ApiTracker.trackEvent(YesNoLabels.class.getSimpleName(), "hasNegative");
        Locale hasLanLoc = AppContext.getInstance().currentLocale;
        ApiTracker.trackEvent(YesNoLabels.class.getSimpleName(), "hasNegative");
        // Same rule as hasAffirmative, written inline. The locale is read a second time for the
        // check, and the override is then looked up with the locale read first.
        if (this.negatives != null && this.negatives.size() > 0 || this.localizedNegatives.containsKey(hasLanLoc)) {
            return this.localizedNegatives.containsKey(Locale) ? (String) this.localizedNegatives.get(Locale) : (String) this.negatives.get((new Random()).nextInt(this.negatives.size()));
        } else {
            return null;
        }
    }

    public final void overrideNegative(String negative) {
        ApiTracker.trackEvent(YesNoLabels.class.getSimpleName(), "overrideNegative");
        Locale Locale = AppContext.getInstance().currentLocale;
        ApiTracker.trackEvent(YesNoLabels.class.getSimpleName(), "overrideNegative");
        if (negative != null) {
            this.localizedNegatives.put(Locale, negative);
        }

    }

    public YesNoLabels(ArrayList defaultAffirmatives, ArrayList defaultNegatives, ArrayList affirmativeVariants, ArrayList negativeVariants) {
        this.affirmatives = nonEmptyStrings(defaultAffirmatives);
        this.negatives = nonEmptyStrings(defaultNegatives);
        this.localizedAffirmatives = new HashMap();
        this.localizedNegatives = new HashMap();
        HashMap variants = new HashMap();
        ArrayList variantStrings = new ArrayList();
        this.affirmativeKeys = new ArrayList();
        Iterator affirmativeIterator = affirmativeVariants.iterator();

        while (affirmativeIterator.hasNext()) {
            StatusMessage affirmativeMessage = (StatusMessage) affirmativeIterator.next();
            if (affirmativeMessage.message.length() > 0) {
                int affirmativeKey = affirmativeMessage.code;
                if (!this.affirmativeKeys.contains(affirmativeKey)) {
                    this.affirmativeKeys.add(affirmativeKey);
                }

                // On a repeated code this reuses the list stored earlier. The copy below is what
                // gets stored, so clearing variantStrings at the end of the pass does not empty
                // the map entry.
                if (variants.get(affirmativeKey) != null) {
                    variantStrings = (ArrayList) variants.get(affirmativeKey);
                }

                variantStrings.add(affirmativeMessage.message);
                ArrayList variantStringsClone = new ArrayList(variantStrings);
                variants.put(affirmativeKey, variantStringsClone);
            }

            variantStrings.clear();
        }

        Collections.sort(this.affirmativeKeys);
        this.affirmativeVariants = variants;
        // The negative side uses its own map and scratch list, so a code used on both sides never
        // mixes phrases.
        HashMap negativeVariantMap = new HashMap();
        ArrayList negativeStrings = new ArrayList();
        this.negativeKeys = new ArrayList();
        Iterator negativeIterator = negativeVariants.iterator();

        while (negativeIterator.hasNext()) {
            StatusMessage negativeVariantT = (StatusMessage) negativeIterator.next();
            // Empty messages are skipped and add no key: (1,"no"), (1,""), (2,"nope") gives
            // {1:["no"], 2:["nope"]} and keys [1, 2].
            if (negativeVariantT.message.length() > 0) {
                int key = negativeVariantT.code;
                if (!this.negativeKeys.contains(key)) {
                    this.negativeKeys.add(key);
                }

                if (negativeVariantMap.get(key) != null) {
                    negativeStrings = (ArrayList) negativeVariantMap.get(key);
                }

                negativeStrings.add(negativeVariantT.message);
                ArrayList cloneT = new ArrayList(negativeStrings);
                negativeVariantMap.put(key, cloneT);
            }

            negativeStrings.clear();
        }

        Collections.sort(this.negativeKeys);
        this.negativeVariants = negativeVariantMap;
    }

    public YesNoLabels(YesNoLabels original) {
        // Needs a non-null original. The collections are new, but the phrase lists inside the
        // variant maps are shared.
        this.affirmatives = new ArrayList(original.affirmatives);
        this.negatives = new ArrayList(original.negatives);
        this.localizedAffirmatives = new HashMap(original.localizedAffirmatives);
        this.localizedNegatives = new HashMap(original.localizedNegatives);
        this.affirmativeVariants = new HashMap(original.affirmativeVariants);
        this.negativeVariants = new HashMap(original.negativeVariants);
        this.affirmativeKeys = new ArrayList(original.affirmativeKeys);
        this.negativeKeys = new ArrayList(original.negativeKeys);
    }
}
