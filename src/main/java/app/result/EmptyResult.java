package app.result;

import rule.condition.ConditionBase;

/** The host does not support the action ("unsupported"). */
public final class EmptyResult extends ConditionBase
        implements ActionResult, ItemOutcome, NavigationResult, OrderOutcome, PromotionsResult {
    public EmptyResult() {
        super("unsupported", null);
    }
}
