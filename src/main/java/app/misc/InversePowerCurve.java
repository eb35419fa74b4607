/*
 * Raises a non-negative input to the reciprocal of the stored exponent, which undoes PowerCurve
 * with the same exponent; for exponent 2.2, an input of 0.5 maps to about 0.730.
 */
package app.misc;

public final class InversePowerCurve implements NetworkHolder {
    public final double exponent;

    public InversePowerCurve(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double apply(double value) {
        double clamped = value;
        // Negative inputs are clamped to zero.
        if (value < 0.0) {
            clamped = 0.0;
        }
        clamped = Math.pow(clamped, 1.0 / exponent);
        return clamped;
    }
}
