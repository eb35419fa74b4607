package app.events2

import V1.e_2
import android.os.Bundle
import k2.Q_2
import k2.z_2
import org.json.JSONArray

/**
 * Assembles the parameter [Bundle] for sending app events.
 *
 * Responsible for:
 *  - Passing the events to `a2.a_2` before they are serialized.
 *  - Dropping events for which [e_2.f] is true unless the app settings allow them.
 *  - Serializing the remaining events to a JSON array.
 */
object EventBundleBuilder {

    /**
     * Log lines from this builder carry the AppEvent class name as their tag.
     */
    private val TAG: String = AppEvent::class.java.simpleName

    /**
     * Builds the parameter [Bundle] for a log-app request.
     *
     * The bundle always includes `"event"` and `"app_id"`. When [eventType] is
     * [AppEvent.AppEventType.CUSTOM_APP_EVENTS], a `"custom_events"` key containing the
     * serialized JSON array of [events] is also attached.
     *
     * @return The populated [Bundle], or `null` on failure or when no custom events remain.
     */
    @JvmStatic
    fun buildParameters(
        eventType: AppEvent.AppEventType,
        applicationId: String,
        events: List<e_2>
    ): Bundle? {
        if (p2.a_2.c(EventBundleBuilder::class.java)) return null
        try {
            val parameters = Bundle()
            parameters.putString("event", eventType.toString())
            parameters.putString("app_id", applicationId)

            if (AppEvent.AppEventType.CUSTOM_APP_EVENTS == eventType) {
                val jsonArray = serializeCustomEvents(applicationId, events)
                // A null array throws here and is caught below, so both a failure and an empty
                // result give null rather than a bundle with no custom events.
                if (jsonArray!!.length() == 0) return null
                parameters.putString("custom_events", jsonArray.toString())
            }
            return parameters
        } catch (t: Throwable) {
            p2.a_2.b(EventBundleBuilder::class.java, t)
            return null
        }
    }

    // ── Internal helpers ─────────────────────────────────────────────────────

    private fun serializeCustomEvents(
        applicationId: String,
        events: List<e_2>
    ): JSONArray? {
        if (p2.a_2.c(this)) return null
        try {
            val result = JSONArray()
            // a2.a_2.d works on a mutable copy, so the caller's list is not handed to it.
            val eventsArr = events.toMutableList()
            a2.a_2.d(eventsArr)

            // Falls back to false on any failure, which drops every event with f() true.
            val supportsImplicitLogging = if (p2.a_2.c(this)) false else {
                try {
                    val settings = z_2.j(applicationId, false)
                    settings != null && settings.r()
                } catch (t: Throwable) {
                    p2.a_2.b(this, t)
                    false
                }
            }

            for (event in eventsArr) {
                // Events failing e() are logged and skipped rather than failing the whole batch.
                if (!event.e()) {
                    Q_2.M(TAG, "Event with invalid checksum: $event")
                    continue
                }
                if (!event.f() || (event.f() && supportsImplicitLogging)) {
                    result.put(event.c())
                }
            }
            return result
        } catch (t: Throwable) {
            p2.a_2.b(this, t)
            return null
        }
    }
}
