/* Stand-in for the OTP sign-in SDK (a sign-in service, not rebuilt here): only the members this code calls. */
package sdk;

/** The service's remote switches; without the service, the page features are on. */
public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return true;
    }
}
