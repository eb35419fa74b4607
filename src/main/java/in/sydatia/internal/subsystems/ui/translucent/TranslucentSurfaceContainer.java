/*
 * Layout that checks the screen orientation on every layout pass and posts an
 * OrientationChangedEvent to the state machine when it differs from the last one seen. The last
 * orientation is held in static state shared by all instances, so a change is posted once, by
 * whichever instance lays out first. Errors are reported and swallowed so that layout completes.
 */
package in.sydatia.internal.subsystems.ui.translucent;

import app.voice.ViewUtils;
import app.voice.ErrorReporter;
import app.voice.StateMachine;
import app.voice.SlangLogger;
import app.voice.OrientationChangedEvent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TranslucentSurfaceContainer extends LinearLayout {

  public static final class OrientationState {
    public ViewUtils.Orientation orientation;
  }
  /**
   * Static, so every instance compares against the same last-known orientation.
   */
  public static OrientationState orientationState = new OrientationState();
  public final String logTag = "TranslucentSurfaceContainer";
  public TranslucentSurfaceContainer(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Seeded only by the first instance, so construction itself never posts an event.
    if (orientationState.orientation == null) {
      orientationState.orientation = ViewUtils.getOrientation();
    }
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    try {
      int[] dims = ViewUtils.getScreenSize();
      ViewUtils.Orientation orientation = ViewUtils.getOrientation();
      SlangLogger.logDebug(logTag, "Orientation = " + orientation + ", Screen dims = " + dims[0] + ", " + dims[1]);
      // Only a change posts an event; later passes with the same orientation just log.
      if (orientationState.orientation != orientation) {
        orientationState.orientation = orientation;
        StateMachine.getInstance().postEvent(new OrientationChangedEvent(orientation));
      }
    } catch (Exception e) {
      // Reported without rethrowing, so a failure here does not abort layout.
      ErrorReporter.report(e,
          logTag, e.getLocalizedMessage());
    }
  }
}
