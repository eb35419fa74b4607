package app.media;

/** The queue of captured frames shared by the pipeline. */
public final class UtteranceHelp {
}
