package app.media;

/**
 * A frame as planes of ints (one per component sample) with its width and height in pixels.
 */
public final class TileLayout {
    public final int[][] tiles;
    public final int width;
    public final int height;

    public TileLayout(int[][] tiles, int width, int height) {
        this.tiles = tiles;
        this.width = width;
        this.height = height;
    }
}
