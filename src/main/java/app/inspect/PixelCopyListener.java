/*
 * Completes a PixelCopy request: a result of 0 (PixelCopy.SUCCESS) passes the filled bitmap to the
 * callback, and any other result passes null.
 */
package app.inspect;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener
{
  public final com.google.firebase.database.android.e_2 callback;

  public final Bitmap bitmap;

  public PixelCopyListener(com.google.firebase.database.android.e_2 callback, Bitmap bitmap) {
    this.callback = callback;
    this.bitmap = bitmap;
  }

  @Override
  public final void onPixelCopyFinished(int result) {
    if (result == 0) {
      callback.a(bitmap);
    } else
      callback.a(null);
  }
}
