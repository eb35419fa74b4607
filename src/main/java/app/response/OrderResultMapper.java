/*
 * Maps a response type string and an outcome string to an OrderOutcome. A null or "unsupported"
 * type gives an EmptyResult, "waiting" gives an AttributeCondition, and "view_order" gives an
 * OrderStatus. Any other type gives an OrderResult. The last two branches choose their kind from
 * separate outcome tables; a null outcome gives FAILURE_GENERIC and an unknown outcome gives
 * UNRECOGNIZED.
 */
package app.response;

import app.result.AttributeCondition;
import app.result.EmptyResult;
import app.result.OrderOutcome;
import app.result.OrderResult;
import app.result.OrderStatus;

public final class OrderResultMapper {
    private OrderResultMapper() {}

    public static OrderOutcome map(String type, String outcome) {
        if (type == null) {
            return new EmptyResult();
        }
        switch (type) {
            case "unsupported":
                return new EmptyResult();
            case "waiting":
                return new AttributeCondition();
            // This branch is scoped with braces because the default branch declares its own local
            // named kind of a different type.
            case "view_order": {
                // Only four outcomes are accepted for viewing; "user_denied" or "select_order",
                // which the other table knows, become UNRECOGNIZED here.
                OrderStatus.ViewOrderKind kind = OrderStatus.FAILURE_GENERIC;
                if (outcome != null) {
                    switch (outcome) {
                        case "success":
                            kind = OrderStatus.SUCCESS;
                            break;
                        // The same outcome string gives a different result type depending on the
                        // type: "order_does_not_exist" becomes OrderStatus.ORDER_DOES_NOT_EXIST
                        // under "view_order", but OrderResult.ORDER_DOES_NOT_EXIST under any other
                        // type.
                        case "order_does_not_exist":
                            kind = OrderStatus.ORDER_DOES_NOT_EXIST;
                            break;
                        case "no_orders":
                            kind = OrderStatus.NO_ORDERS;
                            break;
                        case "failure_generic":
                            kind = OrderStatus.FAILURE_GENERIC;
                            break;
                        default:
                            kind = OrderStatus.UNRECOGNIZED;
                            break;
                    }
                }
                return new OrderStatus(kind);
            }
            // Every unmatched type, including null-safe but unknown strings, falls through to
            // OrderResult, so a new type string is treated as an order action until it gets its
            // own case.
            default:
                // Starting at FAILURE_GENERIC means a null outcome yields
                // OrderResult(FAILURE_GENERIC), matching the explicit "failure_generic" string.
                OrderResult.OrderResultKind kind = OrderResult.FAILURE_GENERIC;
                if (outcome != null) {
                    switch (outcome) {
                        case "success":
                            kind = OrderResult.SUCCESS;
                            break;
                        case "user_denied":
                            kind = OrderResult.USER_DENIED;
                            break;
                        case "confirmation_required":
                            kind = OrderResult.CONFIRMATION_REQUIRED;
                            break;
                        case "user_confirmed":
                            kind = OrderResult.USER_CONFIRMED;
                            break;
                        case "order_does_not_exist":
                            kind = OrderResult.ORDER_DOES_NOT_EXIST;
                            break;
                        case "no_orders":
                            kind = OrderResult.NO_ORDERS;
                            break;
                        case "select_order":
                            kind = OrderResult.SELECT_ORDER;
                            break;
                        case "failure_generic":
                            kind = OrderResult.FAILURE_GENERIC;
                            break;
                        // Any non-null string not listed above, for example "cancelled", gives
                        // UNRECOGNIZED rather than a failure kind.
                        default:
                            kind = OrderResult.UNRECOGNIZED;
                            break;
                    }
                }
                return new OrderResult(kind);
        }
    }
}
