/*
 * Holds default sizes, padding and insets for widgets, and builds the default colour set from the
 * current LocalNetworkHolder colours.
 */
package app.widget

import androidx.compose.runtime.Composable
import app.graphics.PackedColors

object ComponentDefaults {
    const val DefaultIndex = 0
    val DefaultPadding: Insets = Insets(
        top = 16f,
        start = 8f,
        end = 16f,
        bottom = 8f
    )
    val SmallSize: Float = 36f
    val LargeSize: Float = 64f
    /**
     * Borrows from DefaultPadding, so start is 16 and bottom is 8.
     */
    val DefaultInsets: Insets = Insets(
        top = 8f,
        start = DefaultPadding.end,
        end = 8f,
        bottom = DefaultPadding.start
    )

    @Composable
    fun defaultColors(
        baseColor: Long = PackedColors.neutral(),
        contentColor: Long = LocalNetworkHolder.current.accentColor,
        fadedColor: Long = PackedColors.withAlpha(
            LocalNetworkHolder.current.foregroundColor,
            ContentDim.level()
        ),
    ): ColorSet = PackedCoordinatesImpl(
        baseColor, contentColor, baseColor, fadedColor
    )

}
