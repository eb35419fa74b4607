/*
 * Flattens a size into the retail_size amount and unit strings that parseRetailResult parses back.
 */
package app.assistant;

import java.util.HashMap;

public final class SizeParams extends HashMap<String, String> {
    public SizeParams(RatingView.Size size) {
        put("retail_size_amount", String.valueOf(size.amount));
        put("retail_size_unit", size.unit.toString());
    }
}
