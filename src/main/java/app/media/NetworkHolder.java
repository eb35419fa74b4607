/*
 * Carries the HTTP client holder as one constructor dependency.
 */
package app.media;

public final class NetworkHolder {
    public final HttpClientHolder config;

    public NetworkHolder(HttpClientHolder config) {
        this.config = config;
    }
}
