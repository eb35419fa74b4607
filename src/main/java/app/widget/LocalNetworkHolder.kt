package app.widget

import androidx.compose.runtime.staticCompositionLocalOf

/** The colours that content reads from its composition (packed ARGB). */
class ContentColors(val accentColor: Long, val foregroundColor: Long)

/** Provides [ContentColors] down the composition; by default a purple accent on black text. */
val LocalNetworkHolder = staticCompositionLocalOf { ContentColors(0xFF6200EEL, 0xFF000000L) }
