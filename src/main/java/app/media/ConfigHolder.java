/*
 * Holds the one recording configuration in force, which both getters return; a caller keeping the
 * old reference will not see a later replacement.
 */
package app.media;

import config.UxCamConfig;

/** The recording configuration in force. */
public final class ConfigHolder {
    private UxCamConfig config = new UxCamConfig();

    public UxCamConfig getUXConfig() {
        return config;
    }

    public UxCamConfig config() {
        return config;
    }

    public void setAppKeyOverride(String appKey) {
        config.appKey = appKey;
    }

    /**
     * The holder swaps in the new object, so an app key set earlier through setAppKeyOverride is
     * not carried over.
     */
    public void applyStartupConfig(UxCamConfig startupConfig) {
        config = startupConfig;
    }
}
