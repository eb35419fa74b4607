package app.events2

import V1.e_2
import V1.i_2
import com.facebook.FacebookSdk
import k2.Q_2

object EventGate {
    private val purchaseEvents = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe"
    )

    /**
     * Whether event and data usage isn't limited, [Q_2.F] is false and
     * [AppEvent.isEventReportingEnabled] holds.
     */
    @JvmStatic
    val isEnabled: Boolean
        get() {
            // When p2.a_2.c reports this class, the gate stays closed without querying the SDK.
            if (p2.a_2.c(EventGate::class.java)) return false
            try {
                return !FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) &&
                    !Q_2.F() &&
                    AppEvent.isEventReportingEnabled()
            } catch (t: Throwable) {
                // Any failure is handed to p2.a_2.b and treated as disabled.
                p2.a_2.b(EventGate::class.java, t)
                return false
            }
        }

    /**
     * Hands [event] for [applicationId] to the SDK executor.
     *
     * Events for which [e_2.f] is true are only sent when their name is in [purchaseEvents];
     * all other events are always sent.
     */
    @JvmStatic
    fun sendEvent(applicationId: String, event: e_2) {
        if (p2.a_2.c(EventGate::class.java)) return
        try {
            // Stays false if the check is skipped or throws, so the event is then dropped.
            var shouldLog = false
            if (!p2.a_2.c(this)) {
                try {
                    val isPurchase = event.f() && purchaseEvents.contains(event.d())
                    // For example, an f() event named "Subscribe" is sent, while one named
                    // "AddToCart" is dropped.
                    shouldLog = !event.f() || isPurchase
                } catch (t: Throwable) {
                    p2.a_2.b(this, t)
                }
            }
            if (shouldLog) {
                FacebookSdk.getExecutor().execute(i_2(1, applicationId, event))
            }
        } catch (t: Throwable) {
            p2.a_2.b(EventGate::class.java, t)
        }
    }
}
