package R

import app.widget.HitTester

/**
 * In packFloats, the height mask stops a negative height's sign extension from overwriting the
 * width bits.
 */
object SizeFactory {
    /** Packs [width] into the high and [height] into the low 32 bits. */
    @JvmStatic
    fun packFloats(width: Float, height: Float): Long =
        (width.toBits().toLong() shl 32) or (height.toBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun toOffset(packedValue: Long): HitTester = HitTester.create(packFloats(0f, 0f), packedValue)
}
