package app.config;

/**
 * Different modes of processing.
 */
public interface Modes {
    /**
     * Declaration order fixes each value's ordinal, so reordering changes ordinal() results.
     */
    enum Mode { SYNCHRONOUS, SPECULATIVE, CONTINUATION, STREAMING } 
}
