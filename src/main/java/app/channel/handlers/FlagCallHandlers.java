/*
 * Unpacks channel arguments and forwards them to a Sizes instance, replying [null] on success or
 * ConfigModule.wrapError's list when the cast or the call throws. Argument reading happens before
 * the try, so malformed input throws out without a reply.
 */
package app.channel.handlers;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/**
 * Message handlers that forward their arguments to a Sizes instance.
 */
public final class FlagCallHandlers {

    public static void invokeSingleLongC(ConfigModule.FlagDescriptor apiInstance, Object methodArgs,
                                         BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        // Takes only the first list entry; extra entries are ignored.
        Number value = (Number) ((ArrayList) methodArgs).get(0);
        try {
            Long valueLong = value == null ? null : value.longValue();
            ((Sizes) apiInstance).singleLongC(valueLong);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }

    public static void invokeLongBoolC(ConfigModule.FlagDescriptor apiInstance, Object methodArgs,
                                       BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        // The first entry becomes a nullable Long by longValue, so 0.5 would become 0. The Boolean
        // is passed through unchanged.
        Number opacity = (Number) args.get(0);
        Boolean value = (Boolean) args.get(1);
        try {
            Long opacityLong = opacity == null ? null : opacity.longValue();
            ((Sizes) apiInstance).longBoolC(opacityLong, value);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }
}
