/*
 * Forwards to one owner, cast per callback. reply goes to an ErrorReportTask owner for kind 2 and
 * to an extension listener otherwise. onTypefaceLoaded stores a non-null typeface as the owner's
 * secondary typeface. invoke dispatches an event payload, and apply evaluates a seven-parameter
 * curve from the owner.
 */
package app.misc;

import android.graphics.Typeface;

import app.channel.handlers.ConfigModule;
import app.messaging.display.FontLoader;

import events.Listeners;

import playback.EventPayload;

import app.tooltip.TooltipOptions;

import writers.WriterRegistry;

public final class TypefaceCurveHandler implements NetworkHolder, Listeners.Action, WriterRegistry.WriteSink, FontLoader.Callback {
    public final int kind;
    public final Object owner;

    public TypefaceCurveHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void reply(Object message)
    {
        switch (kind) {
            case 2:
                ((ErrorReportTask) owner).reply(null);
                return;
            default:
                ((ConfigModule.Extension.ExtensionListener) owner).reply(null);
                return;
        }
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        final TooltipOptions obj = (TooltipOptions)this.owner;
        // A null typeface leaves the earlier secondary typeface as it was.
        if (typeface != null) {
            obj.secondaryTypeface = typeface;
            return;
        }
    }

    @Override
    public final double apply(final double n) {
        final CurveParameters params = (CurveParameters) this.owner;
        final double a = params.getA();
        final double b = params.getB();
        final double c = params.getC();
        final double d = params.getD();
        final double e = params.getE();
        final double f = params.getF();
        final double g = params.getGamma();
        // Power segment with offset e at or above d, linear segment with offset f below.
        if (n >= d) {
            // E.g. a=1, b=0, c=0.5, d=0.2, e=0.1, f=0.05, g=2: 0.5 maps to 0.25+0.1=0.35, and 0.1
            // takes the linear branch, giving 0.05+0.05=0.1.
            return Math.pow(a * n + b, g) + e;
        }
        return c * n + f;
    }

    @Override
    public final void invoke(Object payload)
    {
        ((EventPayload)payload).dispatch();
    }
}
