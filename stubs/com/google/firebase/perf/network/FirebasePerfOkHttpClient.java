/* Stand-in for Firebase Performance Monitoring's OkHttp timing wrapper, which Maven cannot resolve here: only the member this code calls. */
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

/** Stand-in for the performance-tracing wrapper of OkHttp calls: enqueues the call untraced. */
public final class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
