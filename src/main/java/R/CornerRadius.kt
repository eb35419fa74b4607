package R

/** Reads a corner radius packed by [SizeFactory.packFloats]: x in the high 32 bits, y in the low. */
object CornerRadius {
    @JvmStatic
    fun x(packedValue: Long): Float = Float.fromBits((packedValue shr 32).toInt())

    @JvmStatic
    fun y(packedValue: Long): Float = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
}
