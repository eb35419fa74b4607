/* Stand-in for an obfuscated Sentry session-replay type (a capture strategy) that no served Sentry version names so: only the member this code calls. */
package io.sentry.android.replay.capture;

import io.sentry.N_2;

/** A replay capture strategy; it keeps the last scope it was given. */
public class x_2 {
    public N_2 scope;

    public static void y(x_2 strategy, N_2 scope) {
        strategy.scope = scope;
    }
}
