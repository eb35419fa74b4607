/*
 * Keeps one process-wide view of connectivity and sends changes to registered listeners. The first
 * register call installs a platform network callback above API 23, with a three-second timeout
 * that reports loss if nothing arrives, or a connectivity broadcast receiver on older platforms.
 * Both sources feed publishState, which updates state and notifies a copy of the listener set.
 * Removing the last listener tears the source down and resets state and the initial flag, so the
 * next register starts fresh.
 */
package app.network;

import platform.ServiceLookup;

import tasks.DeferredTask;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

public final class NetworkMonitor {
   /**
    * Created lazily by getInstance with double-checked locking on the class.
    */
   private static NetworkMonitor instance;
   /**
    * Guarded by its own monitor; publishState iterates over a copy so that the set can change
    * while listeners run.
    */
   private final HashSet<NetworkListener> listeners = new HashSet<>();
   private ConnectivityManager.NetworkCallback networkCallback = null;
   private BroadcastReceiver receiver = null;
   NetworkEvent state = new NetworkEvent();
   /**
    * True until the first event after a start is published; unregister sets it back after
    * teardown.
    */
   private boolean initial = true;
   private Handler handler = null;
   private NetworkMonitor(){
   }
   // Reports the network as lost if no state has arrived yet
   public static void onTimeout(NetworkMonitor obj) {
      // Type 3 is the same lost state that NetworkStateCallback.onLost publishes.
      if (obj.state.getType() == 1) {
         NetworkEvent device = new NetworkEvent(3, null);
         obj.publishState(device);
      }
      obj.handler = null;
   }
   final void publishState(final NetworkEvent event) {
      NetworkEvent state = this.state;
      this.state = event;
      // The first connected report only sets the state and is not delivered
      if (initial) {
         initial = false;
         if (event.getType() == 2) {
            return;
         }
      }
      // Connected-to-connected changes, such as switching networks, update state but are not
      // delivered, so listeners only hear moves into or out of connection; 3 then 2 is delivered,
      // 2 then 2 is not.
      if (state.isConnected() && event.isConnected()) {
         return;
      }
      HashSet<NetworkListener> listeners;
      // Copy under the lock and notify outside it, so other threads are not blocked while
      // listeners run and a listener can change the set without disturbing this loop.
      synchronized (this.listeners) {
         listeners = new HashSet<>(this.listeners);
      }
      for (NetworkListener l : listeners) {
         l.onNetworkChanged(event);
      }
   }
   public static NetworkMonitor getInstance() {
      NetworkMonitor instance = NetworkMonitor.instance;
      if (instance != null) {
         return instance;
      } else {
         synchronized (NetworkMonitor.class) {
            instance = NetworkMonitor.instance;
            if (instance != null) {
               return instance;
            } else {
               instance = new NetworkMonitor();
               NetworkMonitor.instance = instance;
               return instance;
            }
         }
      }
   }
   public final void register(final Activity activity, final NetworkListener listener) {
      // The listener is always added, but only the first call while no source is installed sets
      // one up.
      synchronized (listeners) { listeners.add(listener); }
      if (Build.VERSION.SDK_INT > 23) {
         if (networkCallback != null) {
            return;
         }
         NetworkRequest networkRequest =
                 new NetworkRequest.Builder().addCapability(12).addTransportType(1).addTransportType(0).build();
         ConnectivityManager cm = (ConnectivityManager) ServiceLookup.getConnectivityService(activity);
         NetworkStateCallback networkCallback = new NetworkStateCallback(this);
         handler = new Handler(Looper.getMainLooper());
         // The handler is kept so unregister can cancel this delayed task if monitoring stops
         // within 3000 ms.
         handler.postDelayed(new DeferredTask(this, 4), 3000);
         this.networkCallback = networkCallback;
         cm.registerNetworkCallback(networkRequest, networkCallback);
         return;
      } else if (receiver != null) {
         return;
      }
      // Older platforms use the connectivity broadcast instead
      receiver = new ConnectivityReceiver(this);
      IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
      activity.registerReceiver(receiver, filter);
   }
   public final NetworkEvent getState() {
      return state;
   }
   public final void unregister(final Activity activity, final NetworkListener listener) {
      synchronized (listeners) { listeners.remove(listener); }
      // Teardown happens only once no listener remains; the early returns below skip resetting
      // initial when no source was installed.
      if (listeners.isEmpty()) {
         if (Build.VERSION.SDK_INT > 23) {
            if (networkCallback == null) {
               return;
            }
            ((ConnectivityManager) ServiceLookup.getConnectivityService(activity)).unregisterNetworkCallback(networkCallback);
            // Back to the default type 1, so after re-registration a new timeout can again report
            // loss.
            state = new NetworkEvent();
            networkCallback = null;
            if (handler != null) {
               // Cancels the pending timeout so it cannot publish into a stopped monitor.
               handler.removeCallbacksAndMessages(null);
               handler = null;
            }
         } else {
            if (receiver == null) {
               return;
            }
            activity.unregisterReceiver(receiver);
            state = new NetworkEvent();
            receiver = null;
         }
         initial = true;
      }
   }
}
