package app.voice;

import java.util.Map;

/**
 * Fired when a user journey ends.
 * Dispatch uses visitUserJourneyEnded(UserJourneyEndedEvent).
 *
 * Carries optional key-value attributes.
 */
public final class UserJourneyEndedEvent extends BaseEvent {

    /** Arbitrary string attributes attached to this event. */
    public Map<String, String> attributes;

    /** Journey name. */
    public String journeyName;

    /**
     * The attributes map is kept by reference, so later changes by the caller show up in the
     * event; it may be null.
     */
    public UserJourneyEndedEvent(String journeyName, Map<String, String> attributes) {
        super("UserJourneyEnded");
        this.attributes = attributes;
        this.journeyName = journeyName;
    }

    /**
     * The listener must implement UserJourneyEndedVisitor, or the cast throws ClassCastException.
     */
    @Override
    public void dispatch(BaseEvent.Listener visitor) {
        ((UserJourneyEndedEvent.UserJourneyEndedVisitor) visitor).visitUserJourneyEnded(this);
    }

    /**
     * Visitor interface — implement to handle UserJourneyEndedEvent.
     */
    public interface UserJourneyEndedVisitor extends BaseEvent.Listener {
        void visitUserJourneyEnded(UserJourneyEndedEvent event);
    }
}
