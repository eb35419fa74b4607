/*
 * Builds a framed video player from a LayoutConfig. It holds a ScalableVideoView, an optional
 * thumbnail image, centered play and pause buttons, and a bottom bar with mute and unmute buttons,
 * whose images are fetched with Picasso. The click and info listener classes in this package share
 * the public fields here as common state: they toggle button visibility, the video background and
 * playback. Controls are attached only when their image URLs are present and hideControls is off.
 * VideoInfoListener finishes setup when the first frame renders.
 */
package app.inspect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.squareup.picasso.Picasso;

import java.io.File;

import app.flow.LayoutConfig;

public final class VideoOverlayView extends FrameLayout {
    public Context context;
    public LayoutConfig item;
    public ScalableVideoView videoView;
    public ShapeableImageView thumbnail;
    public ImageView playButton;
    public ImageView pauseButton;
    public ImageView muteButton;
    public ImageView unmuteButton;
    public View extraView;
    /**
     * Semi-transparent black (alpha 80 of 255), painted behind the video while paused or while
     * controls are shown.
     */
    public int backgroundColor = Color.argb(80, 0, 0, 0);

    public VideoOverlayView(ContextThemeWrapper context, LayoutConfig item, View extraView) {
        super(context);
        this.context = context;
        this.item = item;
        this.extraView = extraView;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        // One params object is shared by play and pause: 40 dp square and centered, so both sit in
        // the same spot.
        FrameLayout.LayoutParams controlsParams = new FrameLayout.LayoutParams(
                (int) ViewUtils.dpToPx(40f),
                (int) ViewUtils.dpToPx(40f)
        );

        controlsParams.gravity = Gravity.CENTER;

        playButton = new ImageView(this.context);
        pauseButton = new ImageView(this.context);
        playButton.setLayoutParams(controlsParams);
        pauseButton.setLayoutParams(controlsParams);

        pauseButton.setVisibility(View.GONE);

        // An empty playUrl leaves the play button without an image. It is also never added to the
        // layout further down.
        if (!this.item.videoSettings.playUrl.isEmpty()) {
            Picasso.get().load(this.item.videoSettings.playUrl).into(playButton, null);
        }

        if (!this.item.videoSettings.pauseUrl.isEmpty()) {
            Picasso.get().load(this.item.videoSettings.pauseUrl).into(pauseButton, null);
        }

        muteButton = new ImageView(this.context);
        unmuteButton = new ImageView(this.context);


        if (this.item.videoSettings.muteUrl != null && !this.item.videoSettings.muteUrl.isEmpty()) {
            Picasso.get().load(this.item.videoSettings.muteUrl).into(muteButton, null);
        }
        if (this.item.videoSettings.unmuteUrl != null && !this.item.videoSettings.unmuteUrl.isEmpty()) {
            Picasso.get().load(this.item.videoSettings.unmuteUrl).into(unmuteButton, null);
        }

        // Full-width bar pinned to the bottom that holds both the mute and unmute buttons.
        RelativeLayout controlsLayout = new RelativeLayout(this.context);
        FrameLayout.LayoutParams controlsLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );
        controlsLayoutParams.gravity = Gravity.BOTTOM;

        controlsLayout.setLayoutParams(controlsLayoutParams);
        controlsLayout.addView(muteButton);
        controlsLayout.addView(unmuteButton);

        // Shared by mute and unmute: 30 dp square, aligned to the end edge with 10 dp margins.
        // Both overlap, and the listeners keep exactly one visible.
        RelativeLayout.LayoutParams muteControlsParams = new RelativeLayout.LayoutParams(
                (int) ViewUtils.dpToPx(30f), (int) ViewUtils.dpToPx(30f)
        );

        muteControlsParams.rightMargin = (int) ViewUtils.dpToPx(10f);
        muteControlsParams.bottomMargin = (int) ViewUtils.dpToPx(10f);
        muteControlsParams.addRule(RelativeLayout.ALIGN_PARENT_END);

        // The starting mute state is only a default. VideoInfoListener sets the real one from the
        // muted setting once rendering starts.
        unmuteButton.setVisibility(View.GONE);

        muteButton.setLayoutParams(muteControlsParams);
        unmuteButton.setLayoutParams(muteControlsParams);

        playButton.setOnClickListener(new PlayClickListener(this, controlsLayout));
        // Add a click listener for the pause button
        pauseButton.setOnClickListener(new PauseClickListener(this, controlsLayout));

        muteButton.setOnClickListener(new MuteClickListener(this));
        unmuteButton.setOnClickListener(new UnmuteClickListener(this));

        thumbnail = new ShapeableImageView(this.context);
        thumbnail.setLayoutParams(layoutParams);

        if (this.item.videoSettings != null) {
            if (this.item.styles.backgroundColor != null && !this.item.styles.backgroundColor.isEmpty()) {
                thumbnail.setBackgroundColor(Color.parseColor(this.item.styles.backgroundColor));
            }
        }

        thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);


        if (this.item.styles.cornerRadius != null) {
            ShapeAppearanceModel shapeAppearanceModel = thumbnail.getShapeAppearanceModel().withCornerSize(ViewUtils.dpToPx(this.item.styles.cornerRadius));
            thumbnail.setShapeAppearanceModel(shapeAppearanceModel);
        }

        // A zero width or height lets the thumbnail take its bounds from the loaded image's
        // proportions.
        if (this.item.width == 0 || this.item.height == 0) {
            thumbnail.setAdjustViewBounds(true);
        }

       if (this.item.videoSettings != null) {
           if (this.item.videoSettings.thumbnailUrl != null && !this.item.videoSettings.thumbnailUrl.isEmpty()) {
               Picasso.get().load(this.item.videoSettings.thumbnailUrl).into(thumbnail, null);
           }
       }


        // Both dimensions at -1 selects keepAspect, so the video measures to the full screen. Any
        // other size measures from the video dimensions set below.
        if (this.item.width == -1 && this.item.height == -1) {
            videoView = new ScalableVideoView(this.context, true);
        } else {
            videoView = new ScalableVideoView(this.context, false);
        }
        videoView.videoHeight = this.item.videoSettings.videoHeight;
        videoView.videoWidth = this.item.videoSettings.videoWidth;

        // Returns null when item.value has no dot-separated extension.
        String videoSource = ViewUtils.buildCachePath(this.context, this.item.value);


        videoView.setLayoutParams(layoutParams);

        // The local cached file is used when there is no thumbnail or the cached flag is false.
        // Otherwise item.value is played directly as a URI.
        if (this.item.value != null && (this.item.videoSettings.thumbnailUrl.isEmpty() || !this.item.videoSettings.cached)) {
            videoView.setVideoURI(Uri.fromFile(new File(videoSource)));
        } else if (this.item.value != null) {
            videoView.setVideoURI(Uri.parse(this.item.value));
        }


        // The rounded background together with setClipToOutline clips the video to the configured
        // corner radius.
        GradientDrawable background = new GradientDrawable();
        if (this.item.styles.cornerRadius != null) {
            background.setCornerRadius(ViewUtils.dpToPx(this.item.styles.cornerRadius));
        }
        videoView.setBackground(background);
        videoView.setClipToOutline(true);

        // Autoplay needs a non-null true setting. In every other case the play button is shown for
        // the user to start playback.
        if (this.item.videoSettings != null && this.item.videoSettings.autoplay != null && this.item.videoSettings.autoplay) {
            videoView.start();
            playButton.setVisibility(View.GONE);
        } else
            playButton.setVisibility(View.VISIBLE);

        pauseButton.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.GONE);

        // Views are added in the order play, pause, controls, thumbnail, video, extra. The
        // bringToFront calls below then reorder them.
        if (!this.item.videoSettings.playUrl.isEmpty() && !this.item.videoSettings.hideControls) {
            addView(playButton);
        }

        if (!this.item.videoSettings.pauseUrl.isEmpty() && !this.item.videoSettings.hideControls) {
            addView(pauseButton);
        }

        if (!this.item.videoSettings.muteUrl.isEmpty() && !this.item.videoSettings.unmuteUrl.isEmpty() && !this.item.videoSettings.hideControls) {
            addView(controlsLayout);
        }

        if (!this.item.videoSettings.thumbnailUrl.isEmpty()) {
            addView(thumbnail);
        }

        addView(videoView);

        if (this.extraView != null && this.item.videoSettings.hideControls) {
            addView(this.extraView);
        }
        // After these calls the stacking from back to front is video, thumbnail, play, pause, mute
        // bar, extra view. The thumbnail therefore covers the video until VideoInfoListener
        // removes it on the first frame.
        if (!this.item.videoSettings.thumbnailUrl.isEmpty()) {
            thumbnail.bringToFront();
        }

        if (!this.item.videoSettings.playUrl.isEmpty() && !this.item.videoSettings.hideControls) {
            playButton.bringToFront();
        }

        if (!this.item.videoSettings.pauseUrl.isEmpty() && !this.item.videoSettings.hideControls) {
            pauseButton.bringToFront();
        }

        if (!this.item.videoSettings.muteUrl.isEmpty() && !this.item.videoSettings.unmuteUrl.isEmpty() && !this.item.videoSettings.hideControls) {
            controlsLayout.bringToFront();
        }

        if (this.extraView != null) {
            this.extraView.bringToFront();
        }

        // Kept hidden until VideoInfoListener shows it once the video starts rendering.
        if (this.extraView != null) {
            this.extraView.setVisibility(View.GONE);
        }

        // Tap-to-reveal is wired only when controls are in use. With hideControls the overlay does
        // not respond to taps.
        if (!this.item.videoSettings.hideControls) {
            setOnClickListener(new ToggleControlsListener(this, controlsLayout));
        }



        // Registered last, after all views exist, because the listener reads the thumbnail,
        // buttons and extra view.
        videoView.setOnInfoListener(new VideoInfoListener(this));
    }


}
