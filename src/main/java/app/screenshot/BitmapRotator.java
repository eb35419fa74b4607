/*
 * Finishes one screenshot. It queues the frame, rotated 90 degrees when the screen is wider than
 * tall, then hands a bitmap to the optional callback, rotated 90 degrees when the rotated flag is
 * set. Screen orientation and the flag are independent, so a landscape frame can be queued rotated
 * while the callback receives the original. With face detection off, the callback is first called
 * once with null.
 */
package app.screenshot;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;

import options.CaptureSettings;

public final class BitmapRotator {
   public final Bitmap resultBitmap;
   public final Activity activity;
   public final BitmapCallback callback;
   public final boolean rotated;
   public final ScreenshotController owner;
   public BitmapRotator(final ScreenshotController owner, final Bitmap resultBitmap, final Activity activity, final BitmapCallback callback, final boolean rotated) {
      this.owner = owner;
      this.resultBitmap = resultBitmap;
      this.activity = activity;
      this.callback = callback;
      this.rotated = rotated;
   }
   public final void rotateAndDeliver() {
      ScreenshotController owner = this.owner;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Bitmap resultBitmap = this.resultBitmap;
      Intrinsics.checkNotNullParameter(resultBitmap, "$resultBitmap");
      Activity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "$activity");
      DisplayMetrics dm = activity.getResources().getDisplayMetrics();
      // Square screens count as portrait, so a 1080x1080 display queues the frame unrotated.
      boolean portrait = dm.widthPixels <= dm.heightPixels;
      BitmapQueue bitmapQueue = owner.bitmapQueue;
      // Landscape frames are queued rotated by 90 degrees
      if (!portrait) {
         Matrix matrix = new Matrix();
         matrix.postRotate(90.0F);
         Bitmap bitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);
         Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(\n          \u2026t, matrix, true\n        )");
         Matrix matrix1 = new Matrix();
         matrix1.postRotate(90.0F);
         // A 90-degree matrix makes createBitmap return a new bitmap with width and height
         // swapped, so 1080x2340 becomes 2340x1080.
         Bitmap bitmap1 = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrix1, true);
         Intrinsics.checkNotNullExpressionValue(bitmap1, "createBitmap(\n          \u2026t, matrix, true\n        )");
         bitmapQueue.addBitmap(bitmap1);
      } else {
         bitmapQueue.addBitmap(resultBitmap);
      }

      boolean faceDetection = ((CaptureSettings) owner.settings).faceDetection;
      BitmapCallback callback = this.callback;
      // With face detection off and a callback present, onBitmapReady runs twice: first with null,
      // then with the image below.
      if (!faceDetection && callback != null) {
         callback.onBitmapReady(null);
      }

      boolean rotated = this.rotated;
      if (rotated) {
         if (callback != null) {
            Matrix matrix2 = new Matrix();
            matrix2.postRotate(90.0F);
            Bitmap bitmap2 = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrix2, true);
            Intrinsics.checkNotNullExpressionValue(bitmap2, "createBitmap(\n          \u2026t, matrix, true\n        )");
            callback.onBitmapReady(bitmap2);
         }
      } else {
         if (callback != null) {
            callback.onBitmapReady(resultBitmap);
         }
      }

      // Takes the oldest frame off the queue while holding the queue's lock.
      synchronized (bitmapQueue) {
         Bitmap last = (Bitmap)bitmapQueue.queue.poll();

      }
   }
}
