/*
 * A single test builds one frame, runs rotateAndDeliver once, then reads the owner's queue and the
 * list the callback filled.
 */
package app.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import options.CaptureSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** M4: a landscape frame is queued turned by 90 degrees; the callback gets null, then the frame. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class BitmapRotatorTest {
    @Test
    public void landscapeFrameIsQueuedRotatedAndDelivered() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenshotController owner = new ScreenshotController(new CaptureSettings());
        List<Bitmap> received = new ArrayList<>();
        // The frame is wider than tall, so the swap of sides shows in the queued copy.
        Bitmap frame = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);

        new BitmapRotator(owner, frame, activity, received::add, false).rotateAndDeliver();

        // Turning by 90 degrees swaps the sides: the 30 × 20 frame is queued as 20 × 30.
        assertEquals(20, owner.bitmapQueue.latest.getWidth());
        assertEquals(30, owner.bitmapQueue.latest.getHeight());
        assertEquals(2, received.size());
        assertNull(received.get(0));
        // assertSame shows the callback receives the original instance, not the turned copy in the
        // queue.
        assertSame(frame, received.get(1));
    }
}
