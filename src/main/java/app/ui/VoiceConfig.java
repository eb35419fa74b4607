/*
 * Bundles the text, sizes, colors, flags and mode used to configure a voice view into one mutable
 * value object. All state lives in public fields filled by a single constructor, so callers may
 * read or overwrite any field directly after construction. A nested checked exception sits in the
 * constructor's throws clause, so every caller must catch or declare it.
 */
package app.ui;

import app.statement.LocalizedMessage;

/** Configuration for a VoiceView. */
public final class VoiceConfig {
    /**
     * The messages are grouped differently here than in the constructor's parameter list, so match
     * arguments by parameter name, not by field order.
     */
    public LocalizedMessage title; public LocalizedMessage description; public LocalizedMessage hint;
    public LocalizedMessage titleMessage; public LocalizedMessage bodyMessage; public LocalizedMessage cancelMessage; public LocalizedMessage noMatchMessage;
    /**
     * Text sizes are raw floats; nothing here fixes their unit or keeps them positive.
     */
    public float titleTextSize; public float bodyTextSize;
    public int bubbleCount;
    public String identifier;
    /**
     * Colors and iconRes are plain ints; nothing here checks that they hold valid color values or
     * resource ids.
     */
    public int bubbleBackgroundColor; public int primaryColor;
    public int textColor; public int iconRes;
    public int padding; public int readyStateThreshold;
    public boolean suppressed; public boolean skipInfoDialog; public boolean localeDialogDisabled;
    public int mode;
    public LocalizedMessage greeting;

    /**
     * All 22 values are stored exactly as given, with no range or null checks. For example,
     * titleTextSize is never compared with bodyTextSize, and every field stays public and mutable
     * afterwards.
     */
    public VoiceConfig(LocalizedMessage titleMessage, LocalizedMessage bodyMessage, LocalizedMessage hint,
                       LocalizedMessage title, LocalizedMessage description,
                       LocalizedMessage cancelMessage, LocalizedMessage noMatchMessage,
                       LocalizedMessage greeting, float titleTextSize, float bodyTextSize,
                       int bubbleCount, String identifier, int bubbleBackgroundColor,
                       int primaryColor, int textColor, int iconRes,
                       int padding, int readyStateThreshold,
                       boolean suppressed, boolean skipInfoDialog, boolean localeDialogDisabled, int mode) throws MissingIdentifierException {

        // Parameter order differs from field order: the first argument becomes titleMessage and
        // the fourth becomes title, so swapping neighbouring LocalizedMessage arguments compiles
        // but puts text in the wrong place.
        this.title = title;
        this.description = description;
        this.hint = hint;
        this.titleMessage = titleMessage;
        this.bodyMessage = bodyMessage;
        this.cancelMessage = cancelMessage;
        this.noMatchMessage = noMatchMessage;
        this.titleTextSize = titleTextSize;
        this.bodyTextSize = bodyTextSize;
        this.bubbleCount = bubbleCount;
        this.identifier = identifier;
        this.bubbleBackgroundColor = bubbleBackgroundColor;
        this.primaryColor = primaryColor;
        this.textColor = textColor;
        this.iconRes = iconRes;
        this.padding = padding;
        this.readyStateThreshold = readyStateThreshold;
        this.suppressed = suppressed;
        this.skipInfoDialog = skipInfoDialog;
        this.localeDialogDisabled = localeDialogDisabled;
        this.mode = mode;
        this.greeting = greeting;
    }

    /**
     * Checked exception whose message is always "Identifier is required"; it is named in the
     * constructor's throws clause.
     */
    public static final class MissingIdentifierException extends Exception {
        public MissingIdentifierException() { super("Identifier is required"); }
    }
}
