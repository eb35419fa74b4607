/*
 * Supplies a ComponentFactory2 built from fixed 6 and 12 dp values.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

object SpacingDefaults {

    @Composable
    fun rememberDefaultSpacing(): ComponentFactory2 {
        val marginDefault = Dp(6f)
        val paddingDefault = Dp(12f)
        // The keys never change, so one instance is kept per composition position.
        val lens = remember(marginDefault, paddingDefault) { Actionable(marginDefault,
            paddingDefault) }
        return lens
    }
}
