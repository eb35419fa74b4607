/*
 * A VideoView that sizes itself in one of two ways, chosen by keepAspect at construction. With
 * keepAspect it measures to the full screen size and, once the player is prepared, stretches along
 * one axis to correct the aspect ratio. Without it, the height follows videoWidth and videoHeight,
 * which the caller sets. It also keeps the prepared MediaPlayer so mute and unmute can change its
 * volume.
 */
package app.inspect;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.VideoView;

public final class ScalableVideoView extends VideoView implements MediaPlayer.OnPreparedListener {
    /**
     * Assigned only in onPrepared, so mute and unmute need the player to be prepared before they
     * are called.
     */
    public MediaPlayer mediaPlayer;
    public Boolean keepAspect;
    public int screenWidth;
    public int screenHeight;
    public int videoWidth;
    public int videoHeight;

    public ScalableVideoView(Context context, Boolean bool) {
        super(context, null);
        keepAspect = false;
        screenWidth = 1;
        screenHeight = 1;
        videoWidth = -1;
        videoHeight = -1;
        setOnPreparedListener(this);
        keepAspect = bool;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();

        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
    }

    // Logarithmic volume curve: 0 is silent, 100 is full volume
    private void setVolumePercent(int i) {
        int i2 = 100 - i;
        // The inverted log curve maps the percentage to a player gain. For example, i = 50 gives
        // i2 = 50, and ln 50 / ln 100 ≈ 0.85, so the gain is about 0.15. i = 0 gives gain 0, and i
        // = 100 takes the zero branch and gives gain 1.
        float log = (float) (1.0d - ((i2 > 0 ? Math.log((double) i2) : 0.0d) / Math.log(100.0d)));
        this.mediaPlayer.setVolume(log, log);
    }

    public final void mute() {
        setVolumePercent(0);
    }

    public final void unmute() {
        setVolumePercent(100);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int size = MeasureSpec.getSize(i);
        if (keepAspect) {
            setMeasuredDimension(screenWidth, screenHeight);
            return;
        }
        int i3 = videoWidth;
        // Falls back to normal VideoView measuring until both video dimensions are known and the
        // width spec is positive. This also keeps the division below safe.
        if (i3 <= 0 || videoHeight <= 0 || size <= 0) {
            super.onMeasure(i, i2);
        } else {
            // 1073741824 is MeasureSpec.EXACTLY. The height keeps the video's proportions at the
            // given width. For example, a 1920×1080 video at size 360 gives 1080 × 360 / 1920 =
            // 202 px.
            super.onMeasure(MeasureSpec.makeMeasureSpec(size, 1073741824), MeasureSpec.makeMeasureSpec((videoHeight * size) / i3, 1073741824));
        }
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        if (keepAspect) {
            // The ratio compares the video's aspect with the view's aspect. A 1920×1080 video
            // (1.78) in a 1080×1920 view (0.56) gives about 3.16, so X is scaled by 3.16. A ratio
            // of 0.5 would instead scale Y by 2.
            float videoWidth = (((float) mediaPlayer.getVideoWidth()) / ((float) mediaPlayer.getVideoHeight())) / (((float) getWidth()) / ((float) getHeight()));
            if (((double) videoWidth) >= 1.0d) {
                setScaleX(videoWidth);
            } else {
                setScaleY(1.0f / videoWidth);
            }
        }
    }
}
