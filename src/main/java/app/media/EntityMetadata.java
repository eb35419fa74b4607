package app.media;

/** Reads device details in the way the running API level allows. */
public abstract class EntityMetadata {
}
