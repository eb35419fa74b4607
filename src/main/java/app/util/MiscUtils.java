/*
 * Stateless formatting and numeric helpers: a FINE-level log line for a queued task, a rounded
 * duration with units, a close that keeps an earlier error primary, a clamp to 0–255, and an
 * integer encoding that interleaves signs.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import app.bootstrap.AppBootstrap;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

public final class MiscUtils {

    public static final void logMessage(Task $this$logMessage, TaskQueue context, String prefix) {
        Logger logger = TaskRunner.Companion.getLogger();
        // The prefix is left-justified in 22 columns so the task names line up across log lines.
        String format = String.format("%-22s", Arrays.copyOf(new Object[]{prefix}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        logger.fine(context.getName$okhttp() + " " + format + ": " + $this$logMessage.getName());
    }

    public static final String formatDuration(long n) {
        String str;
        // Input is in nanoseconds, and each branch rounds half away from zero by shifting half a
        // unit before truncating division. Units switch at the rounding boundary, so no unit ever
        // shows 1000: 999_499 gives 999 µs and 999_500 gives 1 ms.
        if (n <= -999500000) {
            str = ((n - 500000000) / 1000000000) + " s ";
        } else if (n <= -999500) {
            str = ((n - 500000) / 1000000) + " ms";
        } else if (n <= 0) {
            str = ((n - 500) / 1000) + " \u00b5s";
        } else if (n < 999500) {
            str = ((n + 500) / 1000) + " \u00b5s";
        } else if (n < 999500000) {
            str = ((n + 500000) / 1000000) + " ms";
        } else {
            str = ((n + 500000000) / 1000000000) + " s ";
        }
        return AppBootstrap.format(new Object[]{str}, 1, "%6s", "format(format, *args)");
    }


    public static final void closeWithSuppressed(Closeable closeable, Throwable e) throws IOException {
        if (closeable == null) {
            return;
        }
        // With no earlier error, a close failure propagates; otherwise it is attached as
        // suppressed, so e stays the primary failure.
        if (e == null) {
            closeable.close();
        } else {
            try {
                closeable.close();
            } catch (Throwable th) {
                ThrowableUtils.addSuppressedIfDistinct(e, th);
            }
        }
    }

    public static final int clampToByte(int i) {
        if (i < 0) {
            return 0;
        }
        if (i > 255) {
            return 255;
        }
        return i;
    }

    public static final int zigZagEncode(int n) {
        // This guard is needed because the formula below would give -1 for zero.
        if (n == 0) {
            return 0;
        }
        int i = n >> 31;
        // Positives map to odd values (3 → 5, 1 → 1) and negatives to even ones (-3 → 6), since
        // (n^i)-i is |n| and the subtracted bit is 1 only for n > 0. Integer.MIN_VALUE overflows
        // to 0.
        return ((n ^ i) - i << 1) - (~n >>> 31);
    }
}
