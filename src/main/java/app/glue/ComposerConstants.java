package app.glue;

/** The marker value of ComposeStateKt's remember groups: none. */
final class ComposerConstants {
    static final int value = 0;
}
