package app.media;

import android.graphics.Bitmap;

/**
 * Frame capture; a BitmapSink receives each captured frame.
 */
public final class BitmapCapture {
    public interface BitmapSink {
        void accept(Bitmap bitmap);
    }
}
