package app.widget

import androidx.compose.runtime.Composable
import app.glue.Owner
import app.glue.Style

/**
 * Because this is a fun interface, a composable lambda taking (Boolean, Owner) can implement it.
 */
fun interface StyleFactory {
    /** Resolves the [Style] for the given flag and [Owner]. */
    @Composable
    fun create(text: Boolean
               , vertical: Owner 
    ): Style

}
