/*
 * Keeps the surface it was built with. At the start it only writes a debug line, and a repeat does
 * nothing.
 */
package app.voice;

import android.view.animation.Animation;

import in.sydatia.internal.subsystems.ui.components.VoiceAssistSurface;

/**
 * Ends the voice-assist surface's show animation: the icon's animation is cleared once it has run.
 */
public final class SurfaceAnimationListener implements Animation.AnimationListener {
    public final VoiceAssistSurface surface;

    public SurfaceAnimationListener(VoiceAssistSurface surface) {
        this.surface = surface;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        SlangLogger.logDebug("VoiceAssistSurface", "animationStart - Ended");
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // clearAnimation detaches the finished animation from iconView, so the view stays in its
        // end state after the show.
        surface.iconView.clearAnimation();
    }
}
