/*
 * Converts frames between interleaved RGB and planar YUV, depending on mode. Mode 0 turns three
 * ints per pixel into a full-size Y plane, with U and V planes subsampled by two in both
 * directions. Every other mode takes Y, U and V planes with one chroma pair per two horizontal
 * pixels and hands them to PixelWriter.writePixel, which writes three output ints per pixel. The
 * plane buffers are the tiles arrays of the two TileLayout arguments, which the caller must size
 * to match the dimensions read here.
 */
package app.media;

public final class YuvConverter implements FrameFilter {
    public final int mode;

    public YuvConverter(int mode) {
        this.mode = mode;
    }

    @Override
    public final void apply(TileLayout tileLayout, TileLayout tileLayout2) {
        switch (this.mode) {
            case 0: {
                // each 2x2 block of pixels shares one averaged chroma sample
                int[] rgb = tileLayout.tiles[0];
                int[][] planes = tileLayout2.tiles;
                int width = tileLayout.width;
                int stride = width * 3;
                int uvIndex = 0;
                int yIndex = 0;
                int srcIndex = 0;
                // Example for width 4: each row pair handles two blocks, moving srcIndex 0 → 6 →
                // 12 and yIndex 0 → 2 → 4, after which both indexes jump to the next pair of rows.
                for (int row = 0; row < tileLayout.height >> 1; row++) {
                    int col = 0;
                    int dstWidth;
                    while (true) {
                        dstWidth = tileLayout2.width;
                        if (col >= (width >> 1)) {
                            break;
                        }
                        // convertYuvPixel adds into the chroma slot, so the slot is zeroed before
                        // the four pixels of the block are summed into it.
                        planes[1][uvIndex] = 0;
                        planes[2][uvIndex] = 0;
                        convertYuvPixel(rgb[srcIndex], rgb[srcIndex + 1], rgb[srcIndex + 2],
                                planes[0], yIndex, planes[1], uvIndex, planes[2], uvIndex);
                        // nextRow is the same column one source row down, and its luma lands
                        // dstWidth slots further on in the Y plane.
                        int nextRow = srcIndex + stride;
                        convertYuvPixel(rgb[nextRow], rgb[nextRow + 1], rgb[nextRow + 2],
                                planes[0], yIndex + dstWidth, planes[1], uvIndex, planes[2], uvIndex);
                        yIndex++;
                        convertYuvPixel(rgb[srcIndex + 3], rgb[srcIndex + 4], rgb[srcIndex + 5],
                                planes[0], yIndex, planes[1], uvIndex, planes[2], uvIndex);
                        convertYuvPixel(rgb[nextRow + 3], rgb[nextRow + 4], rgb[nextRow + 5],
                                planes[0], dstWidth + yIndex, planes[1], uvIndex, planes[2], uvIndex);
                        yIndex++;
                        // Shifting the four-sample sum right by 2 averages it; for example, U
                        // values 120, 122, 124 and 126 sum to 492 and give 123.
                        planes[1][uvIndex] >>= 2;
                        planes[2][uvIndex] >>= 2;
                        uvIndex++;
                        srcIndex += 6;
                        col++;
                    }
                    // The second luma row of the pair is already written, so both indexes move to
                    // the start of the next pair of rows. An odd width or height drops the last
                    // column or row.
                    yIndex = (row + 1) * 2 * dstWidth;
                    srcIndex = (row + 1) * 2 * stride;
                }
                return;
            }
            default: {
                // two neighbouring pixels share one chroma sample
                int[] yPlane = tileLayout.tiles[0];
                int[] uPlane = tileLayout.tiles[1];
                int[] vPlane = tileLayout.tiles[2];
                int[] output = tileLayout2.tiles[0];
                int pixelIndex = 0;
                int chromaIndex = 0;
                for (int row = 0; row < tileLayout2.height; row++) {
                    // chromaIndex is not reset per row, so the chroma planes hold width / 2
                    // entries for every row, and output slot pixelIndex * 3 starts the three
                    // values for a pixel.
                    for (int col = 0; col < tileLayout2.width; col += 2) {
                        PixelWriter.writePixel(yPlane[pixelIndex], uPlane[chromaIndex], vPlane[chromaIndex], pixelIndex * 3, output);
                        int nextPixel = pixelIndex + 1;
                        PixelWriter.writePixel(yPlane[nextPixel], uPlane[chromaIndex], vPlane[chromaIndex], nextPixel * 3, output);
                        pixelIndex += 2;
                        chromaIndex++;
                    }
                }
                return;
            }
        }
    }

    /**
     * Uses the BT.601 studio-range integer approximation and clamps each component to 0..255. Y is
     * stored, while U and V are added into their slots so the caller can average them. Example:
     * black (0,0,0) gives Y 16, U 128, V 128, and white (255,255,255) gives Y ((220 * 255 + 128)
     * >> 8) + 16 = 235, with U and V 128.
     */
    public static final void convertYuvPixel(int r, int g, int b, int[] yuv, int yIndex, int[] uArr, int uIndex, int[] vArr, int vIndex) {
        int y = (((((r * 66) + (g * 129)) + (b * 25)) + 128) >> 8) + 16;
        if (y < 0) {
            y = 0;
        } else if (y > 255) {
            y = 255;
        }
        yuv[yIndex] = y;
        int u = (((((r * -38) + (g * -74)) + (b * 112)) + 128) >> 8) + 128;
        if (u < 0) {
            u = 0;
        } else if (u > 255) {
            u = 255;
        }
        uArr[uIndex] = uArr[uIndex] + u;
        int v = (((((r * 112) + (g * -94)) + (b * -18)) + 128) >> 8) + 128;
        if (v < 0) {
            v = 0;
        } else if (v > 255) {
            v = 255;
        }
        vArr[vIndex] = vArr[vIndex] + v;
    }
}
