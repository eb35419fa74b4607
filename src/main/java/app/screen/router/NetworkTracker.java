package app.screen.router;

import java.util.ArrayList;

/** The composables registered for occlusion on the current screen. */
public final class NetworkTracker {
    public final ArrayList composables = new ArrayList();
}
