/*
 * Trigger view made of a title and an icon inside a container whose background switches between
 * two drawables depending on expanded. Configuration lives in public fields, and refresh applies
 * all of them to the child views. Callers that change fields must call refresh afterwards;
 * setBackgroundColor already does this. A zero color, resource id or text size means unset and
 * leaves the child's current value.
 */
package in.sydatia.internal.subsystems.ui.components;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

public class ExpandedTrigger extends LinearLayout {
  public String title;
  public Drawable icon;
  public int iconTint;
  public int backgroundColor;
  /**
   * Zero means no resource; it is used only when icon is null.
   */
  public int iconResId = 0;
  public int textSize = 0;

  public boolean expanded;

  public TextView titleView;
  public AppCompatImageView iconView;
  public View containerView;
  public boolean drawn;
  /** Whether the flat trigger casts its 4dp shadow. */
  public boolean shadowEnabled = true;

  public ExpandedTrigger(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    // Inflates the layout into this view itself, so the three lookups below search that layout.
    inflate(context, 2131493045, this);

    titleView = findViewById(2131296940);
    iconView = findViewById(2131296939);
    containerView = findViewById(2131296941);
    // Applies the field defaults once at construction.
    refresh();
  }

  @Override
  public final void setBackgroundColor(int color) {
    this.backgroundColor = color;
    refresh();
  }

  public final void refresh() {
    // 4dp converted to pixels; on a density-3 screen the elevation is 12px, and it is 0 when the
    // shadow is off.
    setElevation(shadowEnabled ? 4 * getResources().getDisplayMetrics().density : 0);
    if (iconView != null) {
      // An explicit drawable takes precedence over the resource id.
      if (icon != null) {
        iconView.setImageDrawable(icon);
      } else if (iconResId != 0) {
        iconView.setImageResource(iconResId);
      }
    }

    if (titleView != null) {
      if (title != null) {
        titleView.setText(title);
        // textSize is in sp and is applied only together with a title; zero keeps the layout's
        // size.
        if (textSize != 0) {
          titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
      }
    }

    // One tint colors both the icon and the text; SRC_IN keeps the icon's shape and replaces its
    // colors.
    if (iconTint != 0 && titleView != null && iconView != null) {
      iconView.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
      titleView.setTextColor(iconTint);
    }

    if (expanded) {
      // The background is reloaded on every refresh, so toggling expanded and calling refresh
      // swaps the drawable and reapplies the color.
      containerView.setBackground(null);
      containerView.setBackground(ResourcesCompat.getDrawable(getResources(),
          2131231068, null));
      if (backgroundColor != 0 && containerView != null) {
        // The expanded drawable is a layer list, so only the layer with the given id is recolored;
        // the other layers keep their resource colors.
        LayerDrawable layerDrawable =
            (LayerDrawable) containerView.getBackground();
        GradientDrawable gradientDrawable =
            (GradientDrawable) layerDrawable.findDrawableByLayerId(2131296391);
        gradientDrawable.setColor(backgroundColor);
      }
    } else {
      containerView.setBackground(null);
      containerView.setBackground(ResourcesCompat.getDrawable(getResources(),
          2131231090, null));
      if (backgroundColor != 0 && containerView != null) {
        // The collapsed drawable is a single shape, so it is recolored directly.
        GradientDrawable gradientDrawable =
            (GradientDrawable) containerView.getBackground();
        gradientDrawable.setColor(backgroundColor);
      }
    }

    this.drawn = true;
  }
}
