package app.misc;

/** A colour space's pair of transfer functions: to the encoded form and back. */
public final class ColorCurves {
    public final NetworkHolder forward;
    public final NetworkHolder backward;

    public ColorCurves(NetworkHolder forward, NetworkHolder backward) {
        this.forward = forward;
        this.backward = backward;
    }

    public static double mapForward(ColorCurves curves, double value) {
        return curves.forward.apply(value);
    }

    public static double mapBackward(ColorCurves curves, double value) {
        return curves.backward.apply(value);
    }
}
