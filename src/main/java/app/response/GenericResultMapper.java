/*
 * Maps a response type string and an outcome string to a NavigationResult. A null or "unsupported"
 * type gives an EmptyResult, "waiting" gives an AttributeCondition, and any other type gives a
 * NavigationStatus whose kind depends on the outcome.
 */
package app.response;

import app.result.AttributeCondition;
import app.result.EmptyResult;
import app.result.NavigationResult;
import app.result.NavigationStatus;

public final class GenericResultMapper {
    private GenericResultMapper() {}

    public static NavigationResult map(String type, String outcome) {
        if (type == null) {
            return new EmptyResult();
        }
        // String switches match exactly and are case-sensitive, so "Waiting" falls to the default
        // branch.
        switch (type) {
            case "unsupported":
                return new EmptyResult();
            case "waiting":
                return new AttributeCondition();
            default:
                // A null outcome keeps FAILURE_GENERIC, while a non-null unknown outcome such as
                // "timeout" becomes UNRECOGNIZED, so a missing outcome and an unknown one stay
                // distinguishable.
                NavigationStatus.StatusKind kind = NavigationStatus.FAILURE_GENERIC;
                if (outcome != null) {
                    switch (outcome) {
                        case "success":
                            kind = NavigationStatus.SUCCESS;
                            break;
                        case "failure_generic":
                            kind = NavigationStatus.FAILURE_GENERIC;
                            break;
                        default:
                            kind = NavigationStatus.UNRECOGNIZED;
                            break;
                    }
                }
                return new NavigationStatus(kind);
        }
    }
}
