/*
 * Immutable network state made of a type code (2 means connected, 1 is the no-argument default)
 * and an optional network id.
 */
package app.network;

public final class NetworkEvent {
   private final String networkId;
   private final int type;
   public NetworkEvent(final int type, final String networkId) {
      this.type = type;
      this.networkId = networkId;
   }
   public NetworkEvent() {
      this(1, null);
   }
   public final String getNetworkId() {
      return networkId;
   }
   public final int getType() {
      return type;
   }
   public final boolean isConnected() {
      return type == 2;
   }
}
