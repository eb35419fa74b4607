package app.model;

/** A composable node hidden from recording. */
public final class OccludeNode {
}
