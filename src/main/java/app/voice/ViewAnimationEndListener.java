/*
 * Acts only when an animation ends: it clears the animation from its view, calls the host
 * overlay's onViewHidden, then runs the optional listener; start and repeat events do nothing.
 */
package app.voice;

import android.view.View;
import android.view.animation.Animation;

public final class ViewAnimationEndListener
implements Animation.AnimationListener {

	public final VoiceAssistOverlay host;
	public final View view;
	public final SpeechView.Callback listener;

	public ViewAnimationEndListener(
		final VoiceAssistOverlay host,
		final View view,
		final ViewBackgroundCallback listener
	) {
		this.host = host;
		this.view = view;
		this.listener = listener;
	}


	@Override
	public final void onAnimationStart(final Animation animation) {
		// ignore
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		view.clearAnimation();
		host.onViewHidden();

		// The listener may be null, and then only this callback is skipped, since the host has
		// already been notified.
		if (listener != null)
			listener.onCallback();
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
		// ignore
	}
}
