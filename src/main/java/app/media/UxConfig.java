package app.media;

import java.util.TreeSet;
import org.json.JSONArray;
import org.json.JSONObject;

/** The recording settings the server's verification reply sets for this session. */
public final class UxConfig {
    public static String sessionPrefix;
    public static boolean offlineMode;
    public static int dataWriteFrequency;
    public static boolean videoRecordingEnabled;
    public static boolean sessionLimitReached;
    public static boolean screenActionEnabled;
    public static boolean encryptionEnabled;
    public static int[] eventLimits;
    public static int[] anrSettings;
    public static String deviceUrl;
    public static String sessionUrl;
    public static String miscUrl;
    public static boolean skipAppIcon;
    public static JSONObject s3Config;
    public static JSONArray sessionDataFilters;
    public static JSONArray filters;
    public static int mobileDataLimit;
    public static boolean mobileDataDataOnly;
    public static boolean ignoreMobileDataLimitForData;
    public static TreeSet<String> ignoredActivities = new TreeSet<>();
    public static String serverSessionId;
    public static boolean recordAppLog;
    public static boolean bundleFiles;
    public static int logLevel;
    /** Set when recording is turned off for good; the low-memory cleanup then resumes nothing. */
    public static boolean disabled;
}
