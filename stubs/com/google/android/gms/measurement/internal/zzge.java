// Stand-in: the measurement service of Google Play services (play-services-measurement-impl),
// which no registry here serves. Only the logging chain that DiagnosticsLog calls is kept; the
// message goes to the Android log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzge {
    public zzge zzaA() {
        return this;
    }

    public zzge zzk() {
        return this;
    }

    public void zza(String message) {
        Log.d("FA", message);
    }
}
