/*
 * Every method forwards to ArrowFlags, so a stored value (the constant's ordinal plus one) maps to
 * its zero-based ordinal, and two stored values compare by plain equality.
 */
package app.util;

/**
 * The same int-stored enum helpers as ArrowFlags, under the names these callers use.
 */
public final class ResponseStatusMapper {
    /**
     * All six ordinal-style methods return value - 1 with no range check, so a stored 3 gives 2
     * and a stored 0 gives -1.
     */
    public static int ordinal(int value) {
        return ArrowFlags.ordinal(value);
    }

    public static int map(int value) {
        return ArrowFlags.ordinal(value);
    }

    public static int ordinalOf(int value) {
        return ArrowFlags.ordinal(value);
    }

    public static int toOrdinal(int value) {
        return ArrowFlags.ordinal(value);
    }

    public static int toProto(int value) {
        return ArrowFlags.ordinal(value);
    }

    public static int valueType(int value) {
        return ArrowFlags.ordinal(value);
    }

    public static boolean matches(int value, int constant) {
        return ArrowFlags.matches(value, constant);
    }

    public static boolean isEqual(int value, int constant) {
        return ArrowFlags.matches(value, constant);
    }
}
