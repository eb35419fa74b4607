/*
 * Receives a captured bitmap and decides how it is processed. When the config's WebView is still
 * alive, visible and non-empty, it parks the capture in a CaptureContext on the controller's
 * ViewRectTarget. It then runs a page script whose JSON list of rects reaches that target through
 * ViewRectCallback. Otherwise it passes the bitmap straight to processBitmap. A null bitmap does
 * nothing, so the callback is not called in that case.
 */
package app.screenshot;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import app.ui.capture.ViewRectCallback;
import app.ui.capture.ViewRectTarget;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import occlusions.ScreenPage;

import config.ConfigSnapshot;

public final class OcclusionCallback implements BitmapCallback {
   public final BitmapCallback callback;
   public final boolean forceFallback;
   public final Activity activity;
   public final List viewRoots;
   public final String tag;
   public final ScalingFactor scalingFactor;
   public final ScreenshotController owner;
   public OcclusionCallback(final ScreenshotController owner, final Activity activity, final BitmapCallback callback, final boolean forceFallback, final ArrayList viewRoots, final String tag, final ScalingFactor scalingFactor) {
      this.owner = owner;
      this.activity = activity;
      this.callback = callback;
      this.forceFallback = forceFallback;
      this.viewRoots = viewRoots;
      this.tag = tag;
      this.scalingFactor = scalingFactor;
   }
   @Override
   public final void onBitmapReady(final Bitmap bitmap) {
      BitmapCallback callback = this.callback;
      boolean fallback = forceFallback;
      String tag = this.tag;
      ScreenshotController owner = this.owner;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Activity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "$activity");
      List viewRoots = this.viewRoots;
      Intrinsics.checkNotNullParameter(viewRoots, "$viewRootDataList");
      ScalingFactor scalingFactor = this.scalingFactor;
      Intrinsics.checkNotNullParameter(scalingFactor, "$scalingFactor");
      if (bitmap != null) {
         ConfigSnapshot config = (ConfigSnapshot) owner.config;
         Reference webViewRef = config.webViewRef;
         boolean hasWebView;
         // The WebView is held by a weak reference, so it is dereferenced again at each use, since
         // it may be collected between checks.
         if ((webViewRef != null ? (WebView) webViewRef.get() : null) != null) {
            Reference webViewRef2 = config.webViewRef;
            if (webViewRef2 != null) {
               View webView = (WebView) webViewRef2.get();
               if (webView != null) {
                  boolean visible = webView.getVisibility() == View.VISIBLE;
                  // A WebView that is gone, hidden, or has zero width or height falls through to
                  // the plain processBitmap path at the end.
                  boolean notEmpty = webView.getWidth() > 0 && webView.getHeight() > 0;
                  hasWebView = visible && notEmpty;
               } else {
                  hasWebView = false;
               }
               if (hasWebView) {
                  CaptureContext listener = new CaptureContext(owner, activity, callback, fallback, viewRoots, tag, scalingFactor, bitmap);
                  ViewRectTarget target = (ViewRectTarget) owner.rectTarget;
                  // The listener must be set before evaluateJavascript so the result has somewhere
                  // to go; a later capture replaces it on the controller's single target.
                  target.listener = listener;
                  Reference weakrefData = config.webViewRef;
                  // Finding any page rule for the tag turns on occlusion of every input field, not
                  // just password fields.
                  ScreenPage types = owner.occlusionRules.findPage(tag);
                  if (weakrefData != null && weakrefData.get() != null) {
                     // The WebView's screen position is put into the script so page coordinates
                     // become screen pixels. Each element rect is scaled by its zoom and
                     // devicePixelRatio, then offset by window.screenX/Y and this location. For
                     // example, left 10 with zoom 1 and ratio 3, screenX 0 and the WebView at x 0
                     // gives 30.
                     int[] location = new int[2];
                     ((WebView) weakrefData.get()).getLocationOnScreen(location);
                     // Collects the on-screen rects of inputs and "uxcam-occlude" elements as JSON
                     String script = "(function() {var webviewX = $$webviewX;var webviewY = $$webviewY;var occludeAllTextFields = $$occludeAllTextFields;function hideInput(){var x = document.getElementsByTagName(\"input\");var i;for (i = 0; i < x.length; i++) {var rect = x[i].getBoundingClientRect();if (x[i].type.toLowerCase() === \"password\" || occludeAllTextFields) {var zoom = x[i].style.zoom;if (!zoom) zoom = 1;occlude(rect, zoom);}}}function hideUxcamOccludeClass(){var x = document.getElementsByClassName(\"uxcam-occlude\");var i;for (i = 0; i < x.length; i++) {var rect = x[i].getBoundingClientRect();var zoom = x[i].style.zoom;if (!zoom) zoom = 1;occlude(rect, zoom);}}var rects = [];function occlude(rect, zoom){var left = rect.left * zoom * window.devicePixelRatio + window.screenX + webviewX;var top = rect.top * zoom * window.devicePixelRatio + window.screenY + webviewY;var right = rect.right * zoom * window.devicePixelRatio + window.screenX + webviewX;var bottom = rect.bottom * zoom *window.devicePixelRatio + window.screenY + webviewY;rects.push([parseInt(left), parseInt(top), parseInt(right), parseInt(bottom)]);}hideUxcamOccludeClass();hideInput();return JSON.stringify(rects);})()".replace("$$webviewX", String.valueOf(location[0])).replace("$$webviewY", String.valueOf(location[1])).replace("$$occludeAllTextFields", String.valueOf(types != null));
                     ((WebView) weakrefData.get()).evaluateJavascript(script, new ViewRectCallback(target));
                  }
                  // Processing goes on from the target's listener once the script's result
                  // arrives, not here.
                  return;
               }
            }
         }
         // Direct path used when no usable WebView exists; it passes the same values a
         // CaptureContext would carry.
         owner.processBitmap(activity, bitmap, callback, scalingFactor, tag, viewRoots, fallback);
      }
   }
}
