package app.support;

/** Where content is laid out. */
public final class Placement {
}
