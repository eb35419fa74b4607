package app.events2

import com.facebook.appevents.AppEvent
import com.facebook.FacebookSdk
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object EventGate {
    private val purchaseEvents = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe"
    )

    /**
     * Whether event and data usage isn't limited, [Utility.isDataProcessingRestricted] is false and
     * [RemoteServiceWrapper.isServiceAvailable] holds.
     */
    @JvmStatic
    val isEnabled: Boolean
        get() {
            // When isObjectCrashing reports this class, the gate stays closed without querying the SDK.
            if (CrashShieldHandler.isObjectCrashing(EventGate::class.java)) return false
            try {
                return !FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) &&
                    !Utility.isDataProcessingRestricted &&
                    RemoteServiceWrapper.isServiceAvailable()
            } catch (t: Throwable) {
                // Any failure is handed to handleThrowable and treated as disabled.
                CrashShieldHandler.handleThrowable(t, EventGate::class.java)
                return false
            }
        }

    /**
     * Hands [event] for [applicationId] to the SDK executor.
     *
     * Implicit events are only sent when their name is in [purchaseEvents];
     * all other events are always sent.
     */
    @JvmStatic
    fun sendEvent(applicationId: String, event: AppEvent) {
        if (CrashShieldHandler.isObjectCrashing(EventGate::class.java)) return
        try {
            // Stays false if the check is skipped or throws, so the event is then dropped.
            var shouldLog = false
            if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    val isPurchase = event.isImplicit && purchaseEvents.contains(event.name)
                    // For example, an implicit event named "Subscribe" is sent, while one named
                    // "AddToCart" is dropped.
                    shouldLog = !event.isImplicit || isPurchase
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, this)
                }
            }
            if (shouldLog) {
                FacebookSdk.getExecutor().execute { RemoteServiceWrapper.sendCustomEvents(applicationId, listOf(event)) }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, EventGate::class.java)
        }
    }
}
