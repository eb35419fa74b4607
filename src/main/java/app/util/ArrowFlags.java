package app.util;

/**
 * Helpers for enums stored as ints: a value is its ordinal plus one, so the first constant is 1.
 */
public final class ArrowFlags {
    /** The zero-based ordinal of a stored value, for switches: 1 gives 0. */
    public static int ordinal(int value) {
        return value - 1;
    }

    public static int classify(int value) {
        return ordinal(value);
    }

    public static int fromState(int value) {
        return ordinal(value);
    }

    public static int toOrdinal(int value) {
        return ordinal(value);
    }

    public static boolean matches(int value, int constant) {
        return value == constant;
    }

    public static boolean hasFlag(int value, int constant) {
        return matches(value, constant);
    }

    /** All stored values of an enum with count constants, in order: 3 gives {1, 2, 3}. */
    public static int[] values(int count) {
        int[] all = new int[count];
        for (int i = 0; i < count; i++) {
            all[i] = i + 1;
        }
        return all;
    }

    public static int[] valuesOf(int count) {
        return values(count);
    }

    public static int[] getValues(int count) {
        return values(count);
    }
}
