// Stand-in: the RippleBackground view of a ripple-animation library, under the short member names
// the voice surface uses (a = ripple colour, c = paint, d = running, e = animator set, a() = start).
// While running it shows a few filled circles of the ripple colour that grow from its centre and
// fade out, one after another.
package in.sydatia.thirdparty.ripple;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class RippleBackground extends RelativeLayout {
    private static final int RIPPLES = 3;
    private static final long DURATION_MS = 3000L;

    /** Ripple colour. */
    public int a = 0xFF3E7BFA;
    /** Paint of the ripple circles. */
    public Paint c = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Whether the ripples are running. */
    public boolean d;
    /** The running animators. */
    public AnimatorSet e = new AnimatorSet();
    private final List<View> ripples = new ArrayList<>();

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        c.setStyle(Paint.Style.FILL);
        c.setColor(a);
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLES; i++) {
            View ripple = new RippleView(context);
            ripple.setVisibility(INVISIBLE);
            addView(ripple, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ripples.add(ripple);
            long delay = i * DURATION_MS / RIPPLES;
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "scaleX", 0.2f, 1f), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "scaleY", 0.2f, 1f), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "alpha", 1f, 0f), delay));
        }
        e.playTogether(animators);
    }

    private static ObjectAnimator repeating(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION_MS);
        return animator;
    }

    /** Starts the ripples; does nothing while they run. */
    public void a() {
        if (d) return;
        for (View ripple : ripples) ripple.setVisibility(VISIBLE);
        e.start();
        d = true;
    }

    private final class RippleView extends View {
        RippleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, c);
        }
    }
}
