package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoMessage;
import app.voice.ProtoOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public  final class SlangProtocolPB$SlangLorvoNiaPB extends
        GeneratedMessageLite<SlangProtocolPB$SlangLorvoNiaPB,
        SlangProtocolPB$SlangLorvoNiaPB.SlangLorvoNiaPBBuilder> implements ProtoOrBuilder {
    public SlangProtocolPB$SlangLorvoNiaPB() {
        subdomain_ = "";
        hints_ = emptyProtobufList();
    }

    public static final int SUBDOMAIN_FIELD_NUMBER = 1;
    public String subdomain_;

    public String getSubdomain() {
        return subdomain_;
    }

    public ByteString getSubdomainBytes() {
        return ByteString.copyFromUtf8(subdomain_);
    }

    private void setSubdomain(String value) {
        value.getClass();

        subdomain_ = value;
    }

    private void clearSubdomain() {

        subdomain_ = getDefaultInstance().getSubdomain();
    }

    private void setSubdomainBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        subdomain_ = value.toStringUtf8();
    }

    public static final int HINTS_FIELD_NUMBER = 2;
    public Internal.ProtobufList<SlangProtocolPB$SlangLangPhraseMapPB> hints_;

    public List<SlangProtocolPB$SlangLangPhraseMapPB> getHintsList() {
        return hints_;
    }

    public List<? extends ProtoMessage> getHintsOrBuilderList() {
        return hints_;
    }

    public int getHintsCount() {
        return hints_.size();
    }
    public SlangProtocolPB$SlangLangPhraseMapPB getHints(int index) {
        return hints_.get(index);
    }
    public ProtoMessage getHintsOrBuilder(
            int index) {
        return hints_.get(index);
    }
    private void ensureHintsIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangLangPhraseMapPB> tmp = hints_;
        if (!tmp.isModifiable()) {
            hints_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setHints(
            int index, SlangProtocolPB$SlangLangPhraseMapPB value) {
        value.getClass();
        ensureHintsIsMutable();
        hints_.set(index, value);
    }
    private void addHints(SlangProtocolPB$SlangLangPhraseMapPB value) {
        value.getClass();
        ensureHintsIsMutable();
        hints_.add(value);
    }
    private void addHints(
            int index, SlangProtocolPB$SlangLangPhraseMapPB value) {
        value.getClass();
        ensureHintsIsMutable();
        hints_.add(index, value);
    }

    private void addAllHints(
            Iterable<? extends SlangProtocolPB$SlangLangPhraseMapPB> values) {
        ensureHintsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, hints_);
    }

    private void clearHints() {
        hints_ = emptyProtobufList();
    }

    private void removeHints(int index) {
        ensureHintsIsMutable();
        hints_.remove(index);
    }

    public static SlangProtocolPB$SlangLorvoNiaPB parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SlangProtocolPB$SlangLorvoNiaPB parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SlangProtocolPB$SlangLorvoNiaPB parseFrom(
            ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SlangProtocolPB$SlangLorvoNiaPB parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws  com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SlangProtocolPB$SlangLorvoNiaPB parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SlangProtocolPB$SlangLorvoNiaPB parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SlangProtocolPB$SlangLorvoNiaPB parseFrom(java.io.InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SlangProtocolPB$SlangLorvoNiaPB parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SlangProtocolPB$SlangLorvoNiaPB parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SlangProtocolPB$SlangLorvoNiaPB parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SlangProtocolPB$SlangLorvoNiaPB parseFrom(
            CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SlangProtocolPB$SlangLorvoNiaPB parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SlangLorvoNiaPBBuilder newBuilder() {
        return (SlangLorvoNiaPBBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static SlangLorvoNiaPBBuilder newBuilder(SlangProtocolPB$SlangLorvoNiaPB prototype) {
        return (SlangLorvoNiaPBBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class SlangLorvoNiaPBBuilder extends
            GeneratedMessageLite.Builder<
                    SlangProtocolPB$SlangLorvoNiaPB, SlangLorvoNiaPBBuilder> implements
            ProtoOrBuilder {
        // Construct using SlangProtocolPB.SlangLorvoNiaPB.newBuilder()
        public SlangLorvoNiaPBBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @java.lang.Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SlangProtocolPB$SlangLorvoNiaPB();
            }
            case NEW_BUILDER: {
                return new SlangLorvoNiaPBBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "subdomain_",
                        "hints_",
                        SlangProtocolPB$SlangLangPhraseMapPB.class,
                };
                String info =
                        "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0208\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SlangProtocolPB$SlangLorvoNiaPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangLorvoNiaPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SlangProtocolPB$SlangLorvoNiaPB>(
                                            DEFAULT_INSTANCE);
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


    public static final SlangProtocolPB$SlangLorvoNiaPB DEFAULT_INSTANCE;
    static {
        SlangProtocolPB$SlangLorvoNiaPB defaultInstance = new SlangProtocolPB$SlangLorvoNiaPB();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                SlangProtocolPB$SlangLorvoNiaPB.class, defaultInstance);
    }

    public static SlangProtocolPB$SlangLorvoNiaPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<SlangProtocolPB$SlangLorvoNiaPB> PARSER;

    public static com.google.protobuf.Parser<SlangProtocolPB$SlangLorvoNiaPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
