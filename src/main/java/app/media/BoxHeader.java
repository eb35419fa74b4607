package app.media;

/**
 * Header of an MP4 box: its four-character type.
 */
public final class BoxHeader {
    public final String fourcc;

    public BoxHeader(String fourcc) {
        this.fourcc = fourcc;
    }
}
