package app.media;

/** Uploads the session files under the configured app key. */
public final class Uploader {
    public final ConfigHolder config;

    public Uploader(ConfigHolder config) {
        this.config = config;
    }
}
