/*
 * Holds one shared registry in a static field. The get/set pairs under several names all read and
 * write that one field. Each registry builds its gesture listener, event context, view matcher and
 * config once, at construction.
 */
package registry;

import app.events.EventContext;
import app.gesture.GestureListener;
import app.gesture.GestureListenerImpl;
import app.media.EventQueue;
import app.privacy.ViewMatcher;
import app.settings.SdkConfig;

/** Process-wide registry of the recording part's shared listeners and queues. */
public final class SdkRegistry {
    /**
     * Null until a setter runs, so every static getter can return null before then.
     */
    public static SdkRegistry instance;

    private final GestureListener gestureListener = new GestureListenerImpl();
    private final EventContext eventContext = new EventContext();
    private final ViewMatcher viewMatcher = new ViewMatcher();
    private final SdkConfig config = new SdkConfig(new EventQueue(null));

    public static SdkRegistry getInstance() {
        return instance;
    }

    public static void setInstance(SdkRegistry registry) {
        instance = registry;
    }

    public static SdkRegistry get() {
        return instance;
    }

    public static void set(SdkRegistry registry) {
        instance = registry;
    }

    public static SdkRegistry instanceOrNull() {
        return instance;
    }

    public static SdkRegistry getHolder() {
        return instance;
    }

    public static void setHolder(SdkRegistry registry) {
        instance = registry;
    }

    public GestureListener getGestureListener() {
        return gestureListener;
    }

    public EventContext getEventContext() {
        return eventContext;
    }

    /**
     * Returns the event context, the same object as getEventContext.
     */
    public EventContext getSenderConfig() {
        return eventContext;
    }

    public ViewMatcher getViewMatcher() {
        return viewMatcher;
    }

    /**
     * Returns the config built at construction, not a new copy.
     */
    public SdkConfig snapshot() {
        return config;
    }
}
