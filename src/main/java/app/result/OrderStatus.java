package app.result;

import rule.condition.ConditionBase;

/** The host's answer to viewing an order ("view_order"). */
public final class OrderStatus extends ConditionBase implements OrderOutcome {
    public static final ViewOrderKind SUCCESS = new ViewOrderKind("success");
    public static final ViewOrderKind FAILURE_GENERIC = new ViewOrderKind("failure_generic");
    public static final ViewOrderKind NO_ORDERS = new ViewOrderKind("no_orders");
    public static final ViewOrderKind ORDER_DOES_NOT_EXIST = new ViewOrderKind("order_does_not_exist");
    public static final ViewOrderKind UNRECOGNIZED = new ViewOrderKind("unrecognized");

    /** The order that the host picked, 1 for the first; 0 keeps the one picked before. */
    public int index;

    public OrderStatus(ViewOrderKind kind) {
        super("view_order", kind);
    }

    public static final class ViewOrderKind extends ConditionPayload {
        ViewOrderKind(String code) {
            super(code);
        }
    }
}
