package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;
import app.voice.ProtoOptions;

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

public final class SlangProtocolPB$SlangPromptPB extends GeneratedMessageLite<SlangProtocolPB$SlangPromptPB, SlangProtocolPB$SlangPromptPB.Builder> implements MessageLiteOrBuilder {
    public static final int AFFIRMATIVES_FIELD_NUMBER = 3;
    public static final SlangProtocolPB$SlangPromptPB DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int NEGATIVES_FIELD_NUMBER = 4;
    public static final int ORDERED_AFFIRMATIVES_FIELD_NUMBER = 6;
    public static final int ORDERED_NEGATIVES_FIELD_NUMBER = 7;
    public static final int ORDERED_QUESTIONS_FIELD_NUMBER = 5;
    public static volatile Parser<SlangProtocolPB$SlangPromptPB> PARSER = null;
    public static final int QUESTIONS_FIELD_NUMBER = 2;
    public Internal.ProtobufList<String> affirmatives_;
    public String name_;
    public Internal.ProtobufList<String> negatives_;
    public Internal.ProtobufList<SlangProtocolPB$OrderedStringPB> orderedAffirmatives_;
    public Internal.ProtobufList<SlangProtocolPB$OrderedStringPB> orderedNegatives_;
    public Internal.ProtobufList<SlangProtocolPB$OrderedStringPB> orderedQuestions_;
    public Internal.ProtobufList<String> questions_;

