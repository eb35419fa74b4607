/*
 * Reacts to the player's info events and sets up the overlay once the first video frame renders.
 * At that point it shows the extra view, removes the thumbnail, hides the play button, applies
 * looping, and applies the initial mute state with matching buttons.
 */
package app.inspect;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final VideoOverlayView overlay;

    public VideoInfoListener(VideoOverlayView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        VideoOverlayView videoOverlayView = this.overlay;
        // MEDIA_INFO_VIDEO_RENDERING_START
        if (i == 3) {
            // Any exception is swallowed, so a failure part way through leaves the later steps,
            // such as looping or the mute state, unapplied.
            try {
                View view = videoOverlayView.extraView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                // The thumbnail is only removed when a thumbnail URL exists, which matches the
                // condition under which VideoOverlayView added it.
                if (!videoOverlayView.item.videoSettings.thumbnailUrl.isEmpty()) {
                    videoOverlayView.removeView(videoOverlayView.thumbnail);
                }
                videoOverlayView.playButton.setVisibility(View.GONE);
                // Loops only when loop is non-null and true. A null setting keeps the player's
                // default.
                if (!(videoOverlayView.item.videoSettings == null || videoOverlayView.item.videoSettings.loop == null || !videoOverlayView.item.videoSettings.loop)) {
                    mediaPlayer.setLooping(true);
                }
                // Sound is on unless muted is set. The mute button that is shown is the one that
                // allows the user to silence the video.
                if (videoOverlayView.item.videoSettings == null || !videoOverlayView.item.videoSettings.muted) {
                    videoOverlayView.videoView.unmute();
                    videoOverlayView.muteButton.setVisibility(View.VISIBLE);
                    videoOverlayView.unmuteButton.setVisibility(View.GONE);
                } else {
                    videoOverlayView.videoView.mute();
                    videoOverlayView.muteButton.setVisibility(View.GONE);
                    videoOverlayView.unmuteButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {
            }
            // Returns true only for the rendering-start event; all other info codes are reported
            // as not handled.
            return true;
        }
        return false;
    }
}
