package app.media;

/** Device details for the session's events. */
public final class MetadataWrapper {
    public final EntityMetadata metadata;

    public MetadataWrapper(EntityMetadata metadata) {
        this.metadata = metadata;
    }
}
