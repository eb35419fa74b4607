/*
 * Handles a tap on the unmute button by restoring full volume on the overlay's video. It then
 * shows the mute button in place of the unmute button, the reverse of MuteClickListener.
 */
package app.inspect;

import android.view.View;

public final class UnmuteClickListener implements View.OnClickListener {
    public final VideoOverlayView overlay;

    public UnmuteClickListener(VideoOverlayView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        VideoOverlayView videoOverlayView = this.overlay;
        videoOverlayView.videoView.unmute();
        videoOverlayView.muteButton.setVisibility(View.VISIBLE);
        videoOverlayView.unmuteButton.setVisibility(View.GONE);
    }
}