    public static final class Builder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangPromptPB, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SlangProtocolPB$SlangPromptPB.DEFAULT_INSTANCE);
        }
    }

    public SlangProtocolPB$SlangPromptPB() {
        this.name_ = "";
        this.questions_ = GeneratedMessageLite.emptyProtobufList();
        this.affirmatives_ = GeneratedMessageLite.emptyProtobufList();
        this.negatives_ = GeneratedMessageLite.emptyProtobufList();
        this.orderedQuestions_ = GeneratedMessageLite.emptyProtobufList();
        this.orderedAffirmatives_ = GeneratedMessageLite.emptyProtobufList();
        this.orderedNegatives_ = GeneratedMessageLite.emptyProtobufList();
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String value) {
        if (value != null) {
            this.name_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    public List<String> getQuestionsList() {
        return this.questions_;
    }

    public int getQuestionsCount() {
        return this.questions_.size();
    }

    public String getQuestions(int index) {
        return this.questions_.get(index);
    }

    public ByteString getQuestionsBytes(int index) {
        return ByteString.copyFromUtf8(this.questions_.get(index));
    }

    private void ensureQuestionsIsMutable() {
        if (!this.questions_.isModifiable()) {
            this.questions_ = GeneratedMessageLite.mutableCopy(this.questions_);
        }
    }

    private void setQuestions(int index, String value) {
        if (value != null) {
            ensureQuestionsIsMutable();
            this.questions_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addQuestions(String value) {
        if (value != null) {
            ensureQuestionsIsMutable();
            this.questions_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAllQuestions(Iterable<String> values) {
        ensureQuestionsIsMutable();
        AbstractMessageLite.addAll(values, this.questions_);
    }

    private void clearQuestions() {
        this.questions_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addQuestionsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureQuestionsIsMutable();
        this.questions_.add(value.toStringUtf8());
    }

    public List<String> getAffirmativesList() {
        return this.affirmatives_;
    }

    public int getAffirmativesCount() {
        return this.affirmatives_.size();
    }

    public String getAffirmatives(int index) {
        return this.affirmatives_.get(index);
    }

    public ByteString getAffirmativesBytes(int index) {
        return ByteString.copyFromUtf8(this.affirmatives_.get(index));
    }

    private void ensureAffirmativesIsMutable() {
        if (!this.affirmatives_.isModifiable()) {
            this.affirmatives_ = GeneratedMessageLite.mutableCopy(this.affirmatives_);
        }
    }

    private void setAffirmatives(int index, String value) {
        if (value != null) {
            ensureAffirmativesIsMutable();
            this.affirmatives_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAffirmatives(String value) {
        if (value != null) {
            ensureAffirmativesIsMutable();
            this.affirmatives_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAllAffirmatives(Iterable<String> values) {
        ensureAffirmativesIsMutable();
        AbstractMessageLite.addAll(values, this.affirmatives_);
    }

    private void clearAffirmatives() {
        this.affirmatives_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addAffirmativesBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureAffirmativesIsMutable();
        this.affirmatives_.add(value.toStringUtf8());
    }

    public List<String> getNegativesList() {
        return this.negatives_;
    }

    public int getNegativesCount() {
        return this.negatives_.size();
    }

    public String getNegatives(int index) {
        return this.negatives_.get(index);
    }

    public ByteString getNegativesBytes(int index) {
        return ByteString.copyFromUtf8(this.negatives_.get(index));
    }

    private void ensureNegativesIsMutable() {
        if (!this.negatives_.isModifiable()) {
            this.negatives_ = GeneratedMessageLite.mutableCopy(this.negatives_);
        }
    }

    private void setNegatives(int index, String value) {
        if (value != null) {
            ensureNegativesIsMutable();
            this.negatives_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addNegatives(String value) {
        if (value != null) {
            ensureNegativesIsMutable();
            this.negatives_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAllNegatives(Iterable<String> values) {
        ensureNegativesIsMutable();
        AbstractMessageLite.addAll(values, this.negatives_);
    }

    private void clearNegatives() {
        this.negatives_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addNegativesBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureNegativesIsMutable();
        this.negatives_.add(value.toStringUtf8());
    }

    public List<SlangProtocolPB$OrderedStringPB> getOrderedQuestionsList() {
        return this.orderedQuestions_;
    }

    public List<? extends ProtoOptions> getOrderedQuestionsOrBuilderList() {
        return this.orderedQuestions_;
    }

    public int getOrderedQuestionsCount() {
        return this.orderedQuestions_.size();
    }

    public SlangProtocolPB$OrderedStringPB getOrderedQuestions(int index) {
        return this.orderedQuestions_.get(index);
    }

    public ProtoOptions getOrderedQuestionsOrBuilder(int index) {
        return this.orderedQuestions_.get(index);
    }

    private void ensureOrderedQuestionsIsMutable() {
        if (!this.orderedQuestions_.isModifiable()) {
            this.orderedQuestions_ = GeneratedMessageLite.mutableCopy(this.orderedQuestions_);
        }
    }

    private void setOrderedQuestions(int index, SlangProtocolPB$OrderedStringPB value) {
        if (value != null) {
            ensureOrderedQuestionsIsMutable();
            this.orderedQuestions_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addOrderedQuestions(SlangProtocolPB$OrderedStringPB value) {
        if (value != null) {
            ensureOrderedQuestionsIsMutable();
            this.orderedQuestions_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addOrderedQuestions(int index, SlangProtocolPB$OrderedStringPB value) {
        if (value != null) {
            ensureOrderedQuestionsIsMutable();
            this.orderedQuestions_.add(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAllOrderedQuestions(Iterable<? extends SlangProtocolPB$OrderedStringPB> values) {
        ensureOrderedQuestionsIsMutable();
        AbstractMessageLite.addAll(values, this.orderedQuestions_);
    }

    private void clearOrderedQuestions() {
        this.orderedQuestions_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeOrderedQuestions(int index) {
        ensureOrderedQuestionsIsMutable();
        this.orderedQuestions_.remove(index);
    }

    public List<SlangProtocolPB$OrderedStringPB> getOrderedAffirmativesList() {
        return this.orderedAffirmatives_;
    }

    public List<? extends ProtoOptions> getOrderedAffirmativesOrBuilderList() {
        return this.orderedAffirmatives_;
    }

    public int getOrderedAffirmativesCount() {
        return this.orderedAffirmatives_.size();
    }

    public SlangProtocolPB$OrderedStringPB getOrderedAffirmatives(int index) {
        return this.orderedAffirmatives_.get(index);
    }

    public ProtoOptions getOrderedAffirmativesOrBuilder(int index) {
        return this.orderedAffirmatives_.get(index);
    }

    private void ensureOrderedAffirmativesIsMutable() {
        if (!this.orderedAffirmatives_.isModifiable()) {
            this.orderedAffirmatives_ = GeneratedMessageLite.mutableCopy(this.orderedAffirmatives_);
        }
    }

    private void setOrderedAffirmatives(int index, SlangProtocolPB$OrderedStringPB value) {
        if (value != null) {
            ensureOrderedAffirmativesIsMutable();
            this.orderedAffirmatives_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addOrderedAffirmatives(SlangProtocolPB$OrderedStringPB value) {
        if (value != null) {
            ensureOrderedAffirmativesIsMutable();
            this.orderedAffirmatives_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addOrderedAffirmatives(int index, SlangProtocolPB$OrderedStringPB value) {
        if (value != null) {
            ensureOrderedAffirmativesIsMutable();
            this.orderedAffirmatives_.add(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAllOrderedAffirmatives(Iterable<? extends SlangProtocolPB$OrderedStringPB> values) {
        ensureOrderedAffirmativesIsMutable();
        AbstractMessageLite.addAll(values, this.orderedAffirmatives_);
    }

    private void clearOrderedAffirmatives() {
        this.orderedAffirmatives_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeOrderedAffirmatives(int index) {
        ensureOrderedAffirmativesIsMutable();
        this.orderedAffirmatives_.remove(index);
    }

    public List<SlangProtocolPB$OrderedStringPB> getOrderedNegativesList() {
        return this.orderedNegatives_;
    }

    public List<? extends ProtoOptions> getOrderedNegativesOrBuilderList() {
        return this.orderedNegatives_;
    }

    public int getOrderedNegativesCount() {
        return this.orderedNegatives_.size();
    }

    public SlangProtocolPB$OrderedStringPB getOrderedNegatives(int index) {
        return this.orderedNegatives_.get(index);
    }

    public ProtoOptions getOrderedNegativesOrBuilder(int index) {
        return this.orderedNegatives_.get(index);
    }

    private void ensureOrderedNegativesIsMutable() {
        if (!this.orderedNegatives_.isModifiable()) {
            this.orderedNegatives_ = GeneratedMessageLite.mutableCopy(this.orderedNegatives_);
        }
    }

    private void setOrderedNegatives(int index, SlangProtocolPB$OrderedStringPB value) {
        if (value != null) {
            ensureOrderedNegativesIsMutable();
            this.orderedNegatives_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addOrderedNegatives(SlangProtocolPB$OrderedStringPB value) {
        if (value != null) {
            ensureOrderedNegativesIsMutable();
            this.orderedNegatives_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addOrderedNegatives(int index, SlangProtocolPB$OrderedStringPB value) {
        if (value != null) {
            ensureOrderedNegativesIsMutable();
            this.orderedNegatives_.add(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addAllOrderedNegatives(Iterable<? extends SlangProtocolPB$OrderedStringPB> values) {
        ensureOrderedNegativesIsMutable();
        AbstractMessageLite.addAll(values, this.orderedNegatives_);
    }

    private void clearOrderedNegatives() {
        this.orderedNegatives_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeOrderedNegatives(int index) {
        ensureOrderedNegativesIsMutable();
        this.orderedNegatives_.remove(index);
    }

    public static SlangProtocolPB$SlangPromptPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangPromptPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangPromptPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangPromptPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangPromptPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangPromptPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangPromptPB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangPromptPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangPromptPB parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangPromptPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangPromptPB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangPromptPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SlangProtocolPB$SlangPromptPB prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangPromptPB();
            case 2:
                return new Builder();
            case 3:
                // Field layout descriptor read by the lite runtime's schema
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\u0006\0\u0001\u0208\u0002\u021a\u0003\u021a\u0004\u021a\u0005\u001b\u0006\u001b\u0007\u001b", new Object[]{"name_", "questions_", "affirmatives_", "negatives_", "orderedQuestions_", SlangProtocolPB$OrderedStringPB.class, "orderedAffirmatives_", SlangProtocolPB$OrderedStringPB.class, "orderedNegatives_", SlangProtocolPB$OrderedStringPB.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangPromptPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangPromptPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        DEFAULT_INSTANCE = new SlangProtocolPB$SlangPromptPB();
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangPromptPB.class, DEFAULT_INSTANCE);
    }

    public static SlangProtocolPB$SlangPromptPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlangProtocolPB$SlangPromptPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
