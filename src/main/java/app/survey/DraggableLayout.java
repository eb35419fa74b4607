package app.survey;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.insights.DialogManager;
import app.overlay.OverlayCallback;

/**
 * A touch-draggable container whose position is clamped inside its parent, less the view's own
 * margins.
 */
public final class DraggableLayout extends LinearLayout implements View.OnTouchListener {

    public DragListener listener;

    public float offsetX;
    public float offsetY;
    public float startRawX;
    public float startRawY;

    public DraggableLayout(Context ctx, OverlayCallback callback) {
        super(ctx);
        this.listener = callback;
        inflate(getContext(), R.layout.dialog_move, this);
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The dragged view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Remember where the touch started and the offset to the view's origin
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                // Storing origin minus touch point keeps the grabbed spot under the finger,
                // because raw + offset gives the new origin on each move.
                offsetX = view.getX() - startRawX;
                offsetY = view.getY() - startRawY;
                // Returning true on down is what lets this listener receive the move and up events
                // that follow.
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();

                View viewParent = (View) view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = event.getRawX() + offsetX;
                newX = Math.max(mParams.leftMargin, newX); // Don't allow the left edge to go beyond the left margin
                // Min is applied last, so if the parent is too narrow for the view plus its
                // margins, the right-hand bound wins. Example: parent 1000, view 200, margins 16
                // gives x within 16..784.
                newX = Math.min(parentWidth - viewWidth - mParams.rightMargin, newX); // Don't allow the right edge to go beyond the right margin

                float newY = event.getRawY() + offsetY;
                newY = Math.max(mParams.topMargin, newY); // Don't allow the top edge to go beyond the top margin
                newY = Math.min(parentHeight - viewHeight - mParams.bottomMargin, newY); // Don't allow the bottom edge to go beyond the bottom margin

                // The clamped position is stored only while a listener is set.
                if (listener != null) {
                    DialogManager.getInstance().delay = newX;
                    DialogManager.getInstance().timeout = newY;
                }

                // A zero duration moves the view at once, with no visible animation.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();

                return true;
            }

            case MotionEvent.ACTION_UP: {

                float deltaX = event.getRawX() - startRawX;
                float deltaY = event.getRawY() - startRawY;

                // A release close to the start point counts as a tap
                if (Math.abs(deltaX) < 10 && Math.abs(deltaY) < 10) {
                    return performClick();
                }

                return true;
            }

            default: { return onTouchEvent(event); }
        }
    }

    public interface DragListener { }

}
