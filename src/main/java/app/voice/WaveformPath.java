/*
 * Builds a closed android Path whose lower edge is a sine wave and whose upper edge runs along y =
 * 0. The fields keep the computed width, amplitude, scale and offsets, and path holds the finished
 * shape.
 */
package app.voice;

import android.graphics.Path;

public final class WaveformPath {
    public int width;
    public int amplitude;
    public float waveScale;
    public float offsetX;
    public float offsetY;
    public float baseHeight;
    public Path path;

    public WaveformPath(final int offsetX, final int offsetY, final int baseHeight,
                 final float screenDensity, final float waveScale,
                 final int fullWidth, final int fullHeight, final int amplitude) {

        // Width is twice the density-scaled fullWidth: fullWidth 100 at density 2 gives 400.
        this.width = (int)(2.0f * screenDensity * fullWidth);
        this.amplitude = amplitude;
        this.waveScale = waveScale;

        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.baseHeight = baseHeight;

        // The step between points is 1 dp in pixels, kept at least 1 so the loop below always
        // advances.
        int widthInDp = ViewHighlighter.dpToPixels(1.0f);
        if (widthInDp < 1) {
            widthInDp = 1;
        }

        // Sets both the baseline's distance above fullHeight and the sine's swing: a scale of 0.5
        // with amplitude 40 gives 20.
        int waveHeight = (int)(this.waveScale * this.amplitude);

        this.path = new Path();
        this.path.moveTo(0.0f, 0.0f);
        this.path.lineTo(0.0f, fullHeight - waveHeight);

        // two full sine periods (4 * PI) across the path width
        for (int x = widthInDp; x < this.width; x += widthInDp) {
            // With waveHeight 20 and fullHeight 100, y swings between 60 and 100 around a baseline
            // of 80. At x = width/8 the angle is PI/2, giving y = 60, and at x = width/4 it is PI,
            // giving y = 80.
            this.path.lineTo(x, fullHeight - waveHeight - (float)waveHeight * (float)Math.sin(x * 12.566370614359172 / this.width));
        }
        // Ends the wave on the baseline, then rises to y = 0 and closes, so the filled area lies
        // between the top edge and the wave.
        this.path.lineTo(this.width, fullHeight - waveHeight);
        this.path.lineTo(this.width, 0.0f);
        this.path.close();
    }
}
