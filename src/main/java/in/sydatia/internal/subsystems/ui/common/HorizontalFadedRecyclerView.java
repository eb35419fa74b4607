/*
 * Horizontal RecyclerView whose fading edges are pushed outward by its left and right padding, so
 * the fade is drawn at the view's outer bounds rather than inside the padding.
 */
package in.sydatia.internal.subsystems.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalFadedRecyclerView extends RecyclerView {

  public HorizontalFadedRecyclerView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public final boolean isPaddingOffsetRequired() {
    return true;
  }

  @Override
  public final int getLeftPaddingOffset() {
    // Negative, so the left fade edge moves left by the full left padding.
    return -getPaddingLeft();
  }

  @Override
  public final int getRightPaddingOffset() {
    return getPaddingRight();
  }
}
