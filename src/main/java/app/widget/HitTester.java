package app.widget;

/**
 * A rectangle from a packed top-left offset and a packed size (x or width in the high 32 bits,
 * y or height in the low, as float bits).
 */
public final class HitTester {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    private HitTester(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static HitTester create(long offset, long size) {
        float left = high(offset);
        float top = low(offset);
        return new HitTester(left, top, left + high(size), top + low(size));
    }

    /** True for a packed point inside; the right and bottom edges are outside. */
    public boolean contains(long point) {
        float x = high(point);
        float y = low(point);
        return x >= left && x < right && y >= top && y < bottom;
    }

    private static float high(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float low(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
