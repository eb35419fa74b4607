/*
 * Checks that the JavaScript bridge parses a JSON array of four-number rects and adds each rect,
 * in order, to the occluded rects of the shared holder's config snapshot.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import appcontext.ContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M4: rects sent by page JavaScript are added to the capture snapshot's occluded rects. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    @Test
    public void pageRectsReachSnapshot() {
        // A new holder is installed first, so the expected size of two counts only the rects sent
        // here.
        ContextHolder.setInstance(new ContextHolder());

        new JsBridge().occludeRectsOnNextFrame("[[10,20,110,60],[0,0,5,5]]");

        assertEquals(new Rect(10, 20, 110, 60), ContextHolder.getInstance().getConfigSnapshot().rects.get(0));
        assertEquals(2, ContextHolder.getInstance().getConfigSnapshot().rects.size());
    }
}
