/*
 * Handles a tap on the mute button by silencing the overlay's video through its volume-curve
 * helper. It then hides the mute button and shows the unmute button, so only one of the two is
 * ever visible.
 */
package app.inspect;

import android.view.View;

public final class MuteClickListener implements View.OnClickListener {
    public final VideoOverlayView overlay;

    public MuteClickListener(VideoOverlayView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        VideoOverlayView videoOverlayView = this.overlay;
        videoOverlayView.videoView.mute();
        videoOverlayView.muteButton.setVisibility(View.GONE);
        videoOverlayView.unmuteButton.setVisibility(View.VISIBLE);
    }
}
