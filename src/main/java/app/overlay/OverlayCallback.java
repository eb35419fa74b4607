package app.overlay;

import app.survey.DraggableLayout;

/**
 * The debug overlay's drag listener; while one is set, DraggableLayout stores the dragged position
 * in DialogManager.
 */
public final class OverlayCallback implements DraggableLayout.DragListener {
}
