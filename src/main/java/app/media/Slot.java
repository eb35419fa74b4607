package app.media;

/** The session's fragment-tracking setting. */
public final class Slot {
    public Boolean enabled;

    public Slot(Boolean enabled) {
        this.enabled = enabled;
    }
}
