/*
 * Static helpers for the video overlay and related views. They cover view bounds in window
 * coordinates, the largest AVC decode size, the local cache path for a video, dp-to-pixel
 * conversion, and screen size, with a fallback to system display metrics.
 */
package app.inspect;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;

import app.insights.CampaignHelper;

public final class ViewUtils {
    /**
     * Combines the window position with the measured size. A view that has not been measured yet
     * gives a zero-size rectangle at its position.
     */
    public static RectF getViewRect(View view) {
        int[] locationInWindow = new int[2];
        view.getLocationInWindow(locationInWindow);

        float left = locationInWindow[0];
        float top = locationInWindow[1];
        float right = view.getMeasuredWidth() + locationInWindow[0];
        float bottom = view.getMeasuredHeight() + locationInWindow[1];

        return new RectF(left, top, right, bottom);
    }

    public static Pair<Integer, Integer> getMaxVideoResolution() {
        // 1280×720 is a floor. Decoders can only raise the result above it.
        int maxVideoWidth = 1280;
        int maxVideoHeight = 720;
        try {
            MediaCodecInfo[] codecInfos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
            // Width and height are maximized independently across all AVC decoders, so the
            // returned pair may not be one size any single decoder supports.
            for (MediaCodecInfo info : codecInfos) {
                if (!info.isEncoder()) {
                    for (String str : info.getSupportedTypes()) {
                        if (str.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                            MediaCodecInfo.VideoCapabilities capabilities = info.getCapabilitiesForType(str)
                                    .getVideoCapabilities();
                            if (capabilities.getSupportedWidths().getUpper() > maxVideoWidth) {
                                maxVideoWidth = capabilities.getSupportedWidths().getUpper();
                            }
                            if (capabilities.getSupportedHeights().getUpper() > maxVideoHeight) {
                                maxVideoHeight = capabilities.getSupportedHeights().getUpper();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // On failure, the sizes gathered so far are still returned.
            e.printStackTrace();
        }
        return new Pair<>(maxVideoWidth, maxVideoHeight);

    }

    // The cached file keeps the extension of the source name
    public static String buildCachePath(Context context, String str) {
        // Null input and names without a dot both give null. For example, "clip.mp4" becomes the
        // files directory, then a fixed file name, then ".mp4", while "video" gives null. Only the
        // last dot-separated part is kept, so "a.b.mp4" also ends in ".mp4".
        if (str == null) {
            return null;
        } else {
            String[] split = str.split("\\.");
            if (split.length < 2) {
                return null;
            }
            String[] split2 = str.split("\\.");
            String str2 = split2[split.length - 1];
            return context.getFilesDir() + "/DBC6AF5D1." + str2;
        }


    }

    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }


    public static int getScreenHeight(Context context) {
        int screenHeight;
        try {
            // Any exception, including a null activity or window, falls through to the system
            // display height. The root view height may be 0 before the first layout.
            Activity activity = context instanceof Activity ? ((Activity) context) : CampaignHelper.getCurrentActivity(context);
            screenHeight = activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView().getHeight();
        } catch (Exception e) {
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            return displayMetrics.heightPixels;
        }
        return screenHeight;

    }

    public static float dpToPx(float f) {
        // Uses the system density, not the context's. For example, 40 dp at density 2.75 gives 110
        // px.
        return f * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        int screenWidth;
        try {
            // Mirrors getScreenHeight: the root view width of the current activity, or the system
            // display width if any step throws.
            Activity activity = context instanceof Activity ? ((Activity) context) : CampaignHelper.getCurrentActivity(context);
            screenWidth = activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView().getWidth();
        } catch (Exception e) {
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
        }
        return screenWidth;
    }

}
