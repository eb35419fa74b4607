/*
 * Flattens a price range into string entries under the retail_price keys that parseRetailResult
 * reads.
 */
package app.assistant;

import java.util.HashMap;

public final class PriceParams extends HashMap<String, String> {
    public PriceParams(RatingView.Price priceRange) {
        put("retail_price_min", String.valueOf(priceRange.min));
        put("retail_price_max", String.valueOf(priceRange.max));
        // The currency must be non-null here, or this line throws.
        put("retail_price_currency", priceRange.currency.toString());
    }
}
