package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoOptionsA;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SlangProtocolPB$SlangActionTargetPartPB extends GeneratedMessageLite<SlangProtocolPB$SlangActionTargetPartPB, SlangProtocolPB$SlangActionTargetPartPB.ActionTargetPartBuilder> implements ProtoOptionsA {
    public static final SlangProtocolPB$SlangActionTargetPartPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangActionTargetPartPB();
    public static final int ACTIVITY_FIELD_NUMBER = 1;
    public static volatile Parser<SlangProtocolPB$SlangActionTargetPartPB> PARSER = null;
    public static final int NODE_FIELD_NUMBER = 2;
    public String activity_ = "";
    public String node_ = "";

    public static final class ActionTargetPartBuilder extends Builder<SlangProtocolPB$SlangActionTargetPartPB, ActionTargetPartBuilder> implements ProtoOptionsA {
        public ActionTargetPartBuilder() {
            super(SlangProtocolPB$SlangActionTargetPartPB.DEFAULT_INSTANCE);
        }
    }

    // Entry points through which code outside this class mutates the message.
    public static void access$35600(SlangProtocolPB$SlangActionTargetPartPB message, String value) {
        message.setActivity(value);
    }

    public static void access$35700(SlangProtocolPB$SlangActionTargetPartPB message) {
        message.clearActivity();
    }

    public static void access$35800(SlangProtocolPB$SlangActionTargetPartPB message, ByteString value) {
        message.setActivityBytes(value);
    }

    public static void access$35900(SlangProtocolPB$SlangActionTargetPartPB message, String value) {
        message.setNode(value);
    }

    public static void access$36000(SlangProtocolPB$SlangActionTargetPartPB message) {
        message.clearNode();
    }

    public static void access$36100(SlangProtocolPB$SlangActionTargetPartPB message, ByteString value) {
        message.setNodeBytes(value);
    }

    public String getActivity() {
        return this.activity_;
    }

    public ByteString getActivityBytes() {
        return ByteString.copyFromUtf8(this.activity_);
    }

    private void setActivity(String value) {
        value.getClass();
        this.activity_ = value;
    }

    private void clearActivity() {
        this.activity_ = getDefaultInstance().getActivity();
    }

    private void setActivityBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.activity_ = value.toStringUtf8();
    }

    public String getNode() {
        return this.node_;
    }

    public ByteString getNodeBytes() {
        return ByteString.copyFromUtf8(this.node_);
    }

    private void setNode(String value) {
        value.getClass();
        this.node_ = value;
    }

    private void clearNode() {
        this.node_ = getDefaultInstance().getNode();
    }

    private void setNodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.node_ = value.toStringUtf8();
    }

    public static SlangProtocolPB$SlangActionTargetPartPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ActionTargetPartBuilder newBuilder() {
        return (ActionTargetPartBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ActionTargetPartBuilder newBuilder(SlangProtocolPB$SlangActionTargetPartPB prototype) {
        return (ActionTargetPartBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangActionTargetPartPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangActionTargetPartPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangActionTargetPartPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangActionTargetPartPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangActionTargetPartPB parseFrom(CodedInputStream input) throws IOException {
        return (SlangProtocolPB$SlangActionTargetPartPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangActionTargetPartPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangActionTargetPartPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangActionTargetPartPB parseFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangActionTargetPartPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangActionTargetPartPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangActionTargetPartPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangActionTargetPartPB parseDelimitedFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangActionTargetPartPB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangActionTargetPartPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangActionTargetPartPB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangActionTargetPartPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangActionTargetPartPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangActionTargetPartPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangActionTargetPartPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangActionTargetPartPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangActionTargetPartPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangActionTargetPartPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangActionTargetPartPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<SlangProtocolPB$SlangActionTargetPartPB> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SlangProtocolPB$SlangActionTargetPartPB();
            case NEW_BUILDER:
                return new ActionTargetPartBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"activity_", "node_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangActionTargetPartPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangActionTargetPartPB.class, DEFAULT_INSTANCE);
    }

    public static Parser<SlangProtocolPB$SlangActionTargetPartPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
