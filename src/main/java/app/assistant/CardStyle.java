/*
 * Maps each public card style one-to-one onto a CardVariant, which
 * SearchConfigBuilder.setCardStyle unwraps and passes on.
 */
package app.assistant;

import app.lorvonia.CardVariant;

public enum CardStyle {
    CARD(CardVariant.CARD),
    GRADIENT(CardVariant.GRADIENT),
    MINIMAL_CARD(CardVariant.MINIMAL_CARD),
    CURVED(CardVariant.CURVED);

    public final CardVariant style;

    CardStyle(CardVariant style) {
        this.style = style;
    }
}
