/*
 * Captures the current window content as a bitmap for the callback. On API 26 and above, PixelCopy
 * copies the root view's rectangle into a new ARGB_8888 bitmap, and the result arrives on the main
 * thread through PixelCopyListener. Older releases copy the view's drawing cache synchronously.
 */
package app.inspect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

public final class PixelScreenshotCapturer implements ScreenshotCapturer
{
  @Override
  public void capture(Activity activity, com.google.firebase.database.android.e_2 callback) {
    View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
    if (Build.VERSION.SDK_INT >= 26) {
      // The root view must already be laid out, since a zero width or height makes
      // Bitmap.createBitmap throw. Example: a 1080x2400 root at window position (0,0) copies
      // Rect(0, 0, 1080, 2400).
      Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
      int[] location = new int[2];
      rootView.getLocationInWindow(location);
      Window window = activity.getWindow();
      int left = location[0];
      int top = location[1];
      Rect rect = new Rect(left, top, rootView.getWidth() + left, rootView.getHeight() + top);
      PixelCopyListener pixelCopyListener = new PixelCopyListener(callback, bitmap);
      Looper mainLooper = Looper.getMainLooper();
      PixelCopy.request(window, rect, bitmap, pixelCopyListener, new Handler(mainLooper));
      return;
    }
    rootView.setDrawingCacheEnabled(true);
    // The cache is copied before caching is turned off, so the returned bitmap stays valid
    // afterwards.
    Bitmap cacheBitmap = Bitmap.createBitmap(rootView.getDrawingCache());
    rootView.setDrawingCacheEnabled(false);
    callback.a(cacheBitmap);
  }
}
