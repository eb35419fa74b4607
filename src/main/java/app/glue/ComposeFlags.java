package app.glue;

/** Flags of the states that ComposeStateKt creates: none are set. */
final class ComposeFlags {
    static final int flags = 0;
}
