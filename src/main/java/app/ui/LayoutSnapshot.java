/*
 * Holds a brand color, a start index, a surface type, four localized messages and the display and
 * theme modes as public final fields, each set once by the constructor, so one snapshot can be
 * handed around or serialized as a single value. Serializing it also writes the four
 * LocalizedMessage references and the two mode values, and that fails at runtime if any of their
 * types is not Serializable.
 */
package app.ui;

import app.statement.LocalizedMessage;

import java.io.Serializable;

public final class LayoutSnapshot implements Serializable {
    public final int brandColor;
    public final LocalizedMessage secondSubtitle;
    public final int surfaceType;
    public final LocalizedMessage subtitleMessage;
    public final LocalizedMessage titleMessage;
    public final VoiceView.DisplayMode displayMode;
    public final LocalizedMessage secondTitle;
    public final VoiceView.ThemeMode theme;
    /**
     * An index, not a count: the constructor stores it unchanged, with no range check.
     */
    public final int startIndex;
    /**
     * The parameter order differs from the field order: startIndex comes second, and the
     * messages run titleMessage, subtitleMessage, secondTitle, secondSubtitle.
     */
    public LayoutSnapshot( int brandColor, int startIndex, LocalizedMessage titleMessage,
                           LocalizedMessage subtitleMessage, LocalizedMessage secondTitle, LocalizedMessage secondSubtitle,
                           int surfaceType, VoiceView.DisplayMode displayMode, VoiceView.ThemeMode theme) {
        this.brandColor = brandColor;
        this.startIndex = startIndex;
        this.titleMessage = titleMessage;
        this.subtitleMessage = subtitleMessage;
        this.secondTitle = secondTitle;
        this.secondSubtitle = secondSubtitle;
        this.surfaceType = surfaceType;
        this.displayMode = displayMode;
        this.theme = theme;
    }
}
