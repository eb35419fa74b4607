/*
 * Adapts one owner to several callbacks. reply sends a null reply to the owner as an extension
 * listener. handle routes to the host API bridge for kind 1 and to the payload handler bridge for
 * any other kind. apply inverts a seven-parameter curve taken from the owner.
 */
package app.misc;

import app.channel.handlers.ConfigModule;
import app.channel.handlers.PayloadHandlerBridge;

import bridge.BridgeMessages;
import bridge.HostApiBridge;

import writers.WriterRegistry;

public final class ParametricCurveAdapter implements NetworkHolder, WriterRegistry.Writer, WriterRegistry.WriteSink {
    public final int kind;
    public final Object owner;

    public ParametricCurveAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void reply(Object message)
    {
        ((ConfigModule.Extension.ExtensionListener) owner).reply(null);
    }

    @Override
    public final void handle(Object message, WriterRegistry.WriteSink sink) {
        switch (kind) {
            case 1:
                // This branch passes only the sink and drops the message.
                HostApiBridge.handleCall((BridgeMessages.HostApi) owner, sink);
                return;
            default:
                PayloadHandlerBridge.onMessage((ConfigModule.PayloadHandler) owner, message, sink);
                return;
        }
    }

    @Override
    public final double apply(final double value) {
        final CurveParameters params = (CurveParameters) this.owner;
        final double a = params.getA();
        final double b = params.getB();
        final double c = params.getC();
        final double d = params.getD();
        final double e = params.getE();
        final double f = params.getF();
        final double g = params.getGamma();
        // Inverse of the curve with offsets e and f.
        if (value >= d * c) {
            return (Math.pow(value - e, 1.0 / g) - b) / a;
        }
        return (value - f) / c;
    }
}
