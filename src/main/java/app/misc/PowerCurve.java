/*
 * Raises a non-negative input to the stored exponent, so for exponent 2.2 an input of 0.5 becomes
 * about 0.218 and any negative input becomes 0.
 */
package app.misc;

public final class PowerCurve implements NetworkHolder {
    public final double exponent;

    public PowerCurve(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double apply(double value) {
        double clamped = value;
        // Negative inputs are clamped to zero.
        if (value < 0.0) {
            clamped = 0.0;
        }
        clamped = Math.pow(clamped, exponent);
        return clamped;
    }
}
