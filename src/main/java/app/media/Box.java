package app.media;

/**
 * An MP4 box, named by its header.
 */
public class Box {
    public final BoxHeader header;

    public Box(BoxHeader header) {
        this.header = header;
    }
}
