package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoMessageOrBuilder;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class SlangProtocolPB$SlangActionPB extends
        GeneratedMessageLite<SlangProtocolPB$SlangActionPB,
                SlangProtocolPB$SlangActionPB.ActionBuilder> implements
        ProtoMessageOrBuilder {
    public SlangProtocolPB$SlangActionPB() {
    }
    public int actionCase_ = 0;
    public Object action_;
    public enum ActionCase {
        ACTION_OTHER,
        ACTION_STEPS,
        ACTION_NOT_SET;
    };

    public ActionCase
    getActionCase() {
        switch (actionCase_) {
            case 0: return ActionCase.ACTION_NOT_SET;
            case 1: return ActionCase.ACTION_OTHER;
            case 2: return ActionCase.ACTION_STEPS;
            default: return null;
        }
    }

    private void clearAction() {
        actionCase_ = 0;
        action_ = null;
    }

    public static final int ACTION_OTHER_FIELD_NUMBER = 1;

    public boolean hasActionOther() {
        return actionCase_ == 1;
    }

    public SlangProtocolPB$SlangOtherActionPB getActionOther() {
        if (actionCase_ == 1) {
            return (SlangProtocolPB$SlangOtherActionPB) action_;
        }
        return SlangProtocolPB$SlangOtherActionPB.getDefaultInstance();
    }

    private void setActionOther(SlangProtocolPB$SlangOtherActionPB value) {
        value.getClass();
        action_ = value;
        actionCase_ = 1;
    }

    private void mergeActionOther(SlangProtocolPB$SlangOtherActionPB value) {
        value.getClass();
        if (actionCase_ == 1 &&
                action_ != SlangProtocolPB$SlangOtherActionPB.getDefaultInstance()) {
            action_ = SlangProtocolPB$SlangOtherActionPB.newBuilder(
                    (SlangProtocolPB$SlangOtherActionPB) action_)
                    .mergeFrom(value).buildPartial();
        } else {
            action_ = value;
        }
        actionCase_ = 1;
    }

    private void clearActionOther() {
        if (actionCase_ == 1) {
            actionCase_ = 0;
            action_ = null;
        }
    }

    public static final int ACTION_STEPS_FIELD_NUMBER = 2;

    public boolean hasActionSteps() {
        return actionCase_ == 2;
    }

    public SlangProtocolPB$SlangStepsActionPB getActionSteps() {
        if (actionCase_ == 2) {
            return (SlangProtocolPB$SlangStepsActionPB) action_;
        }
        return SlangProtocolPB$SlangStepsActionPB.getDefaultInstance();
    }

    private void setActionSteps(SlangProtocolPB$SlangStepsActionPB value) {
        value.getClass();
        action_ = value;
        actionCase_ = 2;
    }

    private void mergeActionSteps(SlangProtocolPB$SlangStepsActionPB value) {
        value.getClass();
        if (actionCase_ == 2 &&
                action_ != SlangProtocolPB$SlangStepsActionPB.getDefaultInstance()) {
            action_ = SlangProtocolPB$SlangStepsActionPB.newBuilder(
                    (SlangProtocolPB$SlangStepsActionPB) action_)
                    .mergeFrom(value).buildPartial();
        } else {
            action_ = value;
        }
        actionCase_ = 2;
    }

    private void clearActionSteps() {
        if (actionCase_ == 2) {
            actionCase_ = 0;
            action_ = null;
        }
    }

    public static SlangProtocolPB$SlangActionPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SlangProtocolPB$SlangActionPB.ActionBuilder newBuilder() {
        return (SlangProtocolPB$SlangActionPB.ActionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SlangProtocolPB$SlangActionPB.ActionBuilder newBuilder(
            SlangProtocolPB$SlangActionPB prototype) {
        return (SlangProtocolPB$SlangActionPB.ActionBuilder) DEFAULT_INSTANCE
                .createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangActionPB parseDelimitedFrom(
            java.io.InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangActionPB parseDelimitedFrom(
            java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangActionPB parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangActionPB parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangActionPB parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangActionPB parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangActionPB parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangActionPB parseFrom(
            java.io.InputStream input, ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangActionPB parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangActionPB parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangActionPB parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangActionPB parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SlangProtocolPB$SlangActionPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Entry point the protobuf runtime calls for instances, builders, schema info and the parser.
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SlangProtocolPB$SlangActionPB();
            }
            case NEW_BUILDER: {
                return new SlangProtocolPB$SlangActionPB.ActionBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "action_",
                        "actionCase_",
                        SlangProtocolPB$SlangOtherActionPB.class,
                        SlangProtocolPB$SlangStepsActionPB.class,
                };
                String info =
                        "\0\u0002\u0001\0\u0001\u0002\u0002\0\0\0\u0001<\0\u0002<\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SlangProtocolPB$SlangActionPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangActionPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<SlangProtocolPB$SlangActionPB>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final SlangProtocolPB$SlangActionPB DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SlangProtocolPB$SlangActionPB();
        GeneratedMessageLite.registerDefaultInstance(
                SlangProtocolPB$SlangActionPB.class, DEFAULT_INSTANCE);
    }

    public static volatile Parser<SlangProtocolPB$SlangActionPB> PARSER;

    public static final class ActionBuilder extends
            GeneratedMessageLite.Builder<SlangProtocolPB$SlangActionPB,
                    SlangProtocolPB$SlangActionPB.ActionBuilder> implements
            ProtoMessageOrBuilder {
        public ActionBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }


}
