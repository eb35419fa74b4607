package app.voice;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The switch map that the generated messages' {@code dynamicMethod} reads: each
 * {@link GeneratedMessageLite.MethodToInvoke} ordinal gives the case number 1 to 7, in the order
 * new instance, new builder, message info, default instance, parser, get and set memoized
 * is-initialized.
 */
public final class ProtoEnumSwitchMap {
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke =
            new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        int[] map = $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke;
        map[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        map[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        map[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        map[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        map[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        map[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        map[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    }

    private ProtoEnumSwitchMap() {
    }
}
