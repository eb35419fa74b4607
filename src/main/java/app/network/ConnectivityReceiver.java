package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import platform.ServiceLookup;

/**
 * The connectivity broadcast's receiver on platforms without network callbacks: publishes the
 * active network as connected (its type name as id), or the network as lost when there is none.
 */
final class ConnectivityReceiver extends BroadcastReceiver {
    final NetworkMonitor monitor;

    ConnectivityReceiver(final NetworkMonitor m) {
        monitor = m;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        NetworkInfo info = ((ConnectivityManager) ServiceLookup.getConnectivityService(context)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            monitor.publishState(new NetworkEvent(2, info.getTypeName()));
        } else {
            monitor.publishState(new NetworkEvent(3, null));
        }
    }
}
