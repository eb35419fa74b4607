/*
 * A ScreenOcclusion subtype with no behaviour of its own; the base class keeps both arguments.
 */
package occlusions;

import java.util.List;

public final class ScreenModal extends ScreenOcclusion {
    public ScreenModal(List<String> screens, boolean excludeMentionedScreens) {
        super(screens, excludeMentionedScreens);
    }
}
