package R

/**
 * A rectangle with rounded corners: its edges, and each corner's x and y radius packed into one
 * Long as [SizeFactory.packFloats] packs them.
 */
data class RoundedRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftCornerRadius: Long,
    val topRightCornerRadius: Long,
    val bottomRightCornerRadius: Long,
    val bottomLeftCornerRadius: Long,
)
