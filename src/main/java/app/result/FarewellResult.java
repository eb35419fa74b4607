package app.result;

import rule.condition.ConditionBase;

/** The host has answered a farewell; the conversation ends. */
public final class FarewellResult extends ConditionBase implements ResultBase {
    public FarewellResult() {
        super("farewell", new ConditionPayload("complete"));
    }
}
