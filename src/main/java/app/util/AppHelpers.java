/*
 * Stateless helpers: quiet closing of a resource, playing animations together padded to the
 * longest child's end, and naming an environment from a numeric code.
 */
package app.util;

import java.io.Closeable;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.io.IOException;
import java.util.ArrayList;

public final class AppHelpers {
    /**
     * Only IOException is swallowed; a null argument is a no-op, and unchecked exceptions from
     * close still propagate.
     */
    public static void closeQuietly(Closeable closeableResource) {
        if (closeableResource == null) {
            return;
        }
        try {
            closeableResource.close();
        } catch (IOException unused) {
        }
    }

    public static void playTogetherPadded(AnimatorSet $this$playTogetherPadded, ArrayList childAnimations) {
        Animator it;
        int i = 0;
        int size = childAnimations.size();
        long mx = 0;
        // The latest end is start delay plus duration: children (delay 100, duration 300) and
        // (delay 0, duration 200) give 400, and an empty list gives 0.
        while (i < size) {
            it = (Animator) childAnimations.get(i);
            i++;
            long end = it.getStartDelay() + it.getDuration();
            mx = Math.max(end, mx);
        }
        ValueAnimator placeholder = ValueAnimator.ofInt(new int[]{0, 0});
        placeholder.setDuration(mx);

        // This changes the caller's list: an animator that does nothing and lasts until that
        // latest end is inserted first, so the set runs at least that long.
        childAnimations.add(0, (Object) placeholder);
        $this$playTogetherPadded.playTogether(childAnimations);
    }

    public static String environmentName(int i) {
        if (i == 1) {
            return "production";
        }
        if (i == 2) {
            return "staging";
        }
        // Any code other than 1 or 2 throws a NullPointerException.
        throw null;
    }
}
