package app.media;

/** Device details before API 33. */
public final class LegacyMetadata extends EntityMetadata {
}
