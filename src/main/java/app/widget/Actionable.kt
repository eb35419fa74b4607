package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.glue.Owner
import app.glue.Style

/** The spacing factory that SpacingDefaults remembers: always the given margin and padding. */
class Actionable(private val margin: Dp, private val padding: Dp) : ComponentFactory2 {
    @Composable
    override fun createComputed(isVisible: Owner): Style = Style(margin, padding)
}
