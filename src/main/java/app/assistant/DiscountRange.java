/*
 * Holds a discount's upper and lower bounds as raw strings; either may be null, and toString
 * prints a null bound as Unknown.
 */
package app.assistant;

public final class DiscountRange {
    public String upperValue;
    public String lowerValue;

    public DiscountRange(String upperValue, String lowerValue) {
        this.upperValue = upperValue;
        this.lowerValue = lowerValue;
    }

    @Override
    public String toString() {
        return "UpperValue:" + (this.upperValue != null ? this.upperValue : "Unknown") + "\nLowerValue:" + (this.lowerValue != null ? this.lowerValue : "Unknown");
    }
}
