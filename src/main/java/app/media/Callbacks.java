package app.media;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import context.AppContext;
import java.io.File;
import java.util.List;
import session.SessionFlags;

/**
 * The recording's callbacks: the file being recorded and who waits for it; registered with the
 * application once recording starts, it cleans up when the system runs low on memory.
 */
public final class Callbacks implements ComponentCallbacks2 {
    public static final Callbacks recording = new Callbacks();
    /** Whether the recording's settings are loaded, and what they were; cleared on low memory. */
    public static boolean configLoaded;
    public static Object cachedConfig;
    public static Object cachedSettings;
    /** Work waiting for the recording; dropped on low memory. */
    public static List<Object> pendingItems;

    /** Waits for the file being recorded. */
    public Listener fileCallback;
    /** The file being recorded. */
    public File file;

    public interface Listener {
        void onFile(File file);
    }

    /** True while capture is off: frames are dropped. */
    public static volatile boolean disabled;
    /** Where captured frames go; none until the recording sets one. */
    public static volatile DispatchingList<ScreenBitmap> bitmapDispatcher;

    /** False on a device the system counts as low on memory. */
    public static boolean isHighEnd() {
        ActivityManager am = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        return am == null || !am.isLowRamDevice();
    }

    /** Stops recording. */
    public static void stop() {
        AppContainer.getInstance().getPipeline().active = Boolean.FALSE;
    }

    /** Records again, in a verified session only. */
    public void resume() {
        if (SessionFlags.sessionVerified) AppContainer.getInstance().start();
    }

    @Override
    public void onLowMemory() {
        new LowMemoryCleanupTask(this).run();
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
