/*
 * Wraps a single owner whose type must match the callback used. reply sends the owner a null
 * extension reply. onTypefaceLoaded stores a loaded typeface as the owner's primary typeface.
 * handle queries the host API bridge with only the sink, and apply evaluates a gamma curve from
 * the owner's parameters.
 */
package app.misc;

import android.graphics.Typeface;

import app.channel.handlers.ConfigModule;
import app.messaging.display.FontLoader;

import bridge.BridgeMessages;
import bridge.HostApiBridge;

import app.tooltip.TooltipOptions;

import writers.WriterRegistry;

public final class TypefaceApplier implements NetworkHolder, WriterRegistry.Writer, WriterRegistry.WriteSink, FontLoader.Callback {
    public final Object owner;

    public TypefaceApplier(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void reply(Object message)
    {
        ((ConfigModule.Extension.ExtensionListener) owner).reply(null);
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        final TooltipOptions obj = (TooltipOptions)this.owner;
        // A null typeface leaves the previous primary typeface in place.
        if (typeface != null) {
            obj.primaryTypeface = typeface;
            return;
        }
    }

    @Override
    public final void handle(Object message, WriterRegistry.WriteSink sink) {
        HostApiBridge.handleQuery((BridgeMessages.HostApi) owner, sink);
    }

    @Override
    public final double apply(double n) {
        final CurveParameters params = (CurveParameters) this.owner;
        final double a = params.getA();
        final double b = params.getB();
        final double c = params.getC();
        final double d = params.getD();
        final double g = params.getGamma();
        // Power segment at or above d, linear segment below.
        if (n >= d) {
            return Math.pow(a * n + b, g);
        }
        return n * c;
    }
}
