package R;

public final class Vector2 {
    /** Packs x into the high and y into the low 32 bits, as float bits. */
    public static long of(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
