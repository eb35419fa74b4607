/*
 * Handles a tap on the pause button. It stops playback, reveals the bottom mute controls over a
 * dimmed background, and swaps the pause button for the play button so the next tap resumes
 * through PlayClickListener.
 */
package app.inspect;

import android.view.View;
import android.widget.RelativeLayout;

public final class PauseClickListener implements View.OnClickListener {
    public final VideoOverlayView overlay;
    public final RelativeLayout controlsLayout;

    public PauseClickListener(VideoOverlayView overlay, RelativeLayout controlsLayout) {
        this.overlay = overlay;
        this.controlsLayout = controlsLayout;
    }

    @Override
    public final void onClick(View view) {
        VideoOverlayView videoOverlayView = this.overlay;
        // Acts only while the video is playing, so a tap on a pause button that is still visible
        // after playback stopped changes nothing.
        if (videoOverlayView.videoView.isPlaying()) {
            RelativeLayout relativeLayout = this.controlsLayout;
            relativeLayout.setVisibility(View.VISIBLE);
            videoOverlayView.videoView.setBackgroundColor(videoOverlayView.backgroundColor);
            videoOverlayView.videoView.pause();
            videoOverlayView.pauseButton.setVisibility(View.GONE);
            videoOverlayView.playButton.setVisibility(View.VISIBLE);
        }
    }
}
