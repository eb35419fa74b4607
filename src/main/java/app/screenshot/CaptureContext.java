/*
 * Bundles the state of one screenshot in progress, including the captured bitmap, so the work can
 * resume after a WebView's occlusion rects arrive asynchronously. OcclusionCallback builds it and
 * installs it as the ViewRectTarget's listener just before running the page script; its fields are
 * only assigned here.
 */
package app.screenshot;

import app.ui.capture.ViewRectTarget;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.List;

public final class CaptureContext implements ViewRectTarget.RectListener {
   public final Activity activity;
   public final List viewRoots;
   public final Bitmap bitmap;
   public final ScalingFactor scalingFactor;
   public final String tag;
   public final BitmapCallback callback;
   public final boolean forceFallback;
   public final ScreenshotController owner;
   public CaptureContext(final ScreenshotController owner, final Activity activity, final BitmapCallback callback, final boolean forceFallback, final List viewRoots, final String tag, final ScalingFactor scalingFactor, final Bitmap bitmap) {
      this.owner = owner;
      this.activity = activity;
      this.viewRoots = viewRoots;
      this.bitmap = bitmap;
      this.scalingFactor = scalingFactor;
      this.tag = tag;
      this.callback = callback;
      this.forceFallback = forceFallback;
   }
}
