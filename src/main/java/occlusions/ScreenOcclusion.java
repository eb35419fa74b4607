package occlusions;

import java.util.List;

/**
 * An occlusion rule for screens. With a() true it applies to every screen except those that c()
 * lists; otherwise to the listed screens only, or to all screens when c() is null.
 */
public abstract class ScreenOcclusion {
    public final List<String> screens;
    public final boolean excludeMentionedScreens;

    protected ScreenOcclusion(List<String> screens, boolean excludeMentionedScreens) {
        this.screens = screens;
        this.excludeMentionedScreens = excludeMentionedScreens;
    }

    public final boolean a() {
        return excludeMentionedScreens;
    }

    /** An overlay found for a screen hides that screen's gestures. */
    public boolean isOccluding() {
        return true;
    }

    public final List<String> c() {
        return screens;
    }
}
