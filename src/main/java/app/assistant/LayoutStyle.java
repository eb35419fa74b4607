/*
 * Maps each public layout style one-to-one onto a LayoutPresentation, which
 * SearchConfigBuilder.setLayoutStyle unwraps.
 */
package app.assistant;

import app.lorvonia.LayoutPresentation;

public enum LayoutStyle {
    DEFAULT(LayoutPresentation.DEFAULT),
    FLAT(LayoutPresentation.FLAT);

    public final LayoutPresentation style;

    LayoutStyle(LayoutPresentation style) {
        this.style = style;
    }
}
