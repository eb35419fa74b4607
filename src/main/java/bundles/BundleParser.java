package bundles;

import android.os.Bundle;

import results.SessionResult;

/** Reads a SessionResult out of a Bundle; no Bundle gives no result. */
public final class BundleParser {
    public static SessionResult parse(Bundle bundle) {
        return bundle == null ? null : new SessionResult(new Bundle(bundle));
    }
}
