package bridge;

/** The messages of the host-API bridge channels. */
public final class BridgeMessages {
    /** The app's side of the bridge channels: one method per channel. */
    public interface HostApi {
        Object message(Object argument);

        Object request(Object argument);

        Object query();

        void call();
    }
}
