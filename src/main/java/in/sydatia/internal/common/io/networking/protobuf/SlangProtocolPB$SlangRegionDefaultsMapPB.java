package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;
import app.voice.ProtoMessage2;
import app.voice.ProtoOptionsExtra;
import app.voice.RecommendationOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class SlangProtocolPB$SlangRegionDefaultsMapPB extends GeneratedMessageLite<SlangProtocolPB$SlangRegionDefaultsMapPB, SlangProtocolPB$SlangRegionDefaultsMapPB.Builder> implements ProtoOptionsExtra {
    public static final SlangProtocolPB$SlangRegionDefaultsMapPB DEFAULT_INSTANCE;
    public static volatile Parser<SlangProtocolPB$SlangRegionDefaultsMapPB> PARSER = null;
    public static final int REGION_FIELD_NUMBER = 1;
    public static final int REGION_OS_LOCALE_CONFIGS_FIELD_NUMBER = 3;
    public static final int REGION_OS_UI_CONFIGS_FIELD_NUMBER = 2;
    public String region_ = "";
    public Internal.ProtobufList<SlangProtocolPB$SlangOSLocaleConfigPB> regionOsLocaleConfigs_ = emptyProtobufList();
    public Internal.ProtobufList<SlangProtocolPB$SlangOSUIConfigPB> regionOsUiConfigs_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangRegionDefaultsMapPB, Builder> implements ProtoOptionsExtra {
        public Builder() {
            super(SlangProtocolPB$SlangRegionDefaultsMapPB.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangRegionDefaultsMapPB();
            case 2:
                return new Builder();
            case 3:
                Object[] objects = {"region_", "regionOsUiConfigs_", SlangProtocolPB$SlangOSUIConfigPB.class, "regionOsLocaleConfigs_", SlangProtocolPB$SlangOSLocaleConfigPB.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001Ȉ\u0002\u001b\u0003\u001b", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangRegionDefaultsMapPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangRegionDefaultsMapPB.class) {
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

    static {
        SlangProtocolPB$SlangRegionDefaultsMapPB defaultInstance = new SlangProtocolPB$SlangRegionDefaultsMapPB();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangRegionDefaultsMapPB.class, defaultInstance);
    }

    public String getRegion() {
        return this.region_;
    }

    public ByteString getRegionBytes() {
        return ByteString.copyFromUtf8(this.region_);
    }

    private void setRegion(String value) {
        value.getClass();
        this.region_ = value;
    }

    private void clearRegion() {
        this.region_ = getDefaultInstance().getRegion();
    }

    private void setRegionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.region_ = value.toStringUtf8();
    }

    public List<SlangProtocolPB$SlangOSUIConfigPB> getRegionOsUiConfigsList() {
        return this.regionOsUiConfigs_;
    }

    public List<? extends RecommendationOrBuilder> getRegionOsUiConfigsOrBuilderList() {
        return this.regionOsUiConfigs_;
    }

    public int getRegionOsUiConfigsCount() {
        return this.regionOsUiConfigs_.size();
    }

    public SlangProtocolPB$SlangOSUIConfigPB getRegionOsUiConfigs(int index) {
        return this.regionOsUiConfigs_.get(index);
    }

    public RecommendationOrBuilder getRegionOsUiConfigsOrBuilder(int index) {
        return this.regionOsUiConfigs_.get(index);
    }

    private void ensureRegionOsUiConfigsIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangOSUIConfigPB> tmp = this.regionOsUiConfigs_;
        if (!tmp.isModifiable()) {
            this.regionOsUiConfigs_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setRegionOsUiConfigs(int index, SlangProtocolPB$SlangOSUIConfigPB value) {
        value.getClass();
        ensureRegionOsUiConfigsIsMutable();
        this.regionOsUiConfigs_.set(index, value);
    }

    private void addRegionOsUiConfigs(SlangProtocolPB$SlangOSUIConfigPB value) {
        value.getClass();
        ensureRegionOsUiConfigsIsMutable();
        this.regionOsUiConfigs_.add(value);
    }

    private void addRegionOsUiConfigs(int index, SlangProtocolPB$SlangOSUIConfigPB value) {
        value.getClass();
        ensureRegionOsUiConfigsIsMutable();
        this.regionOsUiConfigs_.add(index, value);
    }

    private void addAllRegionOsUiConfigs(Iterable<? extends SlangProtocolPB$SlangOSUIConfigPB> values) {
        ensureRegionOsUiConfigsIsMutable();
        AbstractMessageLite.addAll(values, this.regionOsUiConfigs_);
    }

    private void clearRegionOsUiConfigs() {
        this.regionOsUiConfigs_ = emptyProtobufList();
    }

    private void removeRegionOsUiConfigs(int index) {
        ensureRegionOsUiConfigsIsMutable();
        this.regionOsUiConfigs_.remove(index);
    }

    public List<SlangProtocolPB$SlangOSLocaleConfigPB> getRegionOsLocaleConfigsList() {
        return this.regionOsLocaleConfigs_;
    }

    public List<? extends ProtoMessage2> getRegionOsLocaleConfigsOrBuilderList() {
        return this.regionOsLocaleConfigs_;
    }

    public int getRegionOsLocaleConfigsCount() {
        return this.regionOsLocaleConfigs_.size();
    }

    public SlangProtocolPB$SlangOSLocaleConfigPB getRegionOsLocaleConfigs(int index) {
        return this.regionOsLocaleConfigs_.get(index);
    }

    public ProtoMessage2 getRegionOsLocaleConfigsOrBuilder(int index) {
        return this.regionOsLocaleConfigs_.get(index);
    }

    private void ensureRegionOsLocaleConfigsIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangOSLocaleConfigPB> tmp = this.regionOsLocaleConfigs_;
        if (!tmp.isModifiable()) {
            this.regionOsLocaleConfigs_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setRegionOsLocaleConfigs(int index, SlangProtocolPB$SlangOSLocaleConfigPB value) {
        value.getClass();
        ensureRegionOsLocaleConfigsIsMutable();
        this.regionOsLocaleConfigs_.set(index, value);
    }

    private void addRegionOsLocaleConfigs(SlangProtocolPB$SlangOSLocaleConfigPB value) {
        value.getClass();
        ensureRegionOsLocaleConfigsIsMutable();
        this.regionOsLocaleConfigs_.add(value);
    }

    private void addRegionOsLocaleConfigs(int index, SlangProtocolPB$SlangOSLocaleConfigPB value) {
        value.getClass();
        ensureRegionOsLocaleConfigsIsMutable();
        this.regionOsLocaleConfigs_.add(index, value);
    }

    private void addAllRegionOsLocaleConfigs(Iterable<? extends SlangProtocolPB$SlangOSLocaleConfigPB> values) {
        ensureRegionOsLocaleConfigsIsMutable();
        AbstractMessageLite.addAll(values, this.regionOsLocaleConfigs_);
    }

    private void clearRegionOsLocaleConfigs() {
        this.regionOsLocaleConfigs_ = emptyProtobufList();
    }

    private void removeRegionOsLocaleConfigs(int index) {
        ensureRegionOsLocaleConfigsIsMutable();
        this.regionOsLocaleConfigs_.remove(index);
    }

    public static SlangProtocolPB$SlangRegionDefaultsMapPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangRegionDefaultsMapPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRegionDefaultsMapPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangRegionDefaultsMapPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRegionDefaultsMapPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangRegionDefaultsMapPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRegionDefaultsMapPB parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangRegionDefaultsMapPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRegionDefaultsMapPB parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangRegionDefaultsMapPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangRegionDefaultsMapPB parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangRegionDefaultsMapPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SlangProtocolPB$SlangRegionDefaultsMapPB prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangRegionDefaultsMapPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SlangProtocolPB$SlangRegionDefaultsMapPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
