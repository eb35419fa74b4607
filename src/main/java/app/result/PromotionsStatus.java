/*
 * Defines the two outcome codes for viewing offers, success and a generic failure, and wraps one
 * in a result named "view_promotions".
 */
package app.result;

import rule.condition.ConditionBase;

/** The host's answer to viewing offers ("view_promotions"). */
public final class PromotionsStatus extends ConditionBase implements PromotionsResult {
    public static final PromotionKind SUCCESS = new PromotionKind("success");
    public static final PromotionKind FAILURE_GENERIC = new PromotionKind("failure_generic");

    public PromotionsStatus(PromotionKind kind) {
        super("view_promotions", kind);
    }

    public static final class PromotionKind extends ConditionPayload {
        PromotionKind(String code) {
            super(code);
        }
    }
}
