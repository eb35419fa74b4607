/*
 * Handles a tap anywhere on the overlay. While neither center button is showing, it reveals the
 * controls that suit the current state. When the video is stopped, the play button stays up. When
 * it is playing, the pause button is shown and a delayed task removes it again two seconds later.
 */
package app.inspect;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

public final class ToggleControlsListener implements View.OnClickListener {
    public final VideoOverlayView overlay;
    public final RelativeLayout controlsLayout;

    public ToggleControlsListener(VideoOverlayView overlay, RelativeLayout controlsLayout) {
        this.overlay = overlay;
        this.controlsLayout = controlsLayout;
    }

    @Override
    public final void onClick(View view) {
        VideoOverlayView videoOverlayView = this.overlay;
        // Does nothing while play or pause is already visible, so repeated taps cannot stack extra
        // delayed hide tasks.
        if (videoOverlayView.playButton.getVisibility() != View.VISIBLE && videoOverlayView.pauseButton.getVisibility() != View.VISIBLE) {
            // When the video is not playing, the play button stays on screen with no timeout,
            // until PlayClickListener hides it.
            if (!videoOverlayView.videoView.isPlaying()) {
                RelativeLayout relativeLayout = this.controlsLayout;
                relativeLayout.setVisibility(View.VISIBLE);
                videoOverlayView.videoView.setBackgroundColor(videoOverlayView.backgroundColor);
                videoOverlayView.playButton.setVisibility(View.VISIBLE);
                videoOverlayView.pauseButton.setVisibility(View.GONE);
                videoOverlayView.playButton.bringToFront();
                return;
            }
            RelativeLayout relativeLayout = this.controlsLayout;
            relativeLayout.setVisibility(View.VISIBLE);
            videoOverlayView.videoView.setBackgroundColor(videoOverlayView.backgroundColor);
            videoOverlayView.pauseButton.setVisibility(View.VISIBLE);
            videoOverlayView.playButton.setVisibility(View.GONE);
            videoOverlayView.pauseButton.bringToFront();
            // Hide the pause button again after a short delay
            videoOverlayView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    overlay.pauseButton.setVisibility(View.GONE);
                    // If pause was tapped within the two seconds, the play button is now visible,
                    // and the controls and dim background are left in place. Otherwise the overlay
                    // goes back to its uncovered playing look.
                    if (overlay.playButton.getVisibility() == View.GONE) {
                        overlay.videoView.setBackgroundColor(Color.TRANSPARENT);
                        controlsLayout.setVisibility(View.GONE);
                    }
                }
            }, (long) 2000);
        }
    }
}
