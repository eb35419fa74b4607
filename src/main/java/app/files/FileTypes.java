package app.files;

/**
 * File name extensions of recorded media (the session's video files).
 */
public final class FileTypes {
    public static final String[] extensions = {".mp4"};
}
