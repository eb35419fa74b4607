/*
 * Box with the "minf" header type and no fields or behaviour of its own.
 */
package app.media;

public final class MediaInfoBox extends Box {
    public MediaInfoBox() {
        super(new BoxHeader("minf"));
    }
}
