package app.hints;

public interface HintAction {
}
