/*
 * Bridges channel messages to an ArgTarget: each handler reads positional arguments from the
 * incoming ArrayList, turns any Number into a nullable Long, calls one ArgTarget method and
 * replies once with a result list. On success the list holds the method's return value, or null
 * for void methods, at index 0. If the cast or the call throws, the list is swapped for whatever
 * ConfigModule.wrapError builds from the Throwable. The handlers share no state, and apart from
 * invokeLongReturn and the argument order in invokeStringLong they differ only in which target
 * method they call.
 */
package app.channel.handlers;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/**
 * Message handlers that unpack their arguments, call the matching ArgTarget method
 * and reply with the result or the wrapped error.
 */
public final class ArgCallHandlers {

    /**
     * Expects methodArgs to be a list of at least two entries, a Number then a Boolean. Both are
     * read before the try, so a missing or mistyped argument throws out of this handler and no
     * reply is sent.
     */
    public static void invokeLongBoolA(ConfigModule.FieldDescriptor apiInstance, Object methodArgs,
                                       BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        Number ledIndex = (Number) args.get(0);
        Boolean duration = (Boolean) args.get(1);
        try {
            // A null index stays null. Otherwise longValue widens or truncates, so an Integer 3
            // becomes 3L and a Double 2.7 becomes 2L. The Boolean is passed on unchanged and may
            // be null.
            Long ledIndexLong = ledIndex == null ? null : ledIndex.longValue();
            ((ArgTarget) apiInstance).longBoolA(ledIndexLong, duration);
            // Inserting at index 0 of the empty list gives the one-element reply [null], which
            // marks success for a method with no result.
            wrapped.add(0, null);
        } catch (Throwable exception) {
            // Any Throwable is caught here, including a ClassCastException when apiInstance is not
            // an ArgTarget and any Error from the target. The reply is then replaced by the
            // wrapped error.
            wrapped = ConfigModule.wrapError(exception);
        }
        // Reached after both success and caught failure, so each message whose arguments unpacked
        // gets exactly one reply.
        sendToDartCallback.reply(wrapped);
    }

