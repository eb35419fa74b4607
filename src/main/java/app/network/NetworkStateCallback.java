/*
 * Adapts platform network callbacks to NetworkMonitor: capability changes publish a connected
 * event tagged with the network's string id, and losses publish type 3 with no id.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
   final NetworkMonitor monitor;
   NetworkStateCallback(final NetworkMonitor m) {
      monitor = m;
   }
   @Override
   public final void onCapabilitiesChanged(final Network network, final NetworkCapabilities networkCapabilities) {
      super.onCapabilitiesChanged(network, networkCapabilities);
      String id = network.toString();
      final NetworkMonitor m = monitor;
      // Skip repeated reports for the network that is already connected
      boolean change = !m.state.isConnected() || !id.equals(m.state.getNetworkId());
      if (change) {
         if (networkCapabilities.hasCapability(11)) {
            m.publishState(new NetworkEvent(2, id));
         } else {
            m.publishState(new NetworkEvent(2, id));
         }
      }
   }
   @Override
   public final void onLost(final Network network) {
      super.onLost(network);
      NetworkEvent evt = new NetworkEvent(3, null);
      monitor.publishState(evt);
   }
}
