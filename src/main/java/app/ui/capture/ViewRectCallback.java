/*
 * Handles a WebView-style value callback that carries a quoted JSON array of [left, top, right,
 * bottom] arrays. It turns each entry into a Rect and appends it to the shared config snapshot's
 * rect list. Afterwards, whether or not parsing worked, it passes the owner's pending capture
 * context to ScreenshotController.processBitmap. The owner's listener field is the hand-off point
 * between the capture request and this callback.
 */
package app.ui.capture;

import config.ConfigSnapshot;
import appcontext.ContextHolder;
import app.screenshot.BitmapCallback;
import app.screenshot.CaptureContext;
import app.screenshot.ScalingFactor;
import app.screenshot.ScreenshotController;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.webkit.ValueCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Receives a quoted JSON array of rects, adds them to the current config snapshot
 * and then hands the pending capture of the owner's listener on to its capturer.
 */
public final class ViewRectCallback implements ValueCallback {

    /**
     * Supplies the pending capture through its listener field, which is read after the rects are
     * stored.
     */
    public final ViewRectTarget owner;

    public ViewRectCallback(ViewRectTarget owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceiveValue(Object jsonArrayString) {
        ViewRectTarget instance = this.owner;
        String infoStr = (String) jsonArrayString;

        // A null value skips parsing but still lets the capture go ahead below.
        if (infoStr != null) {
            try {
                // Strips the first and last characters, the surrounding quotes. For example
                // "[[1,2,3,4]]" with quotes yields one Rect(1,2,3,4). A value shorter than two
                // characters makes substring throw, and that exception is not caught here.
                JSONArray jsonArray = new JSONArray(
                        infoStr.substring(1, infoStr.length() - 1));
                ConfigSnapshot appConfig = ContextHolder.getInstance().getConfigSnapshot();

                for (int idx = 0; idx < jsonArray.length(); idx++) {
                    JSONArray node = jsonArray.getJSONArray(idx);
                    Rect rect = new Rect();
                    rect.left = node.getInt(0);
                    rect.top = node.getInt(1);
                    rect.right = node.getInt(2);
                    rect.bottom = node.getInt(3);
                    // Rects are added to the shared snapshot and never cleared here, so repeated
                    // callbacks add to the same list.
                    appConfig.rects.add(rect);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ViewRectTarget.RectListener captureContext = instance.listener;
        // With no pending capture, the callback only records rects.
        if (captureContext != null) {
            // The listener must be a CaptureContext; its stored bitmap, tag, callback, flag,
            // activity, view roots and scaling are unpacked for the controller.
            CaptureContext ctx = (CaptureContext) captureContext;
            Bitmap frame = ctx.bitmap;
            String format = ctx.tag;
            BitmapCallback callback = ctx.callback;
            boolean preferHw = ctx.forceFallback;
            ScreenshotController service = ctx.owner;
            Activity activity = ctx.activity;
            List viewRootDataList = ctx.viewRoots;
            ScalingFactor scalingFactor = ctx.scalingFactor;
            // forceFallback is passed into the parameter position labelled preferHw, and tag is
            // passed as the format.
            service.processBitmap(activity, frame, callback, scalingFactor, format, viewRootDataList, preferHw);
        }
    }
}
