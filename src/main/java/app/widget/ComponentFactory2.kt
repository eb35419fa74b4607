package app.widget

import androidx.compose.runtime.Composable
import app.glue.Owner
import app.glue.Style

/**
 * rememberDefaultSpacing returns one of these, built from a 6 dp margin and 12 dp padding.
 */
interface ComponentFactory2 {

    /** Resolves the [Style] for the given [Owner]. */
    @Composable
    fun createComputed(
        isVisible: Owner,
    ): Style
}
