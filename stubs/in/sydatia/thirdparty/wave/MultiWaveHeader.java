// Stand-in: the MultiWaveHeader view of a wave-animation library that no registry here serves,
// under the short member names the voice surface uses. It draws a few sine waves along its bottom
// edge, filled with a vertical gradient from the start colour (e) to the close colour (f), and
// moves them while running (h) at a speed scaled by the velocity (i).
package in.sydatia.thirdparty.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class MultiWaveHeader extends View {
    /** Running: the waves move and the view redraws itself. */
    public boolean h = true;
    /** When the last frame was drawn, in ms. */
    public long l;
    /** The wave paths, rebuilt by a(width, height). */
    public final List<Path> c = new ArrayList<>();
    public int e = 0xFF3E7BFA;
    public int f = 0xFF8E5CF7;
    /** Speed factor of the waves. */
    public float i = 1f;
    /** Height of the waves, in pixels. */
    public int waveHeight = 50;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float phase;

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the wave height and rebuilds the waves. */
    public void c(int height) {
        waveHeight = height;
        a(getWidth(), getHeight());
    }

    /** Rebuilds the waves and the gradient for a view of that size. */
    public void a(int width, int height) {
        c.clear();
        if (width <= 0 || height <= 0) {
            return;
        }
        for (int wave = 0; wave < 3; wave++) {
            float amplitude = waveHeight * (1f - wave * 0.25f) / 2f;
            Path path = new Path();
            path.moveTo(0, height);
            for (int x = 0; x <= 2 * width; x += 4) {
                path.lineTo(x, height - amplitude - amplitude * (float) Math.sin(2 * Math.PI * x / width + wave));
            }
            path.lineTo(2 * width, height);
            path.close();
            c.add(path);
        }
        paint.setShader(new LinearGradient(0, height - waveHeight, 0, height, e, f, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onSizeChanged(int w, int hNew, int oldw, int oldh) {
        super.onSizeChanged(w, hNew, oldw, oldh);
        a(w, hNew);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        if (h && l > 0) {
            phase = (phase + (now - l) * 0.1f * i) % Math.max(1, getWidth());
        }
        l = now;
        paint.setAlpha(255);
        for (int wave = 0; wave < c.size(); wave++) {
            canvas.save();
            canvas.translate(-(phase * (wave + 1)) % Math.max(1, getWidth()), 0);
            paint.setAlpha(255 - wave * 70);
            canvas.drawPath(c.get(wave), paint);
            canvas.restore();
        }
        if (h) {
            invalidate();
        }
    }
}
