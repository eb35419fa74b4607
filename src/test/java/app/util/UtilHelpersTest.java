/*
 * Checks small helpers in AppHelpers, ThrowableUtils and MiscUtils through their visible effects:
 * list contents, durations, strings and suppressed exceptions.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilHelpersTest {
    @Test
    public void paddedSetLastsUntilTheLatestChildEnds() {
        ValueAnimator delayed = ValueAnimator.ofInt(0, 1).setDuration(200);
        delayed.setStartDelay(100);
        ArrayList<Animator> children = new ArrayList<>();
        children.add(delayed);
        children.add(ValueAnimator.ofInt(0, 1).setDuration(250));

        // The list gains one animator, and its first entry lasts 300 ms, the latest end among the
        // children: a 100 ms delay plus 200 ms beats 250 ms.
        AppHelpers.playTogetherPadded(new AnimatorSet(), children);

        assertEquals(3, children.size());
        assertEquals(300, children.get(0).getDuration());
    }

    @Test
    public void closeQuietlySwallowsOnlyIoErrors() {
        AppHelpers.closeQuietly(null);
        AppHelpers.closeQuietly(() -> { throw new IOException("disk"); });
        // A runtime exception from close is not swallowed.
        assertThrows(IllegalStateException.class,
                () -> AppHelpers.closeQuietly(() -> { throw new IllegalStateException(); }));
    }

    @Test
    public void environmentNamesAreKnownForOneAndTwoOnly() {
        assertEquals("production", AppHelpers.environmentName(1));
        assertEquals("staging", AppHelpers.environmentName(2));
        assertThrows(NullPointerException.class, () -> AppHelpers.environmentName(3));
    }

    @Test
    public void suppressedExceptionIsAddedUnlessItIsTheSameOne() {
        IOException first = new IOException("first");
        IOException second = new IOException("second");
        ThrowableUtils.addSuppressedIfDistinct(first, second);
        // Adding an exception to itself is skipped; Throwable.addSuppressed would throw for that.
        ThrowableUtils.addSuppressedIfDistinct(first, first);
        assertArrayEquals(new Throwable[]{second}, first.getSuppressed());
    }

    @Test
    public void durationsRoundIntoTheirUnitAndAClosingErrorIsSuppressed() {
        // Taken as nanoseconds, 1,499,999 is just under 1.5 ms and rounds down to 1. 1,999,500,000
        // is 1.9995 s and rounds up to 2. Each result is padded to six characters.
        assertEquals("  1 ms", MiscUtils.formatDuration(1_499_999));
        assertEquals("  2 s ", MiscUtils.formatDuration(1_999_500_000L));
        IOException pending = new IOException("pending");
        IOException onClose = new IOException("close");
        try {
            // The error from close is attached to the pending one and does not escape; the catch
            // only turns an unexpected throw into a failure.
            MiscUtils.closeWithSuppressed(() -> { throw onClose; }, pending);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        assertArrayEquals(new Throwable[]{onClose}, pending.getSuppressed());
    }
}
