package app.logic;

import app.flow.UserFilter;

import java.util.List;

/**
 * Combines evaluated filters ("true"/"false" in filterValue) with the OPERATOR filters between
 * them, left to right.
 */
public final class Conditions {
    /**
     * An OR operator joins the next result with OR, anything else with AND; two results with no
     * operator between them are ANDed. An empty list holds.
     */
    public static Boolean allTrue(List<UserFilter> filters) {
        Boolean result = null;
        boolean or = false;
        for (UserFilter filter : filters) {
            if ("OPERATOR".equals(filter.filterType)) {
                or = "OR".equalsIgnoreCase(filter.operator);
                continue;
            }
            boolean value = "true".equals(filter.filterValue);
            result = result == null ? value : or ? (result || value) : (result && value);
            or = false;
        }
        return result == null ? Boolean.TRUE : result;
    }
}
