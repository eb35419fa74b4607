/*
 * sendSessionEvent posts a NetworkReachabilityEvent to the shared state machine. The event carries
 * the current connectivity flag from NetworkConnectionChecker.
 */
package app.voice;

import app.diagnostics.NetworkConnectionChecker;

public final class SessionTracker implements NetworkConnectionChecker.NetworkStateListener {
    
    public static void sendSessionEvent() {
        StateMachine.getInstance().postEvent(new NetworkReachabilityEvent(NetworkConnectionChecker.getInstance().isConnected()));
    }
}
