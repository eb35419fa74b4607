/*
 * Groups unrelated callbacks behind one class. fromBundle builds a session result from entity
 * attributes. onCompleted enables the feature toggle when the check reports true. apply maps
 * values through a piecewise curve that mirrors negative inputs.
 */
package app.misc;

import android.os.Bundle;

import app.channel.handlers.ConfigModule;
import app.channel.handlers.Sizes;

import features.FeatureToggle;

import com.facebook.internal.FeatureManager;

import session.EntityAttributes;
import session.SessionResult;

public final class SrgbEncoderTask implements NetworkHolder, FeatureManager.Callback, SessionResult.ResultCallback, ConfigModule.ValueApi.Callback, ConfigModule.Extension.ExtensionListener {
    public final int kind;

    public SrgbEncoderTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void reply(Object message)
    {
        switch (kind) {
            case 3:
                return;
            default:
                {
                    int count = Sizes.Defaults.count;
                    return;
                }
        }
    }

    @Override
    public final SessionResult fromBundle(Bundle bundle) {
        return EntityAttributes.fromBundle(bundle);
    }

    @Override
    public final double apply(double value) {
        // E.g. 0.5: 0.94787*0.5+0.05213=0.52607, and raising that to 2.4 gives about 0.214; 0.02
        // is below the threshold and gives 0.02*0.0774 ≈ 0.00155, while -0.5 gives -0.214.
        double magnitude = value < 0.0 ? -value : value;
        // Power segment above 0.04045, linear segment below it; the sign is restored at the end.
        return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                : magnitude * 0.07739938080495357, value);
    }

    @Override
    public final void onCompleted(boolean enabled)
    {
        if (enabled) {
            FeatureToggle.enable();
        }
    }
}
