/*
 * Event named "AppCustomAnalytics" that carries an app-defined event name, string properties and a
 * priority. When dispatched, it routes itself to a CustomAnalyticsVisitor.
 */
package app.voice;

import java.util.Map;

public final class CustomAnalyticsEvent extends BaseEvent {
    public Map<String, String> properties;
    public String eventName;
    public int priority;

    public CustomAnalyticsEvent(String eventName, Map<String, String> properties) {
        super("AppCustomAnalytics");
        this.eventName = eventName;
        this.properties = properties;
        // The two-argument constructor sets the priority to 3.
        this.priority = 3;
    }

    /**
     * The raw Map is stored unchecked into the Map<String, String> field, so non-string values are
     * not rejected here.
     */
    public CustomAnalyticsEvent(String eventName, Map properties, int priority) {
        super("AppCustomAnalytics");
        this.eventName = eventName;
        this.properties = properties;
        this.priority = priority;
    }

    /**
     * The listener must implement CustomAnalyticsVisitor; any other listener makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void dispatch(BaseEvent.Listener listener) {
        ((CustomAnalyticsVisitor)listener).visitCustomEvent(this);
    }

    public interface CustomAnalyticsVisitor extends BaseEvent.Listener {
        void visitCustomEvent(CustomAnalyticsEvent event);
    }
}
