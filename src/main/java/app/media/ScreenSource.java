package app.media;

/** Which screen source the verification asks consent for. */
public final class ScreenSource {
    public final int kind;

    public ScreenSource(int kind) {
        this.kind = kind;
    }
}
