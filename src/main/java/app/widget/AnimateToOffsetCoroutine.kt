/*
 * Animates a SwipeableState offset to a target by dragging a DragScope by each frame's change, and
 * publishes the target and a running flag that the finally block clears even on cancellation.
 */
package app.widget

import app.glue.DragScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo

/** Animates from the current offset to [target], dragging [dragScope] along by each step. */
private suspend fun <T : Any> SwipeableState<T>.animateInternalToOffset(
    dragScope: DragScope,
    target: Float,
    animationSpec: AnimationSpec<Float>
) {
    var lastValue = offsetState.value
    animationTarget.value = target
    isAnimationRunning = true
    try {
        AnimationState(initialValue = lastValue).animateTo(target, animationSpec) {
            // Drags by the change since the previous frame, so frame values 0, 4, 10 give drags of
            // 4 then 6.
            dragScope.dragBy(value - lastValue)
            lastValue = value
        }
    } finally {
        animationTarget.value = null
        isAnimationRunning = false
    }
}
