package com.uxcam.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import app.media.SessionSender;

/** The service the app's manifest declares for the recording's uploads: each start sends the pending sessions. */
public final class HttpPostService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            new SessionSender(this).send();
            stopSelf(startId);
        }, "HttpPostService").start();
        return START_NOT_STICKY;
    }
}
