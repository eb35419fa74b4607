package app.media;

import android.graphics.Bitmap;

/** A captured frame and the id of the screen snapshot it belongs to. */
public final class ScreenBitmap {
    public final Integer snapshotId;
    public final Bitmap bitmap;

    public ScreenBitmap(Integer snapshotId, Bitmap bitmap) {
        this.snapshotId = snapshotId;
        this.bitmap = bitmap;
    }
}
