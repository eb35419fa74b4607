/*
 * Checks a segment index built on ExoPlayer's ChunkIndex, which shifts chunk times by a fixed
 * offset, and a base-URL selector that picks by priority and weight and blocks URLs for a time.
 */
package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SegmentSelectionTest {
    @Test
    public void segmentIndexMapsTimesAndRangesThroughTheOffset() {
        ChunkIndex chunks = new ChunkIndex(new int[]{100, 200, 300}, new long[]{0, 100, 300},
                new long[]{1_000_000, 1_000_000, 1_000_000}, new long[]{1_000_000, 2_000_000, 3_000_000});
        // The offset of 1,000,000 µs is taken off chunk times: chunk 1 starts at 2,000,000 µs and
        // is reported as 1,000,000.
        ArraySegmentIndex index = new ArraySegmentIndex(chunks, 1_000_000);

        assertEquals(3, index.getSegmentCount(0));
        assertEquals(1_000_000, index.getTimeUs(1));
        // A query of 1,500,000 µs is shifted to 2,500,000, which lies in chunk 1, from 2,000,000
        // to 3,000,000.
        assertEquals(1, index.getSegmentNum(1_500_000, 0));
        assertEquals(0, index.getSegmentNum(0, 0));
        RangedUri uri = index.getSegmentUri(2);
        assertEquals(300, uri.start);
        // Chunk 2's range is its byte offset 300 and its size 300.
        assertEquals(300, uri.length);
    }

    @Test
    public void selectorPrefersTheLowestPriorityAndSkipsBlockedUrls() {
        BaseUrl primary = new BaseUrl("https://a.example/", "a", 1, 1);
        BaseUrl backup = new BaseUrl("https://b.example/", "b", 2, 1);
        WeightedRandomSelector selector = new WeightedRandomSelector();
        ImmutableList<BaseUrl> urls = ImmutableList.of(backup, primary);

        // The lower priority value wins, though primary is listed second.
        assertSame(primary, selector.pickWeighted(urls));
        selector.block(primary, 1000);
        assertSame(backup, selector.pickWeighted(urls));
        // With primary blocked, only backup is counted.
        assertEquals(1, selector.countDistinctIds(urls));
        selector.block(backup, 1000);
        // With every URL blocked there is nothing to pick.
        assertNull(selector.pickWeighted(urls));

        // Advancing the Robolectric clock by the block length lifts both blocks, and primary wins
        // again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertSame(primary, selector.pickWeighted(urls));
    }

    @Test
    public void equalPrioritiesArePickedByWeightAndTheChoiceIsKept() {
        BaseUrl light = new BaseUrl("https://a.example/", "a", 1, 0);
        BaseUrl heavy = new BaseUrl("https://b.example/", "b", 1, 5);
        WeightedRandomSelector selector = new WeightedRandomSelector();
        ImmutableList<BaseUrl> urls = ImmutableList.of(light, heavy);

        // Both have priority 1, and light's weight of 0 out of a total of 5 gives it no share, so
        // heavy is picked; the second call returns the same URL.
        assertSame(heavy, selector.pickWeighted(urls));
        assertSame(heavy, selector.pickWeighted(urls));
    }
}
