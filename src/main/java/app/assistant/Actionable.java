package app.assistant;

/**
 * An order action that the user asked for: the order's index (1 for the latest, 0 when none was
 * named), the action (1 view, 2 cancel) and the cancel confirmation (1 unknown, 2 confirmed,
 * 3 denied).
 */
public final class Actionable {
    public final Integer index;
    public final int actionType;
    public final int confirmation;

    public Actionable(Integer index, int actionType, int confirmation) {
        this.index = index;
        this.actionType = actionType;
        this.confirmation = confirmation;
    }
}
