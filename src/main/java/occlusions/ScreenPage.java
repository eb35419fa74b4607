package occlusions;

import java.util.List;

public final class ScreenPage extends ScreenOcclusion {
    public ScreenPage(List<String> screens, boolean excludeMentionedScreens) {
        super(screens, excludeMentionedScreens);
    }
}
