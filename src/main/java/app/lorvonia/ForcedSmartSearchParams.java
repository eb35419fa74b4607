/*
 * Copies a parameter map and sets "is_forced" to "true", replacing any prior value.
 */
package app.lorvonia;

import java.util.HashMap;

final class ForcedSmartSearchParams extends HashMap<String, String> {
    ForcedSmartSearchParams(HashMap otherParams) {
        super(otherParams);
        this.put("is_forced", "true");
    }
}
