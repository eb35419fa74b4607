/* Stand-in for an obfuscated Sentry SDK type (the scope callback) that no served Sentry version names so: only the member this code implements. */
package io.sentry;

/** A callback run with the current scope. */
public interface V0_2 {
    void c(N_2 scope);
}
