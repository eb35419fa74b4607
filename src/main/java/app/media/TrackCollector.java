package app.media;

/** Adds visited screens to the track state. */
public final class TrackCollector {
    public final TrackState state;

    public TrackCollector(TrackState state) {
        this.state = state;
    }
}
