package com.uxcam.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service the app's manifest declares for the recording's uploads. */
public final class HttpPostService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
