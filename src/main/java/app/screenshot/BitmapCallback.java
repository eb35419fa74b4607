/*
 * Receives a captured or processed bitmap, or null where the caller passes none.
 */
package app.screenshot;

import android.graphics.Bitmap;

public interface BitmapCallback {
   void onBitmapReady(final Bitmap bitmap);
}
