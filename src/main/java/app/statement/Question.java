/*
 * Holds a prompt as a pool of default questions plus alternates and notes, with per-locale
 * override maps and variant phrase lists grouped by integer code. getQuestion returns the override
 * for the shared AppContext's current locale, or else a random default. overrideQuestion writes
 * into that same map for the current locale. The copy constructor gives each copy its own
 * top-level collections.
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

/**
 * Prompt text with per-locale overrides keyed by the current AppContext locale, plus per-code
 * variants.
 */
public final class Question implements Serializable {
    public ArrayList questions;
    public ArrayList alternates;
    public ArrayList notes;
    public HashMap localizedQuestions;
    public HashMap localizedNotes;
    public HashMap localizedHints;
    public HashMap localizedExtras;
    public boolean enabled;
    public HashMap variants;
    public ArrayList variantKeys;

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

    public final String getQuestion() {
        ApiTracker.trackEvent(Question.class.getSimpleName(), "getQuestion");
        Locale Locale = AppContext.getInstance().currentLocale;
        ApiTracker.trackEvent(Question.class.getSimpleName(), "getQuestion");
        ApiTracker.trackEvent(Question.class.getSimpleName(), "hasQuestion");
        // Non-empty defaults make a question available in every locale; only with no defaults does
        // the locale override decide, and null comes back when neither exists.
        if (!(this.questions != null && this.questions.size() > 0 || this.localizedQuestions.containsKey(Locale))) {
            return null;
        } else {
            return this.localizedQuestions.containsKey(Locale) ? (String) this.localizedQuestions.get(Locale) : (String) this.questions.get((new Random()).nextInt(this.questions.size()));
        }
    }

    public final void overrideQuestion(String question) {
        Locale Locale = AppContext.getInstance().currentLocale;
        ApiTracker.trackEvent(Question.class.getSimpleName(), "overrideQuestion");
        // A null question is stored too. Because containsKey then succeeds, getQuestion returns
        // null for that locale even when defaults exist.
        this.localizedQuestions.put(Locale, question);
    }

    public Question(ArrayList defaultQuestions, ArrayList defaultAlternates, ArrayList defaultNotes, ArrayList variantMessages) {
        this.questions = nonEmptyStrings(defaultQuestions);
        this.alternates = nonEmptyStrings(defaultAlternates);
        this.notes = nonEmptyStrings(defaultNotes);
        HashMap variants = new HashMap();
        ArrayList variantStrings = new ArrayList();
        this.variantKeys = new ArrayList();
        Iterator iterator = variantMessages.iterator();

        while (iterator.hasNext()) {
            StatusMessage statusMessage = (StatusMessage) iterator.next();
            // Groups messages with non-empty text under their code: (3,"x"), (3,"y") gives
            // {3:["x","y"]} and keys [3]. Empty texts are skipped entirely, so their codes add no
            // key.
            if (statusMessage.message.length() > 0) {
                int key = statusMessage.code;
                if (!this.variantKeys.contains(key)) {
                    this.variantKeys.add(key);
                }

                if (variants.get(key) != null) {
                    variantStrings = (ArrayList) variants.get(key);
                }

                variantStrings.add(statusMessage.message);
                // Copied before storing because variantStrings is cleared at the end of every pass
                // and, on a repeated code, is the list stored previously.
                ArrayList tempStrings = new ArrayList(variantStrings);
                variants.put(key, tempStrings);
            }

            variantStrings.clear();
        }

        Collections.sort(this.variantKeys);
        this.variants = variants;
        this.localizedQuestions = new HashMap();
        this.localizedNotes = new HashMap();
        this.localizedHints = new HashMap();
        this.localizedExtras = new HashMap();
        this.enabled = true;
    }

    public Question(Question original) {
        // A null original yields an empty, enabled question instead of throwing.
        if (original != null) {
            this.questions = new ArrayList(original.questions);
            this.alternates = new ArrayList(original.alternates);
            this.notes = new ArrayList(original.notes);
            // Shallow copy: the maps are new, but the phrase lists inside variants are shared with
            // the original.
            this.variants = new HashMap(original.variants);
            this.variantKeys = new ArrayList(original.variantKeys);
            Collections.sort(this.variantKeys);
            this.localizedQuestions = new HashMap(original.localizedQuestions);
            this.localizedNotes = new HashMap(original.localizedNotes);
            this.localizedHints = new HashMap(original.localizedHints);
            this.localizedExtras = new HashMap(original.localizedExtras);
            this.enabled = original.enabled;
        } else {
            this.questions = new ArrayList();
            this.alternates = new ArrayList();
            this.notes = new ArrayList();
            this.variants = new HashMap();
            this.variantKeys = new ArrayList();
            this.localizedQuestions = new HashMap();
            this.localizedNotes = new HashMap();
            this.localizedHints = new HashMap();
            this.localizedExtras = new HashMap();
            this.enabled = true;
        }

    }
}
