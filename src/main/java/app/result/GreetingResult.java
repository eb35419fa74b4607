package app.result;

import rule.condition.ConditionBase;

/** The host has answered a greeting; the conversation ends. */
public final class GreetingResult extends ConditionBase implements ResultBase {
    public GreetingResult() {
        super("greeting", new ConditionPayload("complete"));
    }
}
