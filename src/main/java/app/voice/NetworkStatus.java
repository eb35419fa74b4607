package app.voice;

/**
 * The device's default network as NetworkConnectionChecker last read it. The no-argument form,
 * used when that read fails, has no type and counts as not connected.
 */
public final class NetworkStatus {
    public String type;
    public String subType;
    public boolean connected;

    public NetworkStatus() {
    }

    public NetworkStatus(String type, String subType, boolean connected) {
        this.type = type;
        this.subType = subType;
        this.connected = connected;
    }
}
