package app.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import app.model.OccludeView;
import app.screen.router.ScreenRouter;
import app.ui.capture.ViewRectTarget;
import config.ConfigSnapshot;
import java.util.List;

/**
 * Owner of a recording's frame pipeline: frames are queued in bitmapQueue, and settings (an
 * options.CaptureSettings) says whether face detection handles the frames. What the screen's
 * capture state (config) marks as occluded is hidden on each frame.
 */
public final class ScreenshotController {
   public final BitmapQueue bitmapQueue = new BitmapQueue();
   public Object settings;
   /** The capture state of the screen: occluded views, rects and the WebView shown. */
   public Object config;
   /** Where the WebView rect query hands the pending capture back. */
   public Object rectTarget = new ViewRectTarget();
   /** The text-field rules per screen. */
   public ScreenRouter occlusionRules;

   public ScreenshotController(final Object settings) {
      this.settings = settings;
   }

   public ScreenshotController(final Object settings, final ConfigSnapshot config, final ScreenRouter occlusionRules) {
      this.settings = settings;
      this.config = config;
      this.occlusionRules = occlusionRules;
   }

   /**
    * Paints over each visible occluded view and each rect of the capture state (the rects hold
    * for this frame only), scaled to the frame, then queues and delivers the frame.
    */
   public final void processBitmap(final Activity activity, final Bitmap bitmap, final BitmapCallback callback, final ScalingFactor scalingFactor,
         final String tag, final List viewRoots, final boolean forceFallback) {
      ConfigSnapshot snapshot = (ConfigSnapshot) config;
      Bitmap frame = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
      float scale = scalingFactor.scale;
      for (Object item : snapshot.occludeViews) {
         OccludeView occluded = (OccludeView) item;
         View view = occluded.viewRef.get();
         if (view != null && occluded.visible) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            hide(frame, scale, new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()));
         }
      }
      for (Rect rect : snapshot.rects) {
         hide(frame, scale, rect);
      }
      snapshot.rects.clear();
      new BitmapRotator(this, frame, activity, callback, false).rotateAndDeliver();
   }

   /** Paints the screen rect, scaled to the frame and cut to it, black. */
   private static void hide(Bitmap frame, float scale, Rect rect) {
      int left = Math.max(0, (int) (rect.left * scale));
      int top = Math.max(0, (int) (rect.top * scale));
      int right = Math.min(frame.getWidth(), (int) (rect.right * scale));
      int bottom = Math.min(frame.getHeight(), (int) (rect.bottom * scale));
      if (right <= left || bottom <= top) return;
      int[] black = new int[(right - left) * (bottom - top)];
      java.util.Arrays.fill(black, Color.BLACK);
      frame.setPixels(black, 0, right - left, left, top, right - left, bottom - top);
   }
}
