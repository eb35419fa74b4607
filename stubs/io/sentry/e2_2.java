/* Stand-in for an obfuscated Sentry SDK lambda (run with a scope's transaction) that no served Sentry version names so. */
package io.sentry;

/** What the transaction callback captured: the tracer it concerns and the scope. */
public final class e2_2 {
    public final f2_2 tracer;
    public final N_2 scope;

    public e2_2(f2_2 tracer, N_2 scope) {
        this.tracer = tracer;
        this.scope = scope;
    }
}
