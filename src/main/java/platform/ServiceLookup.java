package platform;

import android.content.Context;

/** Looks up the platform services that the network monitor uses. */
public final class ServiceLookup {
    public static Object getConnectivityService(Context context) {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
