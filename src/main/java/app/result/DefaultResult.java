package app.result;

import rule.condition.ConditionBase;

/** The host has answered small talk of another kind; the conversation ends. */
public final class DefaultResult extends ConditionBase implements ResultBase {
    public DefaultResult() {
        super("small_talk", new ConditionPayload("complete"));
    }
}
