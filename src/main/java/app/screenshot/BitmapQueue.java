package app.screenshot;

import I7.n;

import android.graphics.Bitmap;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Keeps every added bitmap in a concurrent queue and also holds the newest one in latest.
 */
public final class BitmapQueue {
   public final ConcurrentLinkedQueue<Bitmap> queue = new ConcurrentLinkedQueue<>();
   public Bitmap latest;
   public final void addBitmap(final Bitmap bitmap) {
      n.f(bitmap, "bitmap");
      latest = bitmap;
      queue.add(bitmap);
   }
}
