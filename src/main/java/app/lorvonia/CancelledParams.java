/*
 * Copies another parameter map and sets "is_cancelled" to "true" or "false", replacing any
 * existing entry.
 */
package app.lorvonia;

import java.util.HashMap;

final class CancelledParams extends HashMap<String, String> {
    CancelledParams(HashMap otherParams, boolean param) {
        super(otherParams);
        this.put("is_cancelled", String.valueOf(param));
    }
}
