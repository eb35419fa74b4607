package session;

import android.os.Bundle;

/** A result saved in a Bundle, and restored from it. */
public class SessionResult {
    public final Bundle values;

    protected SessionResult(Bundle values) {
        this.values = new Bundle(values);
    }

    /** Restores a result from the Bundle it was saved in. */
    public interface ResultCallback {
        SessionResult fromBundle(Bundle bundle);
    }
}
