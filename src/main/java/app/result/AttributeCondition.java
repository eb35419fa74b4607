package app.result;

import rule.condition.ConditionBase;

/** The host answers later, through the flow's handler ("waiting"). */
public final class AttributeCondition extends ConditionBase
        implements ActionResult, ItemOutcome, NavigationResult, OrderOutcome, PromotionsResult {
    public AttributeCondition() {
        super("waiting", null);
    }
}
