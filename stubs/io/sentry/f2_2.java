/* Stand-in for an obfuscated Sentry SDK type (a tracer) that no served Sentry version names so. */
package io.sentry;

/** A tracer of a transaction. */
public class f2_2 {
}