    /**
     * Same unpacking, conversion and reply as invokeLongBoolA, but it calls longBoolB.
     */
    public static void invokeLongBoolB(ConfigModule.FieldDescriptor apiInstance, Object methodArgs,
                                       BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        Number ledIndex = (Number) args.get(0);
        Boolean duration = (Boolean) args.get(1);
        try {
            Long ledIndexLong = ledIndex == null ? null : ledIndex.longValue();
            ((ArgTarget) apiInstance).longBoolB(ledIndexLong, duration);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }

    /**
     * Same shape as invokeLongBoolA, dispatching to longBoolC on the target.
     */
    public static void invokeLongBoolC(ConfigModule.FieldDescriptor apiInstance, Object methodArgs,
                                       BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        Number ledIndex = (Number) args.get(0);
        Boolean duration = (Boolean) args.get(1);
        try {
            Long ledIndexLong = ledIndex == null ? null : ledIndex.longValue();
            ((ArgTarget) apiInstance).longBoolC(ledIndexLong, duration);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }

    /**
     * Same shape as invokeLongBoolA, dispatching to longBoolD.
     */
    public static void invokeLongBoolD(ConfigModule.FieldDescriptor apiInstance, Object methodArgs,
                                       BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        Number ledIndex = (Number) args.get(0);
        Boolean duration = (Boolean) args.get(1);
        try {
            Long ledIndexLong = ledIndex == null ? null : ledIndex.longValue();
            ((ArgTarget) apiInstance).longBoolD(ledIndexLong, duration);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }

    /**
     * Both arguments are Numbers here. Each is converted to a nullable Long on its own, so one may
     * be null while the other is set.
     */
    public static void invokeTwoLongs(ConfigModule.FieldDescriptor apiInstance, Object methodArgs,
                                      BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        Number startIndex = (Number) args.get(0);
        Number endIndex = (Number) args.get(1);
        try {
            // Conversion happens inside the try, so a failure here is wrapped like a failure of
            // the call itself.
            Long startLong = startIndex == null ? null : startIndex.longValue();
            Long endLong = endIndex == null ? null : endIndex.longValue();
            ((ArgTarget) apiInstance).twoLongs(startLong, endLong);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }

    /**
     * Expects a one-element list holding a nullable Number.
     */
    public static void invokeLongReturn(ConfigModule.FieldDescriptor apiInstance, Object methodArgs,
                                        BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        Number index = (Number) args.get(0);
        try {
            Long indexLong = index == null ? null : index.longValue();
            // The target's return value goes straight into the reply. A null return gives [null],
            // which looks the same as a void success.
            wrapped.add(0, ((ArgTarget) apiInstance).longReturn(indexLong));
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }

    /**
     * Same shape as invokeLongBoolA, calling longBoolG.
     */
    public static void invokeLongBoolG(ConfigModule.FieldDescriptor apiInstance, Object methodArgs,
                                       BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        Number ledIndex = (Number) args.get(0);
        Boolean duration = (Boolean) args.get(1);
        try {
            Long ledIndexLong = ledIndex == null ? null : ledIndex.longValue();
            ((ArgTarget) apiInstance).longBoolG(ledIndexLong, duration);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }

    /**
     * Same shape as invokeLongBoolA, calling longBoolH.
     */
    public static void invokeLongBoolH(ConfigModule.FieldDescriptor apiInstance, Object methodArgs,
                                       BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        Number ledIndex = (Number) args.get(0);
        Boolean duration = (Boolean) args.get(1);
        try {
            Long ledIndexLong = ledIndex == null ? null : ledIndex.longValue();
            ((ArgTarget) apiInstance).longBoolH(ledIndexLong, duration);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }

    /**
     * Same shape as invokeLongBoolA, calling longBoolI.
     */
    public static void invokeLongBoolI(ConfigModule.FieldDescriptor apiInstance, Object methodArgs,
                                       BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        Number ledIndex = (Number) args.get(0);
        Boolean duration = (Boolean) args.get(1);
        try {
            Long ledIndexLong = ledIndex == null ? null : ledIndex.longValue();
            ((ArgTarget) apiInstance).longBoolI(ledIndexLong, duration);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }

    /**
     * Arguments arrive as a Number then a String, but the target takes them the other way round.
     */
    public static void invokeStringLong(ConfigModule.FieldDescriptor apiInstance, Object methodArgs,
                                        BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        Number ledIndex = (Number) args.get(0);
        String value = (String) args.get(1);
        try {
            // After conversion the String is passed first and the Long second, so [5, "x"] becomes
            // stringLong("x", 5L).
            Long ledIndexLong = ledIndex == null ? null : ledIndex.longValue();
            ((ArgTarget) apiInstance).stringLong(value, ledIndexLong);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }

    /**
     * Same shape as invokeLongBoolA, calling longBoolK.
     */
    public static void invokeLongBoolK(ConfigModule.FieldDescriptor apiInstance, Object methodArgs,
                                       BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        Number ledIndex = (Number) args.get(0);
        Boolean duration = (Boolean) args.get(1);
        try {
            Long ledIndexLong = ledIndex == null ? null : ledIndex.longValue();
            ((ArgTarget) apiInstance).longBoolK(ledIndexLong, duration);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }

    /**
     * Same shape as invokeLongBoolA, calling longBoolL.
     */
    public static void invokeLongBoolL(ConfigModule.FieldDescriptor apiInstance, Object methodArgs,
                                       BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        Number ledIndex = (Number) args.get(0);
        Boolean duration = (Boolean) args.get(1);
        try {
            Long ledIndexLong = ledIndex == null ? null : ledIndex.longValue();
            ((ArgTarget) apiInstance).longBoolL(ledIndexLong, duration);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }

    /**
     * Same shape as invokeLongBoolA, calling longBoolM.
     */
    public static void invokeLongBoolM(ConfigModule.FieldDescriptor apiInstance, Object methodArgs,
                                       BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        Number ledIndex = (Number) args.get(0);
        Boolean duration = (Boolean) args.get(1);
        try {
            Long ledIndexLong = ledIndex == null ? null : ledIndex.longValue();
            ((ArgTarget) apiInstance).longBoolM(ledIndexLong, duration);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }

    /**
     * Same shape as invokeLongBoolA, calling longBoolN.
     */
    public static void invokeLongBoolN(ConfigModule.FieldDescriptor apiInstance, Object methodArgs,
                                       BasicMessageChannel.Reply sendToDartCallback) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList args = (ArrayList) methodArgs;
        Number ledIndex = (Number) args.get(0);
        Boolean duration = (Boolean) args.get(1);
        try {
            Long ledIndexLong = ledIndex == null ? null : ledIndex.longValue();
            ((ArgTarget) apiInstance).longBoolN(ledIndexLong, duration);
            wrapped.add(0, null);
        } catch (Throwable exception) {
            wrapped = ConfigModule.wrapError(exception);
        }
        sendToDartCallback.reply(wrapped);
    }
}
