/*
 * Lists the outcome codes a host can give for an add-to-cart action and wraps one of them in a
 * result named "add_to_cart". Each constant is one shared AddToCartKind whose code string the
 * flows switch on. Code outside app.result cannot make new kinds, because the kind constructor is
 * package-private.
 */
package app.result;

import rule.condition.ConditionBase;

/**
 * The host's answer to adding an item to the cart ("add_to_cart"); NO_ITEM and NO_RESPONSE as in
 * SearchResultStatus.
 */
public final class AddToCartResult extends ConditionBase implements ItemOutcome {
    public static final AddToCartKind SUCCESS = new AddToCartKind("success");
    public static final AddToCartKind FAILURE_GENERIC = new AddToCartKind("failure_generic");
    public static final AddToCartKind SIZE_REQUIRED = new AddToCartKind("size_required");
    public static final AddToCartKind QUANTITY_REQUIRED = new AddToCartKind("quantity_required");
    public static final AddToCartKind ITEM_NOT_SPECIFIED = new AddToCartKind("item_not_specified");
    public static final AddToCartKind ITEM_NOT_FOUND = new AddToCartKind("failure_item_not_found");
    public static final AddToCartKind OUT_OF_STOCK = new AddToCartKind("failure_out_of_stock");
    public static final AddToCartKind AMBIGUOUS = new AddToCartKind("ambiguous");
    public static final AddToCartKind AMBIGUOUS_BAILOUT = new AddToCartKind("ambiguous_bailout");
    /**
     * The four push_promotion codes are answers in which the host offers a deal rather than a
     * plain success or failure.
     */
    public static final AddToCartKind PUSH_PROMOTION_PERCENTAGE = new AddToCartKind("push_promotion_percentage");
    public static final AddToCartKind PUSH_PROMOTION_PRICE = new AddToCartKind("push_promotion_price");
    public static final AddToCartKind PUSH_PROMOTION_FREE_ITEM = new AddToCartKind("push_promotion_free_item");
    public static final AddToCartKind PUSH_PROMOTION_QUANTITY = new AddToCartKind("push_promotion_quantity");
    /**
     * These are the same instances as ITEM_NOT_SPECIFIED and FAILURE_GENERIC, so a reference check
     * or a code check treats them alike.
     */
    public static final AddToCartKind NO_ITEM = ITEM_NOT_SPECIFIED;
    public static final AddToCartKind NO_RESPONSE = FAILURE_GENERIC;
    /**
     * For an answer the host could not sort into any of the kinds above.
     */
    public static final AddToCartKind UNRECOGNIZED = new AddToCartKind("unrecognized");

    public AddToCartResult(AddToCartKind kind) {
        // The action name and the chosen kind go to ConditionBase, which the flows read back
        // through getStatus().
        super("add_to_cart", kind);
    }

    public static final class AddToCartKind extends ConditionPayload {
        AddToCartKind(String code) {
            super(code);
        }
    }
}
