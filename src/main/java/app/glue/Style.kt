package app.glue

import androidx.compose.ui.unit.Dp

/** A resolved spacing style: the outer margin and the inner padding. */
class Style(val margin: Dp, val padding: Dp)
