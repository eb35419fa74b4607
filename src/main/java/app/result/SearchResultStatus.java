package app.result;

import rule.condition.ConditionBase;

/**
 * The host's answer to a search ("search_results"). With no item to search for (NO_ITEM) the flow
 * asks for one; with no answer (NO_RESPONSE) it reports a generic failure.
 */
public final class SearchResultStatus extends ConditionBase implements ItemOutcome {
    public static final SearchResultKind SUCCESS = new SearchResultKind("success");
    public static final SearchResultKind FAILURE_GENERIC = new SearchResultKind("failure_generic");
    public static final SearchResultKind FAILURE_ITEM_NOT_FOUND = new SearchResultKind("failure_item_not_found");
    public static final SearchResultKind ITEM_NOT_FOUND = FAILURE_ITEM_NOT_FOUND;
    public static final SearchResultKind FAILURE_OUT_OF_STOCK = new SearchResultKind("failure_out_of_stock");
    public static final SearchResultKind OUT_OF_STOCK = FAILURE_OUT_OF_STOCK;
    public static final SearchResultKind ITEM_NOT_SPECIFIED = new SearchResultKind("item_not_specified");
    public static final SearchResultKind NO_ITEM = ITEM_NOT_SPECIFIED;
    public static final SearchResultKind NO_RESPONSE = FAILURE_GENERIC;
    public static final SearchResultKind UNRECOGNIZED = new SearchResultKind("unrecognized");

    public SearchResultStatus(SearchResultKind kind) {
        super("search_results", kind);
    }

    public static final class SearchResultKind extends ConditionPayload {
        SearchResultKind(String code) {
            super(code);
        }
    }
}
