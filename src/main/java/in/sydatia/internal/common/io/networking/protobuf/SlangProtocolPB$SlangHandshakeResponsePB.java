package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SlangProtocolPB$SlangHandshakeResponsePB extends GeneratedMessageLite<SlangProtocolPB$SlangHandshakeResponsePB, SlangProtocolPB$SlangHandshakeResponsePB.SlangHandshakeResponseBuilder> implements MessageLiteOrBuilder {
    public static final int HEADER_FIELD_NUMBER = 1;
    public SlangProtocolPB$SlangResponseHeaderPB header_;
    public static final int SESSION_TOKEN_FIELD_NUMBER = 2;
    public String sessionToken_ = "";
    public static final int APP_METADATA_FIELD_NUMBER = 3;
    public SlangProtocolPB$SlangApplicationMetadataPB appMetadata_;
    public static final int REAL_IP_FIELD_NUMBER = 4;
    public String realIp_ = "";
    public static final int LANGUAGE_APP_METADATA_FIELD_NUMBER = 5;
    public MapFieldLite<String, SlangProtocolPB$SlangApplicationMetadataPB> languageAppMetadata_ = MapFieldLite.emptyMapField();
    public static final int SUBDOMAINS_FIELD_NUMBER = 6;
    public Internal.ProtobufList<String> subdomains_ = GeneratedMessageLite.emptyProtobufList();
    public static final SlangProtocolPB$SlangHandshakeResponsePB DEFAULT_INSTANCE = new SlangProtocolPB$SlangHandshakeResponsePB();
    public static volatile Parser<SlangProtocolPB$SlangHandshakeResponsePB> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangHandshakeResponsePB.class, DEFAULT_INSTANCE);
    }

    /* Default map entry (string key, message value) for the languageAppMetadata field. */
    public static final class LanguageAppMetadataDefaultEntryHolder {
        public static final MapEntryLite<String, SlangProtocolPB$SlangApplicationMetadataPB> DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, SlangProtocolPB$SlangApplicationMetadataPB.getDefaultInstance());
    }

    private void setSessionToken(String value) {
        value.getClass();
        this.sessionToken_ = value;
    }

    private void clearSessionToken() {
        this.sessionToken_ = getDefaultInstance().getSessionToken();
    }

    private void setSessionTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sessionToken_ = value.toStringUtf8();
    }

    private void setAppMetadata(SlangProtocolPB$SlangApplicationMetadataPB value) {
        value.getClass();
        this.appMetadata_ = value;
    }

    private void mergeAppMetadata(SlangProtocolPB$SlangApplicationMetadataPB value) {
        value.getClass();
        SlangProtocolPB$SlangApplicationMetadataPB current = this.appMetadata_;
        if (current == null || current == SlangProtocolPB$SlangApplicationMetadataPB.getDefaultInstance()) {
            this.appMetadata_ = value;
        } else {
            this.appMetadata_ = SlangProtocolPB$SlangApplicationMetadataPB.newBuilder(this.appMetadata_).mergeFrom(value).buildPartial();
        }
    }

    private void clearAppMetadata() {
        this.appMetadata_ = null;
    }

    private void setRealIp(String value) {
        value.getClass();
        this.realIp_ = value;
    }

    private void clearRealIp() {
        this.realIp_ = getDefaultInstance().getRealIp();
    }

    private void setRealIpBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.realIp_ = value.toStringUtf8();
    }

    private void addAllSubdomains(Iterable<String> values) {
        ensureSubdomainsIsMutable();
        AbstractMessageLite.addAll(values, this.subdomains_);
    }

    private void addSubdomains(String value) {
        value.getClass();
        ensureSubdomainsIsMutable();
        this.subdomains_.add(value);
    }

    private void setSubdomains(int index, String value) {
        value.getClass();
        ensureSubdomainsIsMutable();
        this.subdomains_.set(index, value);
    }

    private void addSubdomainsBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureSubdomainsIsMutable();
        this.subdomains_.add(value.toStringUtf8());
    }

    private void ensureSubdomainsIsMutable() {
        Internal.ProtobufList<String> subdomains = this.subdomains_;
        if (!subdomains.isModifiable()) {
            this.subdomains_ = GeneratedMessageLite.mutableCopy(subdomains);
        }
    }

    private void clearSubdomains() {
        this.subdomains_ = GeneratedMessageLite.emptyProtobufList();
    }

    public SlangProtocolPB$SlangResponseHeaderPB getHeader() {
        SlangProtocolPB$SlangResponseHeaderPB header = this.header_;
        return header == null ? SlangProtocolPB$SlangResponseHeaderPB.getDefaultInstance() : header;
    }

    private void setHeader(SlangProtocolPB$SlangResponseHeaderPB value) {
        value.getClass();
        this.header_ = value;
    }

    private void mergeHeader(SlangProtocolPB$SlangResponseHeaderPB value) {
        value.getClass();
        SlangProtocolPB$SlangResponseHeaderPB current = this.header_;
        if (current == null || current == SlangProtocolPB$SlangResponseHeaderPB.getDefaultInstance()) {
            this.header_ = value;
        } else {
            this.header_ = SlangProtocolPB$SlangResponseHeaderPB.newBuilder(this.header_).mergeFrom(value).buildPartial();
        }
    }

    private void clearHeader() {
        this.header_ = null;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangHandshakeResponsePB();
            case 2:
                return new SlangHandshakeResponseBuilder();
            case 3:
                // Field names and encoded layout consumed by the protobuf runtime
                Object[] objects = {"header_", "sessionToken_", "appMetadata_", "realIp_", "languageAppMetadata_", LanguageAppMetadataDefaultEntryHolder.DEFAULT_ENTRY, "subdomains_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0001\u0001\u0000\u0001\t\u0002\u0208\u0003\t\u0004\u0208\u00052\u0006\u021a", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangHandshakeResponsePB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangHandshakeResponsePB.class) {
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

    public String getSessionToken() {
        return this.sessionToken_;
    }

    public ByteString getSessionTokenBytes() {
        return ByteString.copyFromUtf8(this.sessionToken_);
    }

    public boolean hasAppMetadata() {
        return this.appMetadata_ != null;
    }

    public SlangProtocolPB$SlangApplicationMetadataPB getAppMetadata() {
        SlangProtocolPB$SlangApplicationMetadataPB appMetadata = this.appMetadata_;
        return appMetadata == null ? SlangProtocolPB$SlangApplicationMetadataPB.getDefaultInstance() : appMetadata;
    }

    public String getRealIp() {
        return this.realIp_;
    }

    public ByteString getRealIpBytes() {
        return ByteString.copyFromUtf8(this.realIp_);
    }

    private Map<String, SlangProtocolPB$SlangApplicationMetadataPB> getMutableLanguageAppMetadataMap() {
        return internalGetMutableLanguageAppMetadata();
    }

    private MapFieldLite<String, SlangProtocolPB$SlangApplicationMetadataPB> internalGetLanguageAppMetadata() {
        return this.languageAppMetadata_;
    }

    private MapFieldLite<String, SlangProtocolPB$SlangApplicationMetadataPB> internalGetMutableLanguageAppMetadata() {
        if (!this.languageAppMetadata_.isMutable()) {
            this.languageAppMetadata_ = this.languageAppMetadata_.mutableCopy();
        }
        return this.languageAppMetadata_;
    }

    public int getLanguageAppMetadataCount() {
        return internalGetLanguageAppMetadata().size();
    }

    public boolean containsLanguageAppMetadata(String key) {
        key.getClass();
        return internalGetLanguageAppMetadata().containsKey(key);
    }

    @Deprecated
    public Map<String, SlangProtocolPB$SlangApplicationMetadataPB> getLanguageAppMetadata() {
        return getLanguageAppMetadataMap();
    }

    public Map<String, SlangProtocolPB$SlangApplicationMetadataPB> getLanguageAppMetadataMap() {
        return Collections.unmodifiableMap(internalGetLanguageAppMetadata());
    }

    public SlangProtocolPB$SlangApplicationMetadataPB getLanguageAppMetadataOrDefault(String key, SlangProtocolPB$SlangApplicationMetadataPB defaultValue) {
        key.getClass();
        MapFieldLite<String, SlangProtocolPB$SlangApplicationMetadataPB> map = internalGetLanguageAppMetadata();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public SlangProtocolPB$SlangApplicationMetadataPB getLanguageAppMetadataOrThrow(String key) {
        key.getClass();
        MapFieldLite<String, SlangProtocolPB$SlangApplicationMetadataPB> map = internalGetLanguageAppMetadata();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new IllegalArgumentException();
    }

    public List<String> getSubdomainsList() {
        return this.subdomains_;
    }

    public int getSubdomainsCount() {
        return this.subdomains_.size();
    }

    public String getSubdomains(int index) {
        return this.subdomains_.get(index);
    }

    public ByteString getSubdomainsBytes(int index) {
        return ByteString.copyFromUtf8(this.subdomains_.get(index));
    }

    public boolean hasHeader() {
        return this.header_ != null;
    }

    public static final class SlangHandshakeResponseBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangHandshakeResponsePB, SlangHandshakeResponseBuilder> implements MessageLiteOrBuilder {
        public SlangHandshakeResponseBuilder() {
            super(SlangProtocolPB$SlangHandshakeResponsePB.DEFAULT_INSTANCE);
        }
    }

    public static SlangHandshakeResponseBuilder newBuilder() {
        return (SlangHandshakeResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SlangHandshakeResponseBuilder newBuilder(SlangProtocolPB$SlangHandshakeResponsePB prototype) {
        return (SlangHandshakeResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangHandshakeResponsePB parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangHandshakeResponsePB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangHandshakeResponsePB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangHandshakeResponsePB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangHandshakeResponsePB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangHandshakeResponsePB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangHandshakeResponsePB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangHandshakeResponsePB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangHandshakeResponsePB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangHandshakeResponsePB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangHandshakeResponsePB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangHandshakeResponsePB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangHandshakeResponsePB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlangProtocolPB$SlangHandshakeResponsePB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
