/* Stand-in for an obfuscated Sentry SDK type (the scope) that no served Sentry version names so: only the member this code calls. */
package io.sentry;

/** The scope: runs a callback with its transaction. */
public interface N_2 {
    void C(e2_2 callback);
}
