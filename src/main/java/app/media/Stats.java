package app.media;

/** Activity counts the process lifecycle handler keeps. */
public final class Stats {
}
