/*
 * Static lookups from small integer codes to display names: layout phases 1 to 5, and modes 1
 * (VIEW) and 2 (CANCEL). The lenient methods return the string "null" for any other code.
 */
package app.assistant;

public final class ActionNameMapper {

    public static String toLayoutPhaseName(int phase) {
        switch (phase) {
            case 1: return "Measuring";
            case 2: return "LookaheadMeasuring";
            case 3: return "LayingOut";
            case 4: return "LookaheadLayingOut";
            case 5: return "Idle";
            default: return "null";
        }
    }

    public static String toName(int mode) {
        if (mode == 1) {
            return "VIEW";
        }
        return mode == 2 ? "CANCEL" : "null";
    }

    public static String requireName(int mode) {
        if (mode == 1) {
            return "VIEW";
        }
        if (mode == 2) {
            return "CANCEL";
        }
        // Throwing null raises a NullPointerException, so every mode other than 1 or 2 ends in
        // that exception.
        throw null;
    }
}
