// Stand-in for Firebase Performance Monitoring's URL instrumentation (not on Maven Central as a
// plain jar): the connection is returned as it is, without timing it.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    public static Object instrument(URLConnection connection) {
        return connection;
    }
}
