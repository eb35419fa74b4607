package app.hints;

/** The host's action run when the user picks a hint, before the hint is taken as speech. */
public interface HintAction {
    void execute();
}
