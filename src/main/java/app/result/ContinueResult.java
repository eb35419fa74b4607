package app.result;

import rule.condition.ConditionBase;

/** The host has answered small talk and the assistant listens again. */
public final class ContinueResult extends ConditionBase implements ResultBase {
    public ContinueResult() {
        super("greeting", new ConditionPayload("continue"));
    }
}
