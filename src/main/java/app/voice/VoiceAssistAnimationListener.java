/*
 * When the surface's entry animation ends, starts an endless fade on its container, so the surface
 * keeps pulsing after it appears.
 */
package app.voice;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import in.sydatia.internal.subsystems.ui.components.VoiceAssistSurface;

public final class VoiceAssistAnimationListener implements Animation.AnimationListener {
  public final VoiceAssistSurface surface;
  public VoiceAssistAnimationListener(VoiceAssistSurface surface) {
    this.surface = surface;
  }
  @Override
  public final void onAnimationStart(Animation animation) {

  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    SlangLogger.logDebug("VoiceAssistSurface", "animationStart - Ended");
    // A fresh animation is loaded each time and stored on the surface, replacing any earlier one,
    // with its duration taken from fadeDurationMs.
    surface.fadeAnimation = AnimationUtils.loadAnimation(surface.getContext(), R.anim.fadeinout);
    surface.fadeAnimation.setDuration(surface.fadeDurationMs);
    // REVERSE with INFINITE repeats plays the fade forward, then backward, without end until the
    // container's animation is cleared or replaced.
    surface.fadeAnimation.setRepeatMode(Animation.REVERSE);
    surface.fadeAnimation.setRepeatCount(Animation.INFINITE);
    surface.container.startAnimation(surface.fadeAnimation);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {

  }
}
