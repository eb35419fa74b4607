/*
 * Routes one owner object to whichever interface is called. reply forwards a null reply to the
 * owner unless kind is 2. handle passes the message to the host API bridge. apply inverts a gamma
 * curve built from the owner's curve parameters.
 */
package app.misc;

import app.channel.handlers.ConfigModule;

import bridge.BridgeMessages;
import bridge.HostApiBridge;

import writers.WriterRegistry;

public final class GammaFunctionAdapter implements NetworkHolder, WriterRegistry.Writer, WriterRegistry.WriteSink {
    public final int kind;
    public final Object owner;

    public GammaFunctionAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void reply(Object message)
    {
        switch (kind) {
            case 2:
                return;
            default:
                ((ConfigModule.Extension.ExtensionListener) owner).reply(null);
                return;
        }
    }

    @Override
    public final void handle(Object message, WriterRegistry.WriteSink sink) {
        HostApiBridge.handleRequest((BridgeMessages.HostApi) owner, message, sink);
    }

    @Override
    public final double apply(final double value) {
        final CurveParameters params = (CurveParameters) this.owner;
        final double a = params.getA();
        final double b = params.getB();
        final double c = params.getC();
        final double d = params.getD();
        final double g = params.getGamma();
        // Inverse of the curve: power segment at or above d * c, linear segment below.
        if (value >= d * c) {
            return (Math.pow(value, 1.0 / g) - b) / a;
        }
        return value / c;
    }
}
