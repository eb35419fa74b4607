/*
 * Handles a tap on the play button. It starts the overlay's video, clears the dimmed background
 * and hides the bottom controls. This gives the uncovered look that ToggleControlsListener later
 * reverses on a tap on the overlay.
 */
package app.inspect;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

public final class PlayClickListener implements View.OnClickListener {
    public final VideoOverlayView overlay;
    public final RelativeLayout controlsLayout;

    public PlayClickListener(VideoOverlayView overlay, RelativeLayout controlsLayout) {
        this.overlay = overlay;
        this.controlsLayout = controlsLayout;
    }

    @Override
    public final void onClick(View view) {
        VideoOverlayView videoOverlayView = this.overlay;
        // The check keeps a second tap from restarting a video that is already playing.
        if (!videoOverlayView.videoView.isPlaying()) {
            RelativeLayout relativeLayout = this.controlsLayout;
            relativeLayout.setVisibility(View.GONE);

            videoOverlayView.videoView.setBackgroundColor(Color.TRANSPARENT);
            videoOverlayView.videoView.start();
            videoOverlayView.playButton.setVisibility(View.GONE);
            // Pause is hidden as well as play. It only reappears when ToggleControlsListener shows
            // it for two seconds after a tap on the overlay.
            videoOverlayView.pauseButton.setVisibility(View.GONE);
        }
    }
}
