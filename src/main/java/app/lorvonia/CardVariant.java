/*
 * Card styles, three of them deprecated; every constant reports version 2 from the shared
 * constructor.
 */
package app.lorvonia;

public enum CardVariant {
    CARD,
    @Deprecated GRADIENT,
    @Deprecated MINIMAL_CARD,
    @Deprecated CURVED;
    private final int version;
    CardVariant() { this.version = 2; }
    final int getVersion() { return version; }
}
