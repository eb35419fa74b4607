/*
 * Implements several module callbacks in one object. A feature-manager completion enables the
 * feature toggles on success, session results are parsed from a Bundle, interceptor creation
 * returns a single default module spec, and protocol replies are accepted. Two static helpers map
 * numeric codes to names.
 */
package app.voice;

import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

import modules.InterceptorProvider;
import modules.ModuleSpec;
import modules.DefaultModuleSpec;
import app.channel.handlers.ConfigModule;
import app.channel.handlers.ProtocolInfo;
import com.facebook.internal.FeatureManager;
import bundles.BundleParser;
import results.SessionResult;
import features.FeatureToggles;

public final class VoiceCallbackHandler implements FeatureManager.Callback, SessionResult.ResultCallback, InterceptorProvider, ConfigModule.ProtocolApi.Reply {

    /**
     * Only codes 1 to 6 have names; for example, 5 gives "VOICE_ASSIST" and 6 gives "NONE".
     */
    public static String sourceName(int switchCase) {
        switch (switchCase) {

            case 1:
                return "TRIGGER";
            case 2:
                return "SURFACE";
            case 3:
                return "HELP_TRIGGER";
            case 4:
                return "HELP_SURFACE";
            case 6:
                return "NONE";
            case 5:
                return "VOICE_ASSIST";
            default:
                throw null;
        }
    }

    /**
     * Unknown codes return the four-letter string "null", not a null reference.
     */
    public static String intentResultName(int switchCase) {
        switch (switchCase) {

            case 1:
                return "INTENT_UNRECOGNIZED";
            case 2:
                return "INTENT_COMPLETED";
            case 3:
                return "INTENT_PARTIAL";
            case 4:
                return "INTENT_ERROR";
            default:
                return "null";
        }
    }

    @Override
    public final void onCompleted(boolean flag) {

        // A false result leaves the feature toggles as they are.
        if (flag) {

            FeatureToggles.enable();
        }
    }

    @Override
    public final SessionResult fromBundle(Bundle bundle) {
        return BundleParser.parse(bundle);
    }

    @Override
    public final void onReply(Object obj) {

        Void v = (Void) obj;

        // Reads the static field; the value is not used
        int version = ProtocolInfo.Constants.value;
    }

    @Override
    public final ModuleSpec[] createInterceptors(Uri uri, Map map) {
        // The uri and map are not used; each call builds a new array.
        return this.createHandlers();
    }

    public ModuleSpec[] createHandlers() {
        return new ModuleSpec[]{new DefaultModuleSpec()};
    }
}
