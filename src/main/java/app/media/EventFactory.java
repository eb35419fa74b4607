/*
 * Builds one LogEvent snapshot from the current device, app and session state. createEvent gathers
 * a timestamp, a device id, a timeline value, the current screen name and the server session id.
 * On first use it creates the shared AppContainer and SessionStore if they are absent. It then
 * picks the previous session id from the stored ids and combines everything with the caller's
 * parameters into one event.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import appcontext.ContextHolder;
import device.DeviceIds;
import kotlin.jvm.internal.Intrinsics;
import registry.SdkRegistry;
import bootstrap.Bootstrapper;
import context.AppContext;

public final class EventFactory {

    public final Context context;

    public EventFactory(Context context) {
        this.context = context;
    }

    public final LogEvent createEvent(String tag, String logLevel, HashMap map) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Locale.US keeps the digits and separators of the timestamp the same whatever the device
        // locale is set to.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        Context context = this.context;
        String uniqueId = DeviceIds.generateUniqueId(context);
        float timeline = AppContext.getTimeline(SessionManager.DEFAULT_TIMEOUT);
        // Builds the shared container on first use; the context holder and the registry are
        // created beforehand when missing, because the container is built from both.
        if (AppContainer.instance == null) {
            if (ContextHolder.getInstance() == null) {
                ContextHolder.setInstance(new ContextHolder());
            }
            ContextHolder holder = ContextHolder.getInstance();
            Intrinsics.checkNotNull(holder);
            if (SdkRegistry.getInstance() == null) {
                // Initialization is expected to fill the registry; the checkNotNull that follows
                // throws if it is still null.
                Bootstrapper.initialize();
            }
            SdkRegistry registry = SdkRegistry.getInstance();
            Intrinsics.checkNotNull(registry);
            AppContainer.instance = new AppContainer(holder, registry);
        }
        AppContainer container = AppContainer.instance;
        Intrinsics.checkNotNull(container);
        String screenName = container.getClockProvider().getScreenName();
        // A missing screen name or session id becomes an empty string, so neither event field is
        // null.
        String screen = screenName == null ? "" : screenName;
        String currentSessionId = UxConfig.serverSessionId;
        String sessionId = currentSessionId == null ? "" : currentSessionId;
        // The store is backed by a private shared-preferences file and is created only once, then
        // reused by later calls.
        if (SessionStore.instance == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE);
            SessionStore.instance = new SessionStore(sharedPreferences);
        }
        SessionStore store = SessionStore.instance;
        String lookupId = UxConfig.serverSessionId;
        int i = 0;
        int index = store.sessionIds.length - 1;
        String lastSessionId;
        if (lookupId != null) {
            // the id stored just before the current session, or the latest one if it is not stored
            boolean found = false;
            String[] ids;
            // The scan never stops early, so when an id appears twice the last match wins. For
            // example, with ids {a, b, c} and lookup c, index becomes 2 and then 1, giving b; with
            // lookup x, index stays at 2, giving c.
            while (true) {
                ids = store.sessionIds;
                if (i >= ids.length) {
                    break;
                }
                if (ids[i].equals(lookupId)) {
                    found = true;
                    index = i;
                }
                i++;
            }
            if (found) {
                index--;
            }
            // With no stored id before the current one the index is -1 and the last session id
            // becomes "".
            lastSessionId = index >= 0 ? ids[index] : "";
        } else {
            // When there is no current session id, the most recent stored id is used.
            lastSessionId = store.sessionIds[index];
        }
        // The parameters are copied into a new JSONObject; a null map gives an empty object.
        JSONObject params = map != null ? new JSONObject(map) : new JSONObject();
        long currentTimeMillis = System.currentTimeMillis();
        String osVersion = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String appVersion = (String) AppContext.getAppVersion(context).first;
        String packageName = context.getPackageName();
        // These checks throw if any value the event needs came back null; the strings only label
        // the error message.
        Intrinsics.checkNotNullExpressionValue(format, "format(Date())");
        Intrinsics.checkNotNullExpressionValue(uniqueId, "generateUniqueId(context)");
        Intrinsics.checkNotNullExpressionValue(lastSessionId, "getLastSessionId(UxConfig.serverSessionId)");
        Intrinsics.checkNotNullExpressionValue(osVersion, "getOSVersion()");
        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
        Intrinsics.checkNotNullExpressionValue(appVersion, "first");
        Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
        LogEvent event = new LogEvent(format, tag, uniqueId, logLevel, timeline, screen, lastSessionId, sessionId, params, currentTimeMillis, osVersion, model, appVersion, packageName);
        return event;
    }
}
