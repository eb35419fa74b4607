/*
 * Checks that NetworkMonitor puts one ConnectivityManager callback in place per registration and
 * passes its listeners only changes of state. It also checks that three silent seconds after
 * registering produce an event, and that unregistering removes the callback.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {
    @Test
    public void listenersSeeOnlyTransitionsAndNoReportWithinThreeSecondsCountsAsLost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        List<Integer> seen = new ArrayList<>();
        NetworkListener listener = event -> seen.add(event.getType());
        NetworkMonitor monitor = NetworkMonitor.getInstance();
        // the voice engine that the app's start runs has a callback of its own
        java.util.Set<ConnectivityManager.NetworkCallback> others = new java.util.HashSet<>(shadowOf(connectivity).getNetworkCallbacks());
        monitor.register(activity, listener);
        java.util.Set<ConnectivityManager.NetworkCallback> callbacks = new java.util.HashSet<>(shadowOf(connectivity).getNetworkCallbacks());
        // Removing the callbacks present before registering leaves the monitor's own one.
        callbacks.removeAll(others);
        ConnectivityManager.NetworkCallback callback = callbacks.iterator().next();
        // Three seconds pass without a report, so the first event is delivered before any network
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Network wifi = ShadowNetwork.newInstance(1);
        callback.onCapabilitiesChanged(wifi, ShadowNetworkCapabilities.newInstance());
        // a move to another connected network is not delivered, its loss is
        callback.onCapabilitiesChanged(ShadowNetwork.newInstance(2), ShadowNetworkCapabilities.newInstance());
        callback.onLost(wifi);
        // The event after the wait and the final loss have the same type; the wifi report in
        // between delivers the 2.
        assertEquals(List.of(3, 2, 3), seen);

        monitor.unregister(activity, listener);
        assertTrue(!shadowOf(connectivity).getNetworkCallbacks().contains(callback));
        // registered again, the first connected report only sets the state
        monitor.register(activity, listener);
        // The new registration has a new callback, found the same way.
        callbacks = new java.util.HashSet<>(shadowOf(connectivity).getNetworkCallbacks());
        callbacks.removeAll(others);
        callbacks.iterator().next().onCapabilitiesChanged(wifi, ShadowNetworkCapabilities.newInstance());
        // No time passes on the main looper after this registration, so the three-second wait adds
        // no event either.
        assertEquals(3, seen.size());
        assertTrue(monitor.getState().isConnected());
    }
}
