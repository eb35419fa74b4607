package app.widget

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The state of a swipeable: its offset, the offset being animated to, and whether it animates. */
class SwipeableState<T : Any> {
    internal val offsetState = mutableStateOf(0f)
    internal val animationTarget = mutableStateOf<Float?>(null)
    internal var isAnimationRunning by mutableStateOf(false)
}
