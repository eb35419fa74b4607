package in.sydatia.internal.subsystems.ui.components;

import app.voice.ViewUtils;
import app.voice.SlangLogger;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A fixed 70dp square holding an icon and a determinate progress bar. It can fade out on hide.
 */
public class VoiceAssistSurface extends ConstraintLayout {
  public static final int DEFAULT_VALUE = 0;

  public ProgressBar progressBar;
  public AppCompatImageView iconView;
  public View container;

  public Animation fadeAnimation;
  public ObjectAnimator progressAnimator;
  public long fadeDurationMs;
  public long progressDurationMs;

  public int iconTint;
  public int backgroundColor;
  public int progressColor;

  public boolean animatingOut;
  public boolean hideOnEnd;

  public int widthPx, heightPx;

  public VoiceAssistSurface(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    inflate(context, 2131493062, this);

    widthPx = ViewUtils.dpToPx(70);
    heightPx = ViewUtils.dpToPx(70);

    progressBar = findViewById(2131297062);
    iconView = findViewById(2131297063);
    container = findViewById(2131297061);

    fadeDurationMs = 750L;
    progressDurationMs = 550L;

    progressBar.setIndeterminate(false);

    fadeAnimation = AnimationUtils.loadAnimation(context, 2130772016);
    applyStyle();
  }

  /**
   * Stops every running animation and drops the fade animation, which stays null until hideSurface
   * loads a new one. Progress is zeroed at once.
   */
  public final void resetAnimations() {
    container.clearAnimation();

    if (progressAnimator != null) {
      progressAnimator.cancel();
      progressAnimator = null;
    }

    if (fadeAnimation != null) {
      // The listener goes first because cancel() reports an end to it, which would hide the view
      // during the reset.
      fadeAnimation.setAnimationListener(null);
      fadeAnimation.reset();
      fadeAnimation.cancel();
      fadeAnimation = null;
    }

    animateProgress(DEFAULT_VALUE);
  }

  /**
   * Does nothing when already GONE. With hideOnEnd false it hides at once; otherwise the container
   * fades out and becomes GONE when the fade ends.
   */
  public final void hideSurface() {
    animatingOut = false;
    if (getVisibility() == GONE) {
      return;
    }
    resetAnimations();
    if (!hideOnEnd) {
      setVisibility(GONE);
      return;
    }
    String logTag = "VoiceAssistSurface";

    SlangLogger.logDebug(logTag, "animationEnd - Started");

    fadeAnimation = AnimationUtils.loadAnimation(getContext(), 2130772018);
    fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        SlangLogger.logDebug(logTag, "animationEnd - Ended");
        container.clearAnimation();
        setVisibility(GONE);
        animateProgress(DEFAULT_VALUE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });

    // Plays once, so onAnimationEnd fires exactly once.
    fadeAnimation.setRepeatMode(0);
    fadeAnimation.setRepeatCount(0);
    container.startAnimation(fadeAnimation);
  }

  /**
   * Assumes container sits in a ConstraintLayout, and that the progress drawable and icon
   * background are GradientDrawables. Zero colours are skipped.
   */
  public final void applyStyle() {
    ConstraintLayout.LayoutParams layoutParams =
        (ConstraintLayout.LayoutParams) container.getLayoutParams();
    layoutParams.height = heightPx;
    layoutParams.width = widthPx;
    container.setLayoutParams(layoutParams);

    if (iconTint != 0 && iconView != null) {
      iconView.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
    }

    if (progressColor != 0 && progressBar != null) {
      GradientDrawable gradientDrawable =
          (GradientDrawable) progressBar.getProgressDrawable();
      gradientDrawable.setColor(progressColor);
    }

    if (backgroundColor != 0 && iconView != null) {
      GradientDrawable gradientDrawable =
          (GradientDrawable) iconView.getBackground();
      gradientDrawable.setColor(backgroundColor);
    }
  }

  /**
   * 0 is applied directly without animation. Other values animate linearly from the current
   * progress to the rounded target, e.g. 42.6 becomes 43. The animator is kept so resetAnimations
   * can cancel it.
   */
  public final void animateProgress(float progress) {
    if (progress == 0) {
      progressBar.setProgress(0);
      return;
    }
    progressAnimator = ObjectAnimator.ofInt(progressBar, "progress",
        progressBar.getProgress(), Math.round(progress));
    progressAnimator.setDuration(progressDurationMs);
    progressAnimator.setInterpolator(new LinearInterpolator());
    progressAnimator.start();
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // Runs the hide path on detach so running animations are cancelled.
    hideSurface();
  }

  @Override
  public final void setBackgroundColor(int color) {
    this.backgroundColor = color;
    applyStyle();
  }

}
