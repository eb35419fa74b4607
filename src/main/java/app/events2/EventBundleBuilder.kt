package app.events2

import com.facebook.appevents.AppEvent
import android.os.Bundle
import com.facebook.appevents.eventdeactivation.EventDeactivationManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONArray

/**
 * Assembles the parameter [Bundle] for sending app events.
 *
 * Responsible for:
 *  - Passing the events to [EventDeactivationManager] before they are serialized.
 *  - Dropping events for which [AppEvent.isImplicit] is true unless the app settings allow them.
 *  - Serializing the remaining events to a JSON array.
 */
object EventBundleBuilder {

    /**
     * Log lines from this builder carry the RemoteServiceWrapper class name as their tag.
     */
    private val TAG: String = RemoteServiceWrapper::class.java.simpleName

    /**
     * Builds the parameter [Bundle] for a log-app request.
     *
     * The bundle always includes `"event"` and `"app_id"`. When [eventType] is
     * [RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS], a `"custom_events"` key containing the
     * serialized JSON array of [events] is also attached.
     *
     * @return The populated [Bundle], or `null` on failure or when no custom events remain.
     */
    @JvmStatic
    fun buildParameters(
        eventType: RemoteServiceWrapper.EventType,
        applicationId: String,
        events: List<AppEvent>
    ): Bundle? {
        if (CrashShieldHandler.isObjectCrashing(EventBundleBuilder::class.java)) return null
        try {
            val parameters = Bundle()
            parameters.putString("event", eventType.toString())
            parameters.putString("app_id", applicationId)

            if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
                val jsonArray = serializeCustomEvents(applicationId, events)
                // A null array throws here and is caught below, so both a failure and an empty
                // result give null rather than a bundle with no custom events.
                if (jsonArray!!.length() == 0) return null
                parameters.putString("custom_events", jsonArray.toString())
            }
            return parameters
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, EventBundleBuilder::class.java)
            return null
        }
    }

    // ── Internal helpers ─────────────────────────────────────────────────────

    private fun serializeCustomEvents(
        applicationId: String,
        events: List<AppEvent>
    ): JSONArray? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        try {
            val result = JSONArray()
            // processEvents works on a mutable copy, so the caller's list is not handed to it.
            val eventsArr = events.toMutableList()
            EventDeactivationManager.processEvents(eventsArr)

            // Falls back to false on any failure, which drops every event with isImplicit true.
            val supportsImplicitLogging = if (CrashShieldHandler.isObjectCrashing(this)) false else {
                try {
                    val settings = FetchedAppSettingsManager.queryAppSettings(applicationId, false)
                    settings != null && settings.supportsImplicitLogging()
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, this)
                    false
                }
            }

            for (event in eventsArr) {
                // Events with an invalid checksum are logged and skipped rather than failing the whole batch.
                if (!event.isChecksumValid) {
                    Utility.logd(TAG, "Event with invalid checksum: $event")
                    continue
                }
                if (!event.isImplicit || (event.isImplicit && supportsImplicitLogging)) {
                    result.put(event.jsonObject)
                }
            }
            return result
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
            return null
        }
    }
}
