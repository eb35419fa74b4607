/*
 * Reads one nullable Number from the argument list, converts it to a Long and passes it to a
 * ValueTarget method. The reply is [null] on success or the wrapped error if the cast or the call
 * throws.
 */
package app.channel.handlers;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/**
 * Message handlers that pass a single nullable Long on to a ValueTarget.
 */
public final class ValueCallHandlers {

    public static void invokeSingleLongA(ConfigModule.ValueDescriptor apiInstance, Object methodArgs,
                                         BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        // Read outside the try, so an empty or mistyped list throws before any reply is sent.
        Number value = (Number) ((ArrayList) methodArgs).get(0);
        try {
            // A null argument stays null. Otherwise longValue gives, for example, 7L from an
            // Integer 7.
            Long valueLong = value == null ? null : value.longValue();
            ((ValueTarget) apiInstance).singleLongA(valueLong);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }

    public static void invokeSingleLongB(ConfigModule.ValueDescriptor apiInstance, Object methodArgs,
                                         BasicMessageChannel.Reply sendToDartCallback) {
        // Same unpacking and reply as invokeSingleLongA, calling singleLongB.
        ArrayList<Object> wrapped = new ArrayList<>();
        Number value = (Number) ((ArrayList) methodArgs).get(0);
        try {
            Long valueLong = value == null ? null : value.longValue();
            ((ValueTarget) apiInstance).singleLongB(valueLong);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }
}
