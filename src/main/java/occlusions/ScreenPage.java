/*
 * A ScreenOcclusion subtype that can also be built from a Builder that holds only the screen list.
 */
package occlusions;

import java.util.List;

public final class ScreenPage extends ScreenOcclusion {
    public ScreenPage(List<String> screens, boolean excludeMentionedScreens) {
        super(screens, excludeMentionedScreens);
    }

    public ScreenPage(Builder builder) {
        // A builder-made page never excludes its listed screens, and a builder without screens
        // gives null, which covers all screens.
        this(builder.screens, false);
    }

    public static final class Builder {
        public List<String> screens;

        public Builder screens(List<String> screens) {
            this.screens = screens;
            return this;
        }
    }
}
