package app.result;

import app.lorvonia.SlangFeature;

/**
 * A host's answer to one assistant action. isAvailable means the host answers later (waiting),
 * isEnabled that it does not support the action; the flows ask the same under the names below.
 */
public interface ResultBase extends SlangFeature {
    String getName();

    ConditionPayload getStatus();

    default ConditionPayload getPreferences() {
        return getStatus();
    }

    default ConditionPayload getActionInfo() {
        return getStatus();
    }

    default boolean isComplete() {
        return isAvailable();
    }

    default boolean isCancelled() {
        return isAvailable();
    }

    default boolean isFinished() {
        return isAvailable();
    }

    default boolean isUnsupported() {
        return isEnabled();
    }
}
