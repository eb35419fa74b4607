/*
 * Defines the outcome codes for cancelling an order and wraps one in a result named
 * "cancel_order". Each code is a shared OrderResultKind instance that the flows switch on.
 */
package app.result;

import rule.condition.ConditionBase;

/** The host's answer to cancelling an order ("cancel_order"). */
public final class OrderResult extends ConditionBase implements OrderOutcome {
    public static final OrderResultKind SUCCESS = new OrderResultKind("success");
    public static final OrderResultKind FAILURE_GENERIC = new OrderResultKind("failure_generic");
    /**
     * USER_DENIED and USER_CONFIRMED are the user's reply to an earlier CONFIRMATION_REQUIRED,
     * which asks the user before the cancel goes ahead.
     */
    public static final OrderResultKind USER_DENIED = new OrderResultKind("user_denied");
    public static final OrderResultKind USER_CONFIRMED = new OrderResultKind("user_confirmed");
    public static final OrderResultKind CONFIRMATION_REQUIRED = new OrderResultKind("confirmation_required");
    public static final OrderResultKind ORDER_DOES_NOT_EXIST = new OrderResultKind("order_does_not_exist");
    public static final OrderResultKind NO_ORDERS = new OrderResultKind("no_orders");
    /**
     * The host has more than one order and needs the user to pick the one to cancel.
     */
    public static final OrderResultKind SELECT_ORDER = new OrderResultKind("select_order");
    public static final OrderResultKind UNRECOGNIZED = new OrderResultKind("unrecognized");

    public OrderResult(OrderResultKind kind) {
        super("cancel_order", kind);
    }

    public static final class OrderResultKind extends ConditionPayload {
        OrderResultKind(String code) {
            super(code);
        }
    }
}
