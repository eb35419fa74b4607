/*
 * Maps a response type string and an outcome string to an ItemOutcome. The type is checked first:
 * a null or "unsupported" type gives an EmptyResult, "waiting" gives an AttributeCondition,
 * "search_results" gives a SearchResultStatus, and every other type gives an AddToCartResult. Only
 * the last two read the outcome, each through its own table of accepted strings. Both tables fall
 * back to FAILURE_GENERIC for a null outcome and to UNRECOGNIZED for an unknown one.
 */
package app.response;

import app.result.AddToCartResult;
import app.result.AttributeCondition;
import app.result.EmptyResult;
import app.result.ItemOutcome;
import app.result.SearchResultStatus;

public final class ItemResultMapper {
    private ItemResultMapper() {}

    public static ItemOutcome map(String type, String outcome) {
        if (type == null) {
            return new EmptyResult();
        }
        // The outcome is never consulted for "unsupported" or "waiting", so any outcome passed
        // with them is ignored.
        switch (type) {
            case "unsupported":
                return new EmptyResult();
            case "waiting":
                return new AttributeCondition();
            // Braces give each case its own scope, which lets this branch and the default branch
            // both declare a local named kind with different types.
            case "search_results": {
                // The search table accepts only four strings; "ambiguous", which the cart table
                // knows, maps to UNRECOGNIZED here.
                SearchResultStatus.SearchResultKind kind = SearchResultStatus.FAILURE_GENERIC;
                if (outcome != null) {
                    switch (outcome) {
                        case "success":
                            kind = SearchResultStatus.SUCCESS;
                            break;
                        case "failure_generic":
                            kind = SearchResultStatus.FAILURE_GENERIC;
                            break;
                        case "failure_item_not_found":
                            kind = SearchResultStatus.ITEM_NOT_FOUND;
                            break;
                        case "failure_out_of_stock":
                            kind = SearchResultStatus.OUT_OF_STOCK;
                            break;
                        default:
                            kind = SearchResultStatus.UNRECOGNIZED;
                            break;
                    }
                }
                return new SearchResultStatus(kind);
            }
            // Any type other than the three named ones, including an unknown or misspelled type,
            // is read as an add-to-cart response rather than rejected.
            default: {
                // Starts as FAILURE_GENERIC, so a null outcome yields
                // AddToCartResult(FAILURE_GENERIC), the same kind as the explicit
                // "failure_generic" string.
                AddToCartResult.AddToCartKind kind = AddToCartResult.FAILURE_GENERIC;
                if (outcome != null) {
                    switch (outcome) {
                        case "size_required":
                            kind = AddToCartResult.SIZE_REQUIRED;
                            break;
                        case "success":
                            kind = AddToCartResult.SUCCESS;
                            break;
                        case "item_not_specified":
                            kind = AddToCartResult.ITEM_NOT_SPECIFIED;
                            break;
                        case "quantity_required":
                            kind = AddToCartResult.QUANTITY_REQUIRED;
                            break;
                        case "push_promotion_percentage":
                            kind = AddToCartResult.PUSH_PROMOTION_PERCENTAGE;
                            break;
                        case "push_promotion_price":
                            kind = AddToCartResult.PUSH_PROMOTION_PRICE;
                            break;
                        case "push_promotion_free_item":
                            kind = AddToCartResult.PUSH_PROMOTION_FREE_ITEM;
                            break;
                        case "failure_generic":
                            kind = AddToCartResult.FAILURE_GENERIC;
                            break;
                        case "ambiguous":
                            kind = AddToCartResult.AMBIGUOUS;
                            break;
                        case "ambiguous_bailout":
                            kind = AddToCartResult.AMBIGUOUS_BAILOUT;
                            break;
                        case "failure_item_not_found":
                            kind = AddToCartResult.ITEM_NOT_FOUND;
                            break;
                        case "push_promotion_quantity":
                            kind = AddToCartResult.PUSH_PROMOTION_QUANTITY;
                            break;
                        case "failure_out_of_stock":
                            kind = AddToCartResult.OUT_OF_STOCK;
                            break;
                        // Unlisted strings, including near-misses such as "out_of_stock" without
                        // the "failure_" prefix, land here as UNRECOGNIZED.
                        default:
                            kind = AddToCartResult.UNRECOGNIZED;
                            break;
                    }
                }
                return new AddToCartResult(kind);
            }
        }
    }
}
