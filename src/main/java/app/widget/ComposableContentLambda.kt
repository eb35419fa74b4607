/*
 * Lays out row content centred on both axes, with a minimum size of 64 by 36 dp and the given
 * padding.
 */
package app.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable internal fun ComposableContentLambda(
    contentPadding: PaddingValues,
    content: @Composable RowScope.() ->  Unit
) {
    // defaultMinSize comes before padding, so the 64 by 36 dp minimum includes the padding.
    Row(
        modifier = Modifier.defaultMinSize(
            minWidth = ComponentDefaults.LargeSize.dp,
            minHeight = ComponentDefaults.SmallSize.dp
        ).padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}
