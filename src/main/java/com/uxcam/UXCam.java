package com.uxcam;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import app.media.AppContainer;
import app.media.RecordingUtils;
import app.media.UXCamStarter;
import appcontext.ContextHolder;
import context.AppContext;
import java.io.File;
import java.lang.ref.WeakReference;
import org.json.JSONArray;
import org.json.JSONException;

/** What the host app calls to start recording. */
public final class UXCam {
    /**
     * Starts recording with the app key, from the given activity. When a precondition fails (the
     * upload service is not declared, no key, missing permissions, too little storage) nothing
     * starts. Recording begins only after the server has verified the key.
     */
    public static void startWithKey(Activity activity, String appKey) {
        AppContext.application = activity.getApplication();
        AppContext.currentActivity = new WeakReference<>(activity);
        UXCamStarter starter = AppContainer.getInstance().getSessionManager();
        AppContainer.getInstance().getPrefs().setAppKeyOverride(appKey);
        try {
            starter.checkPreconditions(activity.getApplication());
        } catch (Exception e) {
            Log.w("Recording", e.getMessage());
            return;
        }
        starter.startWithKey(activity, appKey);
        // then the key is verified with the server; recording starts only once it succeeds
        try {
            starter.verifySession(appKey);
        } catch (Exception e) {
            Log.w("Recording", "verification not started", e);
        }
    }

    /** The recorded sessions waiting on the device for upload. */
    public static int pendingUploads() {
        String[] sessions = new File(RecordingUtils.getRootUrl(true)).list();
        return sessions == null ? 0 : sessions.length;
    }

    /**
     * Occludes the given screen rects, each [left, top, right, bottom], by adding them to the
     * capture snapshot's rects, as the WebView rect query does.
     */
    public static void occludeRectsOnNextFrame(JSONArray rects) throws JSONException {
        for (int i = 0; i < rects.length(); i++) {
            JSONArray r = rects.getJSONArray(i);
            ContextHolder.getInstance().getConfigSnapshot().rects.add(new Rect(r.getInt(0), r.getInt(1), r.getInt(2), r.getInt(3)));
        }
    }
}
