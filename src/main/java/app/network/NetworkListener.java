/*
 * Receives each network state change that NetworkMonitor publishes to its listeners.
 */
package app.network;

@FunctionalInterface
public interface NetworkListener {
   void onNetworkChanged(final NetworkEvent event);
}
