/*
 * Defines the outcome codes for a navigation action and wraps one in a result named "navigation".
 * Each code is a shared StatusKind instance; TARGET_NOT_SPECIFIED means the host got no
 * destination to go to.
 */
package app.result;

import rule.condition.ConditionBase;

/** The host's answer to a navigation ("navigation"). */
public final class NavigationStatus extends ConditionBase implements NavigationResult {
    public static final StatusKind SUCCESS = new StatusKind("success");
    public static final StatusKind FAILURE_GENERIC = new StatusKind("failure_generic");
    public static final StatusKind TARGET_NOT_SPECIFIED = new StatusKind("target_not_specified");
    public static final StatusKind UNRECOGNIZED = new StatusKind("unrecognized");

    public NavigationStatus(StatusKind kind) {
        super("navigation", kind);
    }

    public static final class StatusKind extends ConditionPayload {
        StatusKind(String code) {
            super(code);
        }
    }
}
