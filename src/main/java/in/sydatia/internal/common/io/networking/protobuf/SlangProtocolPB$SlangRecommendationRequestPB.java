package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class SlangProtocolPB$SlangRecommendationRequestPB extends GeneratedMessageLite<SlangProtocolPB$SlangRecommendationRequestPB, SlangProtocolPB$SlangRecommendationRequestPB.SlangRecommendationRequestBuilder> implements MessageLiteOrBuilder {
    public static final int DEVICE_ID_FIELD_NUMBER = 4;
    public static final int ENGINE_TYPE_FIELD_NUMBER = 1;
    public static final int NUM_RECOMMENDATIONS_FIELD_NUMBER = 2;
    public static volatile Parser<SlangProtocolPB$SlangRecommendationRequestPB> PARSER;
    public static final int SEARCH_QUERIES_FIELD_NUMBER = 3;
    public static final SlangProtocolPB$SlangRecommendationRequestPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangRecommendationRequestPB();
    public String deviceId_ = "";
    public String engineType_ = "";
    public int numRecommendations_;
    public Internal.ProtobufList<String> searchQueries_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangRecommendationRequestPB.class, DEFAULT_INSTANCE);
    }

    private void addAllSearchQueries(Iterable<String> values) {
        ensureSearchQueriesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.searchQueries_);
    }

    private void addSearchQueries(String value) {
        if (value != null) {
            ensureSearchQueriesIsMutable();
            this.searchQueries_.add(value);
            return;
        }
        throw null;
    }

    private void addSearchQueriesBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureSearchQueriesIsMutable();
        this.searchQueries_.add(value.toStringUtf8());
    }

    private void clearDeviceId() {
        this.deviceId_ = getDefaultInstance().getDeviceId();
    }

    private void clearEngineType() {
        this.engineType_ = getDefaultInstance().getEngineType();
    }

    private void clearNumRecommendations() {
        this.numRecommendations_ = 0;
    }

    private void clearSearchQueries() {
        this.searchQueries_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureSearchQueriesIsMutable() {
        if (!this.searchQueries_.isModifiable()) {
            this.searchQueries_ = GeneratedMessageLite.mutableCopy(this.searchQueries_);
        }
    }

    public static SlangProtocolPB$SlangRecommendationRequestPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class SlangRecommendationRequestBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangRecommendationRequestPB, SlangRecommendationRequestBuilder> implements MessageLiteOrBuilder {
        public SlangRecommendationRequestBuilder() {
            super(SlangProtocolPB$SlangRecommendationRequestPB.DEFAULT_INSTANCE);
        }

        public final void setNumRecommendations(int value) {
            copyOnWrite();
            ((SlangProtocolPB$SlangRecommendationRequestPB) this.instance).setNumRecommendations(value);
        }

        public final void addAllSearchQueries(Iterable values) {
            copyOnWrite();
            ((SlangProtocolPB$SlangRecommendationRequestPB) this.instance).addAllSearchQueries(values);
        }

        public final void setDeviceId(String value) {
            copyOnWrite();
            ((SlangProtocolPB$SlangRecommendationRequestPB) this.instance).setDeviceId(value);
        }

        public final void move(String value) {
            copyOnWrite();
            ((SlangProtocolPB$SlangRecommendationRequestPB) this.instance).setEngineType(value);
        }
    }

    public static SlangRecommendationRequestBuilder newBuilder() {
        return (SlangRecommendationRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<SlangProtocolPB$SlangRecommendationRequestPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDeviceId(String value) {
        if (value != null) {
            this.deviceId_ = value;
            return;
        }
        throw null;
    }

    private void setDeviceIdBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.deviceId_ = value.toStringUtf8();
    }

    private void setEngineType(String value) {
        if (value != null) {
            this.engineType_ = value;
            return;
        }
        throw null;
    }

    private void setEngineTypeBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.engineType_ = value.toStringUtf8();
    }

    private void setNumRecommendations(int value) {
        this.numRecommendations_ = value;
    }

    private void setSearchQueries(int index, String value) {
        if (value != null) {
            ensureSearchQueriesIsMutable();
            this.searchQueries_.set(index, value);
            return;
        }
        throw null;
    }

    @Override  // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object o, Object o1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangRecommendationRequestPB();
            case 2:
                return new SlangRecommendationRequestBuilder();
            case 3:
                // Encoded field layout read by the protobuf runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u0004\u0003\u021a\u0004\u0208", new Object[]{"engineType_", "numRecommendations_", "searchQueries_", "deviceId_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangRecommendationRequestPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangRecommendationRequestPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getDeviceId() {
        return this.deviceId_;
    }

    public ByteString getDeviceIdBytes() {
        return ByteString.copyFromUtf8(this.deviceId_);
    }

    public String getEngineType() {
        return this.engineType_;
    }

    public ByteString getEngineTypeBytes() {
        return ByteString.copyFromUtf8(this.engineType_);
    }

    public int getNumRecommendations() {
        return this.numRecommendations_;
    }

    public String getSearchQueries(int index) {
        return this.searchQueries_.get(index);
    }

    public ByteString getSearchQueriesBytes(int index) {
        return ByteString.copyFromUtf8(this.searchQueries_.get(index));
    }

    public int getSearchQueriesCount() {
        return this.searchQueries_.size();
    }

    public List<String> getSearchQueriesList() {
        return this.searchQueries_;
    }

    public static SlangRecommendationRequestBuilder newBuilder(SlangProtocolPB$SlangRecommendationRequestPB prototype) {
        return (SlangRecommendationRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangRecommendationRequestPB parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangRecommendationRequestPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRecommendationRequestPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangRecommendationRequestPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRecommendationRequestPB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangRecommendationRequestPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRecommendationRequestPB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangRecommendationRequestPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRecommendationRequestPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangRecommendationRequestPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRecommendationRequestPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangRecommendationRequestPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
