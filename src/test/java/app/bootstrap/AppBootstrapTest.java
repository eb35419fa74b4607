/*
 * Tests that AppBootstrap.onBitmapReady sends each frame through the static Callbacks dispatcher,
 * tagged with the current ContextHolder snapshot id, and that it sends nothing while
 * Callbacks.disabled is set.
 */
package app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import app.media.Callbacks;
import app.media.DispatchingList;
import app.media.ScreenBitmap;
import appcontext.ContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L (app/bootstrap): a captured frame goes out with the current snapshot's id, unless capture is off. */
@RunWith(RobolectricTestRunner.class)
public class AppBootstrapTest {
    @After
    public void reset() {
        // Callbacks keeps these fields statically, so they are cleared here and later tests do not
        // inherit a dispatcher or the disabled flag.
        Callbacks.bitmapDispatcher = null;
        Callbacks.disabled = false;
    }

    @Test
    public void framesGoOutWithTheSnapshotIdUnlessDisabled() {
        List<ScreenBitmap> sent = new ArrayList<>();
        Callbacks.bitmapDispatcher = new DispatchingList<>(sent::add);
        ContextHolder.setInstance(new ContextHolder());
        // The id set here (7) is what the sent frame must carry.
        ContextHolder.getInstance().getConfigSnapshot().id = 7;
        Bitmap frame = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

        new AppBootstrap().onBitmapReady(frame);
        assertEquals(Integer.valueOf(7), sent.get(0).snapshotId);
        assertSame(frame, sent.get(0).bitmap);

        Callbacks.disabled = true;
        new AppBootstrap().onBitmapReady(frame);
        // Still one frame: the second call, made while disabled, added nothing.
        assertEquals(1, sent.size());
        assertEquals("trigger_onboarding", AppBootstrap.triggerName(2));
    }
}
