package app.media;

/** Converts one frame into another of a different pixel layout. */
public interface FrameFilter {
    void apply(TileLayout src, TileLayout dst);
}
