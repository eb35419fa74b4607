package app.media;

/** The kind of the intent that opened the recorded screen. */
public final class IntentMetadata {
    public final int kind;

    public IntentMetadata(int kind) {
        this.kind = kind;
    }
}
