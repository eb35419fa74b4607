package app.media;

/** Whether touches are being recorded. */
public final class FlagHolder {
    public boolean enabled;
}
