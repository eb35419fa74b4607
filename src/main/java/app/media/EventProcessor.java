package app.media;

/** Builds the session's event JSON from the recording settings and device details. */
public final class EventProcessor {
    public final RecordingUtils settings;
    public final MetadataWrapper metadata;

    public EventProcessor(RecordingUtils settings, MetadataWrapper metadata) {
        this.settings = settings;
        this.metadata = metadata;
    }
}
