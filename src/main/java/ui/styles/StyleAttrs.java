/*
 * Holds fixed attribute id arrays and packs two floats into one long by their raw bits.
 */
package ui.styles;

import y0.g_2;
import y0.h_2;

public final class StyleAttrs {
    public static final int[] firstAttrIds = {2130969630, 2130969631, 2130969632, 2130969633, 2130969634,
            2130969635, 2130969636, 2130969637, 2130969638};
    public static final int[] secondAttrIds = {2130969667, 2130969668, 2130969669, 2130969670,
            2130969671, 2130969672, 2130969673};
    public static final int[] androidAttrIds = {16842755, 16842960, 16842961};
    /**
     * Holds the first and third ids of androidAttrIds, in the same order.
     */
    public static final int[] androidPairAttrIds = {16842755, 16842961};

    // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
    public static final long packFloats(float f, float f2) {
        long high = ((long) Float.floatToIntBits(f)) << 32;
        // The mask is needed because casting a negative float's bits to long sign-extends: -1.0f
        // would otherwise fill the high 32 bits with ones. Example: packFloats(1.0f, 2.0f) gives
        // 0x3F80000040000000.
        long low = ((long) Float.floatToIntBits(f2)) & 4294967295L;
        int i = g_2.c;
        return high | low;
    }

    /**
     * Packs the two floats exactly as packFloats does.
     */
    public static final long packFloatsAlt(float f, float f2) {
        long high = ((long) Float.floatToIntBits(f)) << 32;
        long low = ((long) Float.floatToIntBits(f2)) & 4294967295L;
        int i = h_2.c;
        return high | low;
    }
}
