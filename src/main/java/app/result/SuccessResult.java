/*
 * Defines the two outcome codes for a checkout, success and a generic failure, and wraps one in a
 * result named "checkout".
 */
package app.result;

import rule.condition.ConditionBase;

/** The host's answer to a checkout ("checkout"). */
public final class SuccessResult extends ConditionBase implements ActionResult {
    public static final SuccessStatus SUCCESS = new SuccessStatus("success");
    public static final SuccessStatus FAILURE_GENERIC = new SuccessStatus("failure_generic");

    public SuccessResult(SuccessStatus kind) {
        super("checkout", kind);
    }

    public static final class SuccessStatus extends ConditionPayload {
        SuccessStatus(String code) {
            super(code);
        }
    }
}
