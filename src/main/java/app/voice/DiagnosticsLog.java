package app.voice;

import com.google.android.gms.measurement.internal.zzge;

/**
 * Provides functions to identify subsystems.
 */
public final class DiagnosticsLog {

    /**
     * Determines in which subsystem the specified logging event occurred.
     *
     * @param subsystem The subsystem code.
     * @return The subsystem
     */
    public static String getSubsystemName(int subsystem) {
        // Only codes 1 through 7 are valid. Any other code reaches `throw null`, which throws
        // NullPointerException.
        switch (subsystem) {
            case 1:
                return "ANALYTICS";
            case 2:
                return "ASR";
            case 3:
                return "INIT";
            case 4:
                return "NLU";
            case 5:
                return "PLATFORM";
            case 6:
                return "TTS";
            case 7:
                return "UI";
            default:
                throw null;
        }
    }

    public static void logDebug(zzge provider, String message) {
        provider.zzaA().zzk().zza(message);
    }
}
