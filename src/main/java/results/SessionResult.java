package results;

import android.os.Bundle;

/** The result of a session, as a Bundle carries it. */
public final class SessionResult {
    public final Bundle values;

    public SessionResult(Bundle values) {
        this.values = values;
    }

    /** Rebuilds a result from its Bundle. */
    public interface ResultCallback {
        SessionResult fromBundle(Bundle bundle);
    }
}
