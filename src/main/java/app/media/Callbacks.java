package app.media;

import android.app.ActivityManager;
import android.content.Context;
import context.AppContext;

public final class Callbacks {
    /** True while capture is off: frames are dropped. */
    public static volatile boolean disabled;
    /** Where captured frames go; none until the recording sets one. */
    public static volatile DispatchingList<ScreenBitmap> bitmapDispatcher;

    /** False on a device the system counts as low on memory. */
    public static boolean isHighEnd() {
        ActivityManager am = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        return am == null || !am.isLowRamDevice();
    }
}
