/*
 * A ScreenOcclusion subtype that passes both arguments straight to the base rule.
 */
package occlusions;

import java.util.List;

public final class ScreenDialog extends ScreenOcclusion {
    public ScreenDialog(List<String> screens, boolean excludeMentionedScreens) {
        super(screens, excludeMentionedScreens);
    }
}
