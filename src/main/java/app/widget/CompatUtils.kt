/*
 * Groups Android and collection helpers: connectivity checks, stream copying, bounds checks,
 * cursor column lookup and packing a float's bits into a Long. The helpers share no state and need
 * no call order. A View extension stores a back-press owner as a view tag.
 */
package app.widget

import android.content.Context
import android.database.Cursor
import android.net.ConnectivityManager
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import app.support.Placement
import java.io.InputStream
import java.io.OutputStream

object CompatUtils {
    var debugEnabled: Boolean = false

    fun findKeyByValue(
        value: Any?,
        map: Map<*, *>
    ): Float? {
        // Takes the first entry whose value equals the given one and returns its key cast to
        // Float, or null when no value matches.
        return map.entries.find { it.value == value }?.key as Float?
    }

    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    fun isMobileConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // Counts as mobile only when there is an active, connected network of the mobile type.
        return activeNetwork != null && activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_MOBILE
    }

    fun copyStream(
        stream: InputStream,
        out: OutputStream,
        bufferSize: Int
    ): Long {
        var bytesCopied: Long = 0
        // A negative bufferSize makes this allocation throw NegativeArraySizeException.
        val buffer = ByteArray(bufferSize)
        var bytes = stream.read(buffer)
        // Stops only when read returns -1, the end of the stream. Neither stream is closed here.
        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes
            bytes = stream.read(buffer)
        }
        return bytesCopied
    }

    fun packInt(value: Int): Long {
        // The constant is 1 shl 32, so bit 32 of the result is set and isUnspecifiedPacked returns
        // false for it.
        return packFloats(value.toFloat(), 4294967296L)
    }

    fun packDouble(value: Double): Long {
        return packFloats(value.toFloat(), 4294967296L)
    }

    fun checkRange(
        list: List<*>,
        fromIndex: Int,
        toIndex: Int
    ) {
        val size = list.size

        // fromIndex equal to toIndex is an accepted empty range, and toIndex may equal size.
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
        } else if (fromIndex < 0) {
            throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
        } else if (toIndex > size) {
            throw IndexOutOfBoundsException(
                "toIndex ($toIndex) is more than than the list " +
                        "size ($size)"
            )
        }
    }

    fun isUnspecifiedPacked(
        value: Long
    ): Boolean {
        // True only when bits 32 to 39 are all zero.
        return (value and 0x0000_00ff_00000000L) == 0L
    }

    // Stores the float's raw bits in the low 32 bits of the packed value.
    fun packFloats(value: Float, packed: Long): Long {
        // Masking stops sign extension. For -1f the bits 0xBF800000 would otherwise widen to
        // 0xFFFFFFFFBF800000 and set every upper bit of packed.
        return packed or (value.toBits().toLong() and 0xffffffffL)
    }

    fun checkIndex(index: Int, list: List<*>) {
        val size = list.size
        // Valid indices run from 0 to size - 1, so an empty list rejects every index.
        if(index  < 0 || index >= size) {
            throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
        }
    }

    fun getColumnIndexSafe(cursor: Cursor, name: String): Int {
        val columnIndex = cursor.getColumnIndex(name)
        if (columnIndex >= 0) return columnIndex
        // Retries with the name in backticks. getColumnIndexOrThrow throws
        // IllegalArgumentException if that is also missing.
        return cursor.getColumnIndexOrThrow("`$name`")

    }

    /** Has no implementation; always throws [NullPointerException]. */
    fun layoutContent(x: Float, y: Float, target: Placement) {
        throw NullPointerException()
    }
}

fun View.setBackPressedOwner(
    onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner
) {
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}
