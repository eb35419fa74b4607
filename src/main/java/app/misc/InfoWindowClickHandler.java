/*
 * Forwards calls to a single stored owner, casting it to the type each callback needs. handle
 * sends the message to the host API bridge when kind is 3, and otherwise calls the notice handler
 * bridge without the message. apply delegates to the owner's backward color-curve mapping.
 */
package app.misc;

import app.channel.handlers.ConfigModule;
import app.channel.handlers.NoticeHandlerBridge;

import bridge.BridgeMessages;
import bridge.HostApiBridge;

import callbacks.CallbackSet;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import maps.MapScreen;

import writers.WriterRegistry;

public final class InfoWindowClickHandler implements NetworkHolder, CallbackSet.Member, GoogleMap.OnInfoWindowClickListener, WriterRegistry.Writer, ConfigModule.NoticeHandler {
    public final int kind;
    public final Object owner;

    public InfoWindowClickHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handle(Object message, WriterRegistry.WriteSink sink)
    {
        switch (kind) {
            case 3:
                HostApiBridge.handleMessage((BridgeMessages.HostApi) owner, message, sink);
                return;
            default:
                break;
        }
        // Every kind other than 3 reaches here; only the sink is passed on, not the message.
        NoticeHandlerBridge.onMessage((ConfigModule.NoticeHandler) owner, sink);
    }

    @Override
    public final double apply(double value) {
        return ColorCurves.mapBackward((ColorCurves) owner, value);
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        MapScreen screen = (MapScreen) this.owner;
        final int counter = MapScreen.counter;
    }
}
