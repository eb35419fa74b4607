/*
 * Gathers unrelated static helpers: building rounded rectangles and code tables, replacing
 * exact-duplicate text spans, binary-searching paragraph lists by character, line or vertical
 * position, composing US-locale date formats, and unwrapping values. It also holds process-wide
 * state: an application context that setAppContext stores and getAppContext returns, and a cached
 * reflective Bundle method that getIBinderCompat uses on older platforms. Two extension functions
 * manage a ScheduledExecutorService with SentryOptions, one submitting tasks and one shutting it
 * down with a bounded wait. The paragraph searches require lists sorted by position with
 * non-overlapping ranges.
 */
package R

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import app.coroutines.ValueWrapper
import app.media.CodeTableBuilder
import app.media.HuffmanWriter
import compat.Logger
import compat.Platform
import conversion.ObjectConverter
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import layout.ParagraphInfo

/** Utility helpers shared by application code. */
object AppUtils {
    /**
     * Returns a [RoundedRect] with the same [cornerRadius] for all four corners.
     */
    @JvmStatic
    fun createRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        cornerRadius: Long,
    ): RoundedRect {
        // The packed corner radius is split into its x and y parts and repacked with x in the high
        // and y in the low 32 bits; that one value is then shared by all four corners.
        val radius = SizeFactory.packFloats(CornerRadius.x(cornerRadius), CornerRadius.y(cornerRadius))
        return RoundedRect(
            left = left,
            top = top,
            right = right,
            bottom = bottom,
            topLeftCornerRadius = radius,
            topRightCornerRadius = radius,
            bottomRightCornerRadius = radius,
            bottomLeftCornerRadius = radius,
        )
    }

    /**
     * Null until setAppContext is called; getAppContext returns whatever was last stored, null
     * included.
     */
    private var appContext: Context? = null
    /**
     * Filled on the first use of the reflective path in getIBinderCompat and reused after that; a
     * failed lookup leaves it null, so the next call tries again.
     */
    private var getIBinderMethod: Method? = null

    /**
     * Adds two code/text pairs to [builder] and builds a [HuffmanWriter] from it.
     */
    @JvmStatic
    fun buildConfig(builder: CodeTableBuilder, item: String, itemCode: Int, text: String, textCode: Int): HuffmanWriter {
        // The caller's builder is changed in place, and the writer is built only after both codes
        // are added.
        builder.addCode(itemCode, item)
        builder.addCode(textCode, text)
        return builder.build()
    }

    /**
     * Replaces any [what]-typed span already covering [start] to [end] with the same flags (33)
     * before applying a fresh span instance. The check is strict: it compares the full start, end,
     * and flags triple so a span covering a *different* range is preserved and the new span still
     * applies cleanly on top.
     */
    @JvmStatic
    fun setUniqueSpan(builder: SpannableStringBuilder, what: Any, start: Int, end: Int) {
        val spans = builder.getSpans(start, end, what.javaClass)
        spans.forEach { span ->
            val spanStart = builder.getSpanStart(span)
            val spanEnd = builder.getSpanEnd(span)
            val spanFlags = builder.getSpanFlags(span)
            // Check if the span has the same start, end, and flags
            if (spanStart == start && spanEnd == end && spanFlags == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                builder.removeSpan(span) // Remove the redundant span
            }
        }
        // The new span is set whether or not anything was removed, so with no exact match it is
        // added alongside the spans already there.
        builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun findParagraphIndexByCharOffset(charOffset: Int, paragraphInfoList: ArrayList<ParagraphInfo>): Int {
        // Binary search for the paragraph whose half-open range [startIndex, endIndex) holds
        // charOffset, so a paragraph ending exactly at the offset counts as before it. Example
        // with ranges [0,5) and [5,10): for offset 7, mid 0 moves low to 1, then mid 1 matches and
        // 1 is returned; for offset 12, low ends at 2 and -3 is returned.
        var low = 0
        var high = paragraphInfoList.size - 1
        while (low <= high) {
            // ushr keeps the midpoint non-negative even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val paragraph = paragraphInfoList[mid]
            val cmp = when {
                paragraph.startIndex > charOffset -> 1
                paragraph.endIndex <= charOffset -> -1
                else -> 0
            }
            if (cmp < 0) {
                low = mid + 1
            } else if (cmp > 0) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // When no paragraph matches, the result is -(insertion point + 1), which is always
        // negative; an empty list gives -1, and callers can recover the insertion point as -result
        // - 1.
        return -(low + 1)
    }

    @JvmStatic
    fun findParagraphIndexByLineOffset(lineOffset: Int, paragraphInfoList: ArrayList<ParagraphInfo>): Int {
        // Same search keyed on [startLineIndex, endLineIndex), with the same negative encoding
        // when no paragraph holds lineOffset.
        var low = 0
        var high = paragraphInfoList.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val paragraph = paragraphInfoList[mid]
            val cmp = when {
                paragraph.startLineIndex > lineOffset -> 1
                paragraph.endLineIndex <= lineOffset -> -1
                else -> 0
            }
            if (cmp < 0) {
                low = mid + 1
            } else if (cmp > 0) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return -(low + 1)
    }

    @JvmStatic
    fun findParagraphIndexByVerticalPosition(paragraphInfoList: ArrayList<ParagraphInfo>, y: Float): Int {
        // Same search on the half-open band [top, bottom), so a y exactly on a boundary belongs to
        // the lower paragraph; a NaN y makes both comparisons false, and the first mid is
        // returned.
        var low = 0
        var high = paragraphInfoList.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val paragraph = paragraphInfoList[mid]
            val cmp = when {
                paragraph.top > y -> 1
                paragraph.bottom <= y -> -1
                else -> 0
            }
            if (cmp < 0) {
                low = mid + 1
            } else if (cmp > 0) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return -(low + 1)
    }

    @JvmStatic
    fun getAppContext(): Context? {
        return appContext
    }

    @JvmStatic
    fun getIBinderCompat(bundle: Bundle, name: String?): IBinder? {
        // From API 18 the public getBinder is used; below that, the method is looked up and called
        // by reflection.
        return if (Platform.sdkInt >= 18) {
            bundle.getBinder(name)
        } else {
            // The lookup runs once and is cached; if the method is missing, the error is logged
            // and null is returned without caching anything.
            if (getIBinderMethod == null) {
                try {
                    getIBinderMethod = Bundle::class.java.getMethod(
                        "getIBinder", String::class.java
                    )
                    getIBinderMethod!!.isAccessible = true
                } catch (e: NoSuchMethodException) {
                    Logger.e("Failed to retrieve getIBinder method", e)
                    return null
                }
            }

            try {
                return getIBinderMethod!!.invoke(bundle, name) as IBinder?
            } catch (e: InvocationTargetException) {
                Logger.e("Failed to invoke getIBinder via reflection", e)
            } catch (e: IllegalAccessException) {
                Logger.e("Failed to invoke getIBinder via reflection", e)
            } catch (e: IllegalArgumentException) {
                Logger.e("Failed to invoke getIBinder via reflection", e)
            }
            // Each of the three caught invocation errors is logged and ends here with null.
            return null
        }
    }

    @JvmStatic
    fun createDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
        // The pattern is the date part, one space, then the time part, and styles 0 and 1 give the
        // same time pattern. Example: dateStyle 2 with timeStyle 3 gives "MMM d, yyyy h:mm a". Any
        // style outside 0..3 throws before a format is built.
        val pattern = StringBuilder()
        when (dateStyle) {
            0 -> pattern.append("EEEE, MMMM d, yyyy") // Full
            1 -> pattern.append("MMMM d, yyyy")       // Long
            2 -> pattern.append("MMM d, yyyy")        // Medium
            3 -> pattern.append("M/d/yy")             // Short
            else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
        }

        pattern.append(" ")

        when (timeStyle) {
            0, 1 -> pattern.append("h:mm:ss a z")   // Full or Long
            2 -> pattern.append("h:mm:ss a")        // Medium
            3 -> pattern.append("h:mm a")           // Short
            else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
        }

        // Locale.US fixes month and day names and the AM/PM marker to English, whatever the device
        // locale is.
        return SimpleDateFormat(pattern.toString(), Locale.US)
    }

    @JvmStatic
    fun setAppContext(appContext: Context?) {
        // Logs on every call, including when the context passed is null.
        Log.d("FLTFireContextHolder", "received application context.")
        this.appContext = appContext
    }

    @JvmStatic
    fun ScheduledExecutorService.submitReplayTask(
        options: SentryOptions,
        taskName: String,
        task: Runnable,
    ) {
        // A task coming from a thread whose name starts with this prefix runs at once on that
        // thread instead of being queued.
        if (Thread.currentThread().name.startsWith("SentryReplayIntegration")) {
            task.run()
        } else {
            try {
                this.submit(io.sentry.android.replay.util.c_2(task, options, taskName))
            } catch (e: Throwable) {
                // Any Throwable from submit, such as rejection after shutdown, is logged at ERROR
                // and not rethrown, and the task then never runs.
                options.logger.log(SentryLevel.ERROR, "Failed to submit task $taskName to executor", e)
            }
        }
    }

    @JvmStatic
    fun ScheduledExecutorService.shutdownExecutorGracefully(options: SentryOptions) {
        // Locking on the executor stops concurrent calls to this helper from interleaving their
        // shutdown steps.
        synchronized(this) {
            if (!this.isShutdown) {
                this.shutdown()
            }
            try {
                // Waits at most shutdownTimeoutMillis for queued work; on timeout, shutdownNow
                // interrupts the tasks still running.
                if (!this.awaitTermination(options.shutdownTimeoutMillis, TimeUnit.MILLISECONDS)) {
                    this.shutdownNow()
                }
            } catch (e: InterruptedException) {
                this.shutdownNow()
                // After forcing shutdown, the interrupt flag is restored so the caller still sees
                // the interruption.
                Thread.currentThread().interrupt()
            }
        }
    }

    /** True when all four corners share the same x and y radius. */
    @JvmStatic
    val RoundedRect.isUniformCornerRadius: Boolean
        get() = CornerRadius.x(topLeftCornerRadius) == CornerRadius.y(topLeftCornerRadius) &&
            CornerRadius.x(topLeftCornerRadius) == CornerRadius.x(topRightCornerRadius) &&
            CornerRadius.x(topLeftCornerRadius) == CornerRadius.y(topRightCornerRadius) &&
            CornerRadius.x(topLeftCornerRadius) == CornerRadius.x(bottomRightCornerRadius) &&
            CornerRadius.x(topLeftCornerRadius) == CornerRadius.y(bottomRightCornerRadius) &&
            CornerRadius.x(topLeftCornerRadius) == CornerRadius.x(bottomLeftCornerRadius) &&
            CornerRadius.x(topLeftCornerRadius) == CornerRadius.y(bottomLeftCornerRadius)

    @JvmStatic
    fun unwrapValue(value: Any?): Any? {
        // Only a direct ValueWrapper is unwrapped, and its inner value goes through
        // ObjectConverter.convert; any other value, null included, is returned unchanged.
        return if (value is ValueWrapper) ObjectConverter.convert(value.value) else value
    }
}
