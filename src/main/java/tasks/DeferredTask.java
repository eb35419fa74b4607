package tasks;

import app.network.NetworkMonitor;

/**
 * Posted by NetworkMonitor.register: when it runs, a monitor that has had no network report yet
 * reports the network as lost. The int only tells the kinds apart.
 */
public final class DeferredTask implements Runnable {
    public final NetworkMonitor monitor;

    public DeferredTask(NetworkMonitor monitor, int kind) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        NetworkMonitor.onTimeout(monitor);
    }
}
