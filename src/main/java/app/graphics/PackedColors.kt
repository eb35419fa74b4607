package app.graphics

/** Colours packed as ARGB in a Long (alpha in bits 24-31). */
object PackedColors {
    /** The neutral surface colour: opaque light grey. */
    fun neutral(): Long = 0xFFE0E0E0L

    /** [color] with its alpha replaced by [alpha] (0 to 1). */
    fun withAlpha(color: Long, alpha: Float): Long =
        (color and 0xFFFFFFL) or (Math.round(alpha.coerceIn(0f, 1f) * 255f).toLong() shl 24)
}
