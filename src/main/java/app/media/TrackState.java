package app.media;

/** The screens visited in this session. */
public final class TrackState {
}
