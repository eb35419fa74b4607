package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;
import app.voice.ProtoOptionsA;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class SlangProtocolPB$SlangStepActionValuePB extends GeneratedMessageLite<SlangProtocolPB$SlangStepActionValuePB, SlangProtocolPB$SlangStepActionValuePB.Builder> implements MessageLiteOrBuilder {
    public static final SlangProtocolPB$SlangStepActionValuePB DEFAULT_INSTANCE = new SlangProtocolPB$SlangStepActionValuePB();
    public static final int STEP_ENTITY_FIELD_NUMBER = 3;
    public static final int STEP_EXTRA_FIELD_NUMBER = 5;
    public static final int STEP_TARGET_FIELD_NUMBER = 2;
    public static final int STEP_TYPE_FIELD_NUMBER = 1;
    public static final int STEP_WAIT_FIELD_NUMBER = 4;
    public static volatile Parser<SlangProtocolPB$SlangStepActionValuePB> PARSER;
    public String stepEntity_ = "";
    public String stepExtra_ = "";
    public Internal.ProtobufList<SlangProtocolPB$SlangActionTargetPartPB> stepTarget_ = GeneratedMessageLite.emptyProtobufList();
    public String stepType_ = "";
    public int stepWait_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangStepActionValuePB.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangStepActionValuePB, SlangProtocolPB$SlangStepActionValuePB.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SlangProtocolPB$SlangStepActionValuePB.DEFAULT_INSTANCE);
        }
    }

    public static void access$36400(SlangProtocolPB$SlangStepActionValuePB message, String value) {
        message.setStepType(value);
    }

    public static void access$36500(SlangProtocolPB$SlangStepActionValuePB message) {
        message.clearStepType();
    }

    public static void access$36600(SlangProtocolPB$SlangStepActionValuePB message, ByteString value) {
        message.setStepTypeBytes(value);
    }

    public static void access$36700(SlangProtocolPB$SlangStepActionValuePB message, int index, SlangProtocolPB$SlangActionTargetPartPB value) {
        message.setStepTarget(index, value);
    }

    public static void access$36800(SlangProtocolPB$SlangStepActionValuePB message, SlangProtocolPB$SlangActionTargetPartPB value) {
        message.addStepTarget(value);
    }

    public static void access$36900(SlangProtocolPB$SlangStepActionValuePB message, int index, SlangProtocolPB$SlangActionTargetPartPB value) {
        message.addStepTarget(index, value);
    }

    public static void access$37000(SlangProtocolPB$SlangStepActionValuePB message, Iterable values) {
        message.addAllStepTarget(values);
    }

    public static void access$37100(SlangProtocolPB$SlangStepActionValuePB message) {
        message.clearStepTarget();
    }

    public static void access$37200(SlangProtocolPB$SlangStepActionValuePB message, int index) {
        message.removeStepTarget(index);
    }

    public static void access$37300(SlangProtocolPB$SlangStepActionValuePB message, String value) {
        message.setStepEntity(value);
    }

    public static void access$37400(SlangProtocolPB$SlangStepActionValuePB message) {
        message.clearStepEntity();
    }

    public static void access$37500(SlangProtocolPB$SlangStepActionValuePB message, ByteString value) {
        message.setStepEntityBytes(value);
    }

    public static void access$37600(SlangProtocolPB$SlangStepActionValuePB message, int value) {
        message.setStepWait(value);
    }

    public static void access$37700(SlangProtocolPB$SlangStepActionValuePB message) {
        message.clearStepWait();
    }

    public static void access$37800(SlangProtocolPB$SlangStepActionValuePB message, String value) {
        message.setStepExtra(value);
    }

    public static void access$37900(SlangProtocolPB$SlangStepActionValuePB message) {
        message.clearStepExtra();
    }

    public static void access$38000(SlangProtocolPB$SlangStepActionValuePB message, ByteString value) {
        message.setStepExtraBytes(value);
    }

    private void addAllStepTarget(Iterable<? extends SlangProtocolPB$SlangActionTargetPartPB> values) {
        ensureStepTargetIsMutable();
        AbstractMessageLite.addAll(values, this.stepTarget_);
    }

    private void addStepTarget(int index, SlangProtocolPB$SlangActionTargetPartPB value) {
        if (value != null) {
            ensureStepTargetIsMutable();
            this.stepTarget_.add(index, value);
            return;
        }
        throw null;
    }

    private void addStepTarget(SlangProtocolPB$SlangActionTargetPartPB value) {
        if (value != null) {
            ensureStepTargetIsMutable();
            this.stepTarget_.add(value);
            return;
        }
        throw null;
    }

    private void clearStepEntity() {
        this.stepEntity_ = getDefaultInstance().getStepEntity();
    }

    private void clearStepExtra() {
        this.stepExtra_ = getDefaultInstance().getStepExtra();
    }

    private void clearStepTarget() {
        this.stepTarget_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearStepType() {
        this.stepType_ = getDefaultInstance().getStepType();
    }

    private void clearStepWait() {
        this.stepWait_ = 0;
    }

    private void ensureStepTargetIsMutable() {
        if (!this.stepTarget_.isModifiable()) {
            this.stepTarget_ = GeneratedMessageLite.mutableCopy(this.stepTarget_);
        }
    }

    public static SlangProtocolPB$SlangStepActionValuePB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SlangProtocolPB$SlangStepActionValuePB prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangStepActionValuePB parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStepActionValuePB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStepActionValuePB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStepActionValuePB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStepActionValuePB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStepActionValuePB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStepActionValuePB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStepActionValuePB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStepActionValuePB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStepActionValuePB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStepActionValuePB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStepActionValuePB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SlangProtocolPB$SlangStepActionValuePB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeStepTarget(int index) {
        ensureStepTargetIsMutable();
        this.stepTarget_.remove(index);
    }

    private void setStepEntity(String value) {
        if (value != null) {
            this.stepEntity_ = value;
            return;
        }
        throw null;
    }

    private void setStepEntityBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.stepEntity_ = value.toStringUtf8();
    }

    private void setStepExtra(String value) {
        if (value != null) {
            this.stepExtra_ = value;
            return;
        }
        throw null;
    }

    private void setStepExtraBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.stepExtra_ = value.toStringUtf8();
    }

    private void setStepTarget(int index, SlangProtocolPB$SlangActionTargetPartPB value) {
        if (value != null) {
            ensureStepTargetIsMutable();
            this.stepTarget_.set(index, value);
            return;
        }
        throw null;
    }

    private void setStepType(String value) {
        if (value != null) {
            this.stepType_ = value;
            return;
        }
        throw null;
    }

    private void setStepTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.stepType_ = value.toStringUtf8();
    }

    private void setStepWait(int value) {
        this.stepWait_ = value;
    }

    // Cases: new instance, new builder, message info, default instance, parser, get/set memoized initialization.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangStepActionValuePB();
            case 2:
                return new Builder();
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003\u0208\u0004\u0004\u0005\u0208", new Object[]{"stepType_", "stepTarget_", SlangProtocolPB$SlangActionTargetPartPB.class, "stepEntity_", "stepWait_", "stepExtra_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangStepActionValuePB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangStepActionValuePB.class) {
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

    public String getStepEntity() {
        return this.stepEntity_;
    }

    public ByteString getStepEntityBytes() {
        return ByteString.copyFromUtf8(this.stepEntity_);
    }

    public String getStepExtra() {
        return this.stepExtra_;
    }

    public ByteString getStepExtraBytes() {
        return ByteString.copyFromUtf8(this.stepExtra_);
    }

    public SlangProtocolPB$SlangActionTargetPartPB getStepTarget(int index) {
        return this.stepTarget_.get(index);
    }

    public int getStepTargetCount() {
        return this.stepTarget_.size();
    }

    public List<SlangProtocolPB$SlangActionTargetPartPB> getStepTargetList() {
        return this.stepTarget_;
    }

    public ProtoOptionsA getStepTargetOrBuilder(int index) {
        return this.stepTarget_.get(index);
    }

    public List<? extends ProtoOptionsA> getStepTargetOrBuilderList() {
        return this.stepTarget_;
    }

    public String getStepType() {
        return this.stepType_;
    }

    public ByteString getStepTypeBytes() {
        return ByteString.copyFromUtf8(this.stepType_);
    }

    public int getStepWait() {
        return this.stepWait_;
    }
}
