package R

import format.roundToDecimalString

/**
 * Size of a 2D geometric object with a width and height.
 *
 * The width and height are stored with 32 bits of precision each, so that the class
 * is inlined to a single [Long] in compiled code.
 */
@JvmInline
value class Size(
    @Suppress("UNUSED") internal val packedValue: Long,
) {
    override fun toString() = packedToString(packedValue)

    companion object {
        @JvmStatic
        val Zero: Size get() = Size(zeroPacked)

        @JvmStatic
        val Unspecified: Size get() = Size(unspecifiedPacked)

        // Compared as raw bits, since NaN never equals itself as a Float but the packed Long does.
        @JvmStatic
        fun packedToString(packedValue: Long): String = when (packedValue) {
            unspecifiedPacked -> "Size.Unspecified"
            else -> "Size(${packedValue.width().roundToDecimalString()}, " +
                "${packedValue.height().roundToDecimalString()})"
        }
    }
}

/**
 * Height is the low 32 bits. Reading either dimension of Unspecified throws.
 */
fun Long.height(): Float = if (this == unspecifiedPacked) throw IllegalStateException("Size is unspecified") else Float.fromBits((this and 0xFFFF_FFFFL).toInt())
/**
 * Negative dimensions count by their magnitude.
 */
fun Long.minDimension(): Float = minOf(Math.abs(width()), Math.abs(height()))
fun Long.width(): Float = if (this == unspecifiedPacked) throw IllegalStateException("Size is unspecified") else Float.fromBits((this shr 32).toInt())
private val unspecifiedPacked: Long = SizeFactory.packFloats(Float.NaN, Float.NaN)
private val zeroPacked: Long = SizeFactory.packFloats(0f, 0f)
