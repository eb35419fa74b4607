/*
 * Holds captured frames in a thread-safe first-in first-out queue and keeps the most recently
 * added one in latest.
 */
package app.screenshot;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class BitmapQueue {
   public final ConcurrentLinkedQueue<Bitmap> queue = new ConcurrentLinkedQueue<>();
   public Bitmap latest;
   public final void addBitmap(final Bitmap bitmap) {
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      latest = bitmap;
      queue.add(bitmap);
   }
}
