package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoOptions;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class SlangProtocolPB$SlangStatementPB extends
        GeneratedMessageLite<SlangProtocolPB$SlangStatementPB,
                SlangProtocolPB$SlangStatementPB.SlangStatementPBBuilder> implements
        MessageLiteOrBuilder {
    public static final int NAME_FIELD_NUMBER = 1;
    public String name_;
    public static final int SUCCESSES_FIELD_NUMBER = 2;
    public Internal.ProtobufList<String> successes_;
    public static final int FAILURES_FIELD_NUMBER = 3;
    public Internal.ProtobufList<String> failures_;
    public static final int ORDERED_SUCCESSES_FIELD_NUMBER = 4;
    public Internal.ProtobufList<SlangProtocolPB$OrderedStringPB> orderedSuccesses_;
    public static final int ORDERED_FAILURES_FIELD_NUMBER = 5;
    public Internal.ProtobufList<SlangProtocolPB$OrderedStringPB> orderedFailures_;
    public static final SlangProtocolPB$SlangStatementPB DEFAULT_INSTANCE;
    public static volatile Parser<SlangProtocolPB$SlangStatementPB> PARSER;

    public SlangProtocolPB$SlangStatementPB() {
        this.name_ = "";
        this.successes_ = GeneratedMessageLite.emptyProtobufList();
        this.failures_ = GeneratedMessageLite.emptyProtobufList();
        this.orderedSuccesses_ = GeneratedMessageLite.emptyProtobufList();
        this.orderedFailures_ = GeneratedMessageLite.emptyProtobufList();
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String name) {
        name.getClass();
        this.name_ = name;
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    public List<String> getSuccessesList() {
        return this.successes_;
    }

    public int getSuccessesCount() {
        return this.successes_.size();
    }

    public String getSuccesses(int index) {
        return this.successes_.get(index);
    }

    public ByteString getSuccessesBytes(int index) {
        return ByteString.copyFromUtf8(this.successes_.get(index));
    }

    private void ensureSuccessesIsMutable() {
        Internal.ProtobufList<String> successes = this.successes_;
        if (!successes.isModifiable()) {
            this.successes_ = GeneratedMessageLite.mutableCopy(successes);
        }

    }

    private void setSuccesses(int index, String value) {
        value.getClass();
        this.ensureSuccessesIsMutable();
        this.successes_.set(index, value);
    }

    private void addSuccesses(String value) {
        value.getClass();
        this.ensureSuccessesIsMutable();
        this.successes_.add(value);
    }

    private void addAllSuccesses(Iterable<String> values) {
        this.ensureSuccessesIsMutable();
        AbstractMessageLite.addAll(values, this.successes_);
    }

    private void clearSuccesses() {
        this.successes_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addSuccessesBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ensureSuccessesIsMutable();
        this.successes_.add(value.toStringUtf8());
    }

    public List<String> getFailuresList() {
        return this.failures_;
    }

    public int getFailuresCount() {
        return this.failures_.size();
    }

    public String getFailures(int index) {
        return this.failures_.get(index);
    }

    public ByteString getFailuresBytes(int index) {
        return ByteString.copyFromUtf8(this.failures_.get(index));
    }

    private void ensureFailuresIsMutable() {
        Internal.ProtobufList<String> failures = this.failures_;
        if (!failures.isModifiable()) {
            this.failures_ = GeneratedMessageLite.mutableCopy(failures);
        }

    }

    private void setFailures(int index, String value) {
        value.getClass();
        this.ensureFailuresIsMutable();
        this.failures_.set(index, value);
    }

    private void addFailures(String value) {
        value.getClass();
        this.ensureFailuresIsMutable();
        this.failures_.add(value);
    }

    private void addAllFailures(Iterable<String> values) {
        this.ensureFailuresIsMutable();
        AbstractMessageLite.addAll(values, this.failures_);
    }

    private void clearFailures() {
        this.failures_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addFailuresBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ensureFailuresIsMutable();
        this.failures_.add(value.toStringUtf8());
    }

    public List<SlangProtocolPB$OrderedStringPB> getOrderedSuccessesList() {
        return this.orderedSuccesses_;
    }

    public List<? extends ProtoOptions> getOrderedSuccessesOrBuilderList() {
        return this.orderedSuccesses_;
    }

    public int getOrderedSuccessesCount() {
        return this.orderedSuccesses_.size();
    }

    public SlangProtocolPB$OrderedStringPB getOrderedSuccesses(int index) {
        return this.orderedSuccesses_.get(index);
    }

    public ProtoOptions getOrderedSuccessesOrBuilder(int index) {
        return this.orderedSuccesses_.get(index);
    }

    private void ensureOrderedSuccessesIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$OrderedStringPB> orderedSuccesses = this.orderedSuccesses_;
        if (!orderedSuccesses.isModifiable()) {
            this.orderedSuccesses_ = GeneratedMessageLite.mutableCopy(orderedSuccesses);
        }

    }

    private void setOrderedSuccesses(int index, SlangProtocolPB$OrderedStringPB value) {
        value.getClass();
        this.ensureOrderedSuccessesIsMutable();
        this.orderedSuccesses_.set(index, value);
    }

    private void addOrderedSuccesses(SlangProtocolPB$OrderedStringPB value) {
        value.getClass();
        this.ensureOrderedSuccessesIsMutable();
        this.orderedSuccesses_.add(value);
    }

    private void addOrderedSuccesses(int index, SlangProtocolPB$OrderedStringPB value) {
        value.getClass();
        this.ensureOrderedSuccessesIsMutable();
        this.orderedSuccesses_.add(index, value);
    }

    private void addAllOrderedSuccesses(Iterable<? extends SlangProtocolPB$OrderedStringPB> values) {
        this.ensureOrderedSuccessesIsMutable();
        AbstractMessageLite.addAll(values, this.orderedSuccesses_);
    }

    private void clearOrderedSuccesses() {
        this.orderedSuccesses_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeOrderedSuccesses(int index) {
        this.ensureOrderedSuccessesIsMutable();
        this.orderedSuccesses_.remove(index);
    }

    public List<SlangProtocolPB$OrderedStringPB> getOrderedFailuresList() {
        return this.orderedFailures_;
    }

    public List<? extends ProtoOptions> getOrderedFailuresOrBuilderList() {
        return this.orderedFailures_;
    }

    public int getOrderedFailuresCount() {
        return this.orderedFailures_.size();
    }

    public SlangProtocolPB$OrderedStringPB getOrderedFailures(int index) {
        return this.orderedFailures_.get(index);
    }

    public ProtoOptions getOrderedFailuresOrBuilder(int index) {
        return this.orderedFailures_.get(index);
    }

    private void ensureOrderedFailuresIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$OrderedStringPB> orderedFailures = this.orderedFailures_;
        if (!orderedFailures.isModifiable()) {
            this.orderedFailures_ = GeneratedMessageLite.mutableCopy(orderedFailures);
        }

    }

    private void setOrderedFailures(int index, SlangProtocolPB$OrderedStringPB value) {
        value.getClass();
        this.ensureOrderedFailuresIsMutable();
        this.orderedFailures_.set(index, value);
    }

    private void addOrderedFailures(SlangProtocolPB$OrderedStringPB value) {
        value.getClass();
        this.ensureOrderedFailuresIsMutable();
        this.orderedFailures_.add(value);
    }

    private void addOrderedFailures(int index, SlangProtocolPB$OrderedStringPB value) {
        value.getClass();
        this.ensureOrderedFailuresIsMutable();
        this.orderedFailures_.add(index, value);
    }

    private void addAllOrderedFailures(Iterable<? extends SlangProtocolPB$OrderedStringPB> values) {
        this.ensureOrderedFailuresIsMutable();
        AbstractMessageLite.addAll(values, this.orderedFailures_);
    }

    private void clearOrderedFailures() {
        this.orderedFailures_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeOrderedFailures(int index) {
        this.ensureOrderedFailuresIsMutable();
        this.orderedFailures_.remove(index);
    }

    public static SlangProtocolPB$SlangStatementPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStatementPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStatementPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStatementPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStatementPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangStatementPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStatementPB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStatementPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStatementPB parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStatementPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStatementPB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangStatementPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangStatementPB.SlangStatementPBBuilder newBuilder() {
        return (SlangProtocolPB$SlangStatementPB.SlangStatementPBBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static SlangProtocolPB$SlangStatementPB.SlangStatementPBBuilder newBuilder(SlangProtocolPB$SlangStatementPB prototype) {
        return (SlangProtocolPB$SlangStatementPB.SlangStatementPBBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangStatementPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlangProtocolPB$SlangStatementPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new SlangProtocolPB$SlangStatementPB();
            case NEW_BUILDER:
                return new SlangProtocolPB$SlangStatementPB.SlangStatementPBBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"name_", "successes_", "failures_", "orderedSuccesses_", SlangProtocolPB$OrderedStringPB.class, "orderedFailures_", SlangProtocolPB$OrderedStringPB.class};
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0004\u0000\u0001\u0208\u0002\u021a\u0003\u021a\u0004\u001b\u0005\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SlangProtocolPB$SlangStatementPB> parser = PARSER;
                if (parser == null) {
                    synchronized(SlangProtocolPB$SlangStatementPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new SlangProtocolPB$SlangStatementPB();
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangStatementPB.class, DEFAULT_INSTANCE);
    }

    public static final class SlangStatementPBBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<SlangProtocolPB$SlangStatementPB, SlangProtocolPB$SlangStatementPB.SlangStatementPBBuilder> implements MessageLiteOrBuilder {
        public SlangStatementPBBuilder() {
            super(SlangProtocolPB$SlangStatementPB.DEFAULT_INSTANCE);
        }
    }
}
