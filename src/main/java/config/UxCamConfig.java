package config;

import java.util.ArrayList;
import java.util.List;
import occlusions.ScreenOcclusion;

/** How recording starts: the app key and the recording options the app sets. */
public final class UxCamConfig {
    public String appKey;
    public boolean automaticScreenNameTagging = true;
    public int multiSessionRecord = 1;
    public boolean crashHandling = true;
    /** Null leaves the screenshot setting as it is. */
    public Boolean honorFlagSecure;
    public String environment;
    public boolean enableIntegrationLogging;
    public boolean improvedScreenCapture;
    public List<ScreenOcclusion> occlusions = new ArrayList<>();
}
