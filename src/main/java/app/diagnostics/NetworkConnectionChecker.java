/*
 * Tracks the device's connectivity as a shared NetworkStatus snapshot that startMonitoring builds
 * once and system notifications then refresh. startMonitoring must run first. It stores the
 * context and obtains the ConnectivityManager that queryNetworkStatus reads. It takes an initial
 * snapshot, then registers a default-network callback on API N and later, or a connectivity
 * broadcast receiver on older versions. Each refresh replaces networkStatus under lock and, when a
 * listener has been set, sends a session event through SessionTracker. isConnected reads the same
 * snapshot under that lock.
 */
package app.diagnostics;

import app.voice.NetworkStatus;
import app.voice.SessionTracker;
import app.voice.SlangLogger;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * A singleton utility class to expose phone's connectivity status and details.
 */

public final class NetworkConnectionChecker {

    public interface NetworkStateListener {
    }

    /**
     * Created lazily by getInstance and stays null until its first call.
     */
    public static NetworkConnectionChecker instance = null;
    /**
     * Guards networkStatus: the writes in startMonitoring and both callbacks, and the read in
     * isConnected, all happen while holding it.
     */
    public final Object lock = new Object();
    public Context context;
    /**
     * Null until startMonitoring runs, so isConnected must not be called before it.
     */
    public NetworkStatus networkStatus;
    public ConnectivityManager connectivityManager;
    /**
     * Only checked for null before sending session events; none of its methods are called here.
     */
    public NetworkStateListener listener;
    /**
     * Handler for pre-n devices.
     * This receiver queries android runtime for broadcast intent if network is connected.
     */
    @SuppressWarnings("deprecation")
    public final NetworkChangeReceiver networkReceiver =
            new NetworkChangeReceiver();
    /**
     * Handler for post-n devices.
     * This callback listens on android runtime if network connectivity changes.
     */
    public final NetworkStateCallback networkCallback =
            new NetworkStateCallback();

    /**
     * Method to query the default network status.
     *
     * @return the current network status
     */
    public NetworkStatus queryNetworkStatus() {
        // Any exception, including a null connectivityManager when startMonitoring has not run, is
        // logged and turns into a default NetworkStatus.
        try {
            NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
            // With no active network, type and subtype fall back to -1, which no case matches, so
            // the result is Unknown/Unknown and not connected.
            boolean connected = ni != null && ni.isConnectedOrConnecting();
            int subtype = ni != null ? ni.getSubtype() : -1;
            int type = ni != null ? ni.getType() : -1;
            String networkType;
            switch (type) {
                case ConnectivityManager.TYPE_WIFI:
                    networkType = "WIFI";
                    break;
                case ConnectivityManager.TYPE_WIMAX:
                    networkType = "WIMAX";
                    break;
                case ConnectivityManager.TYPE_ETHERNET:
                    networkType = "Ethernet";
                    break;
                case ConnectivityManager.TYPE_BLUETOOTH:
                    networkType = "Bluetooth";
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    networkType = "Mobile";
                    break;
                default:
                    networkType = "Unknown";
            }
            String networkSubType;
            // Subtypes are grouped into generations; for example, an active mobile LTE connection
            // yields NetworkStatus("Mobile", "4G", true).
            switch (subtype) {
                //2G
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GSM:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkSubType = "2G";
                    break;
                //3G
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    networkSubType = "3G";
                    break;
                //4G
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                case 19: // carrier-aggregated LTE
                    networkSubType = "4G";
                    break;
                //5G
                case TelephonyManager.NETWORK_TYPE_NR:
                    networkSubType = "5G";
                    break;
                // Any subtype not listed, and the -1 used when there is no active network, maps to
                // Unknown.
                default:
                    networkSubType = "Unknown";
                    break;
            }
            return new NetworkStatus(networkType, networkSubType, connected);
        } catch (Exception e) {
            SlangLogger.logError("NetworkConnectionChecker", e.getLocalizedMessage(), e);
        }
        return new NetworkStatus();
    }

    /**
     * Lazily creates the shared instance on first call and returns that same object on later
     * calls.
     */
    public static NetworkConnectionChecker getInstance() {
        if (null == instance) {
            instance = new NetworkConnectionChecker();
        }
        return instance;
    }

    public boolean isConnected() {
        // Holding the lock makes the latest snapshot written by a callback visible to the calling
        // thread.
        synchronized (lock) {
            return networkStatus.connected;
        }
    }

    public void startMonitoring(Application context) {
        this.context = context;
        // connectivityManager must be assigned before the initial query below, which reads it.
        connectivityManager =
                (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first snapshot is taken before any registration, so isConnected has a value before
        // the first notification arrives.
        synchronized (lock) {
            networkStatus = queryNetworkStatus();
        }
        // API N and later get default-network callbacks; older versions fall back to the
        // CONNECTIVITY_ACTION broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            this.context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * A non-null value here is what turns on a session event for each connectivity change.
     */
    public void setListener(SessionTracker listener) {
        this.listener = listener;
    }

    /**
     * A Receiver implementation to listen on intents for network connectivity change on
     * api 23 and older devices where Network Connectivity callback is unsupported
     */
    @SuppressWarnings("deprecation")
    private final class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Re-queries the active network instead of reading the intent extras, so the snapshot
            // always comes from queryNetworkStatus.
            synchronized (lock) {
                networkStatus = queryNetworkStatus();
                if (listener != null) {
                    SessionTracker.sendSessionEvent();
                }
            }
        }
    }

    /**
     * A Callback implementation to listen on connectivity changes for api > 23 devices
     */
    private final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(Network network) {
            synchronized (lock) {
                networkStatus = queryNetworkStatus();
                SlangLogger.logDebug("NetworkConnectionChecker", "Network is " + (networkStatus.connected ? "Available" : "Not-Available"));
                if (listener != null) {
                    SessionTracker.sendSessionEvent();
                }
            }
        }

        @Override
        public void onLost(Network network) {
            // Re-queries instead of assuming disconnection; if another network is already active
            // when this one is lost, connected reflects that network.
            synchronized (lock) {
                networkStatus = queryNetworkStatus();
                SlangLogger.logDebug("NetworkConnectionChecker", "Network is " + (networkStatus.connected ? "Available" : "Not-Available"));
                if (listener != null) {
                    SessionTracker.sendSessionEvent();
                }
            }
        }
    }
}
