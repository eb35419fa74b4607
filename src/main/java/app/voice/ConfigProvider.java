/*
 * Contract for any source that supplies the current session configuration as a SessionSnapshot.
 */
package app.voice;

public interface ConfigProvider {
    SessionSnapshot getConfig();
}
