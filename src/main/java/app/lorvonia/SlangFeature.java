package app.lorvonia;

/**
 * The two tests every host answer supports: isEnabled is true for an unsupported answer and
 * isAvailable for one that the host will give later (see rule.condition.ConditionBase).
 */
public interface SlangFeature {
    boolean isEnabled();

    boolean isAvailable();
}
