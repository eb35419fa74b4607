package app.media;

public final class PixelWriter {

    /**
     * Converts one YUV sample (video range, BT.601) to RGB, written to out[off..off+2], each
     * clamped to 0..255; the fixed-point inverse of YuvConverter.convertYuvPixel.
     */
    public static void writePixel(int y, int u, int v, int off, int[] out) {
        int c = 298 * (y - 16);
        int d = u - 128;
        int e = v - 128;
        out[off] = clamp((c + 409 * e + 128) >> 8);
        out[off + 1] = clamp((c - 100 * d - 208 * e + 128) >> 8);
        out[off + 2] = clamp((c + 516 * d + 128) >> 8);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
