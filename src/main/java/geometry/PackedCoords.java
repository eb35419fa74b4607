package geometry;

/** Reads a point packed by R.Vector2.of: x in the high 32 bits, y in the low, as float bits. */
public final class PackedCoords {
    public static float unpackX(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float unpackY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
