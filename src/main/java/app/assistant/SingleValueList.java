/*
 * Builds a one-element list holding the product type of the shared state's current item.
 */
package app.assistant;

import java.util.ArrayList;

public final class SingleValueList extends ArrayList<String> {
    public SingleValueList(ResolutionHandler.SharedState sharedState) {
        add(sharedState.getItem().productType);
    }
}
