package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ActionType;
import app.voice.ProtoEnumSwitchMap;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SlangProtocolPB$SlangStepsActionPB extends GeneratedMessageLite<SlangProtocolPB$SlangStepsActionPB, SlangProtocolPB$SlangStepsActionPB.Builder> implements MessageLiteOrBuilder {
    public static final SlangProtocolPB$SlangStepsActionPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangStepsActionPB();
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    public static volatile Parser<SlangProtocolPB$SlangStepsActionPB> PARSER;
    public int type_;
    public SlangProtocolPB$SlangStepActionValuePB value_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangStepsActionPB.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangStepsActionPB, SlangProtocolPB$SlangStepsActionPB.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SlangProtocolPB$SlangStepsActionPB.DEFAULT_INSTANCE);
        }
    }

    public static void access$34800(SlangProtocolPB$SlangStepsActionPB message, int value) {
        message.setTypeValue(value);
    }

    public static void access$34900(SlangProtocolPB$SlangStepsActionPB message, ActionType value) {
        message.setType(value);
    }

    public static void access$35000(SlangProtocolPB$SlangStepsActionPB message) {
        message.clearType();
    }

    public static void access$35100(SlangProtocolPB$SlangStepsActionPB message, SlangProtocolPB$SlangStepActionValuePB value) {
        message.setValue(value);
    }

    public static void access$35200(SlangProtocolPB$SlangStepsActionPB message, SlangProtocolPB$SlangStepActionValuePB value) {
        message.mergeValue(value);
    }

    public static void access$35300(SlangProtocolPB$SlangStepsActionPB message) {
        message.clearValue();
    }

    private void clearType() {
        this.type_ = 0;
    }

    private void clearValue() {
        this.value_ = null;
    }

    public static SlangProtocolPB$SlangStepsActionPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeValue(SlangProtocolPB$SlangStepActionValuePB value) {
        if (value != null) {
            SlangProtocolPB$SlangStepActionValuePB current = this.value_;
            if (current != null && current != SlangProtocolPB$SlangStepActionValuePB.getDefaultInstance()) {
                GeneratedMessageLite.Builder builder = SlangProtocolPB$SlangStepActionValuePB.newBuilder(this.value_);
                builder.mergeFrom(value);
                value = (SlangProtocolPB$SlangStepActionValuePB) builder.buildPartial();
            }
            this.value_ = value;
            return;
        }
        throw null;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SlangProtocolPB$SlangStepsActionPB prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangStepsActionPB parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStepsActionPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStepsActionPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStepsActionPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStepsActionPB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStepsActionPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStepsActionPB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStepsActionPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStepsActionPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStepsActionPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStepsActionPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStepsActionPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SlangProtocolPB$SlangStepsActionPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setType(ActionType value) {
        this.type_ = value.getNumber();
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    private void setValue(SlangProtocolPB$SlangStepActionValuePB value) {
        if (value != null) {
            this.value_ = value;
            return;
        }
        throw null;
    }

    // Cases: new instance, new builder, message info, default instance, parser, get/set memoized initialization.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangStepsActionPB();
            case 2:
                return new Builder();
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t", new Object[]{"type_", "value_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangStepsActionPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangStepsActionPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ActionType getType() {
        ActionType result;
        switch (this.type_) {
            case 0:
                result = ActionType.MESSAGE;
                break;
            case 1:
                result = ActionType.URI;
                break;
            case 2:
                result = ActionType.ACTIVITY;
                break;
            case 3:
                result = ActionType.STEPS;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? ActionType.UNRECOGNIZED : result;
    }

    public int getTypeValue() {
        return this.type_;
    }

    public SlangProtocolPB$SlangStepActionValuePB getValue() {
        return this.value_ == null ? SlangProtocolPB$SlangStepActionValuePB.getDefaultInstance() : this.value_;
    }

    public boolean hasValue() {
        return this.value_ != null;
    }
}
