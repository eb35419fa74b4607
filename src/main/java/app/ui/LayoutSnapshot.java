package app.ui;

import app.statement.LocalizedMessage;

import java.io.Serializable;

/**
 * Immutable snapshot of layout styles and messages. Serialization succeeds only if each
 * LocalizedMessage field is null or itself serializable.
 */
public final class LayoutSnapshot implements Serializable {
    public final int listingStyle;
    public final LocalizedMessage forwardRingtone;
    public final int contentStyle;
    public final LocalizedMessage leftRingtone;
    public final LocalizedMessage hardcodedLyrics2;
    public final VoiceView.DisplayMode albumStyle;
    public final LocalizedMessage backRingtone;
    public final VoiceView.ThemeMode artistStyle;
    public final int ringtoneStyle;
    /**
     * The parameter order differs from the field order: ringtoneStyle comes second, and the
     * messages run hardcodedLyrics2, left, back, forward.
     */
    public LayoutSnapshot( int listingStyle, int ringtoneStyle, LocalizedMessage hardcodedLyrics2,
                           LocalizedMessage leftRingtone, LocalizedMessage backRingtone, LocalizedMessage forwardRingtone,
                           int contentStyle, VoiceView.DisplayMode albumStyle, VoiceView.ThemeMode artistStyle) {
        this.listingStyle = listingStyle;
        this.ringtoneStyle = ringtoneStyle;
        this.hardcodedLyrics2 = hardcodedLyrics2;
        this.leftRingtone = leftRingtone;
        this.backRingtone = backRingtone;
        this.forwardRingtone = forwardRingtone;
        this.contentStyle = contentStyle;
        this.albumStyle = albumStyle;
        this.artistStyle = artistStyle;
    }
}
