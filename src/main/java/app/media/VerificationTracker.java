package app.media;

/** Options of the verification request. */
public final class VerificationTracker {
}
