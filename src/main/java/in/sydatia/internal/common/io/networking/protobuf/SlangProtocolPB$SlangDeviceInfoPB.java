package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.OsType;

import com.google.protobuf.AbstractMessageLite;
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

public final class SlangProtocolPB$SlangDeviceInfoPB extends GeneratedMessageLite<SlangProtocolPB$SlangDeviceInfoPB, SlangProtocolPB$SlangDeviceInfoPB.Builder> implements MessageLiteOrBuilder {
    public static final int BRAND_FIELD_NUMBER = 1;
    public static final int DEVICE_ID_FIELD_NUMBER = 9;
    public static final int DPI_FIELD_NUMBER = 6;
    public static final int MANUFACTURER_FIELD_NUMBER = 2;
    public static final int MODEL_FIELD_NUMBER = 3;
    public static final int OS_TYPE_FIELD_NUMBER = 4;
    public static final int OS_VERSION_FIELD_NUMBER = 5;
    public static volatile Parser<SlangProtocolPB$SlangDeviceInfoPB> PARSER;
    public static final int SCREEN_HEIGHT_FIELD_NUMBER = 7;
    public static final int SCREEN_WIDTH_FIELD_NUMBER = 8;
    public static final SlangProtocolPB$SlangDeviceInfoPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangDeviceInfoPB();
    public String brand_ = "";
    public String deviceId_ = "";
    public int dpi_;
    public String manufacturer_ = "";
    public String model_ = "";
    public int osType_;
    public String osVersion_ = "";
    public int screenHeight_;
    public int screenWidth_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SlangProtocolPB$SlangDeviceInfoPB, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SlangProtocolPB$SlangDeviceInfoPB.DEFAULT_INSTANCE);
        }
    }

    private void clearBrand() {
        this.brand_ = getDefaultInstance().getBrand();
    }

    private void clearDeviceId() {
        this.deviceId_ = getDefaultInstance().getDeviceId();
    }

    private void clearDpi() {
        this.dpi_ = 0;
    }

    private void clearManufacturer() {
        this.manufacturer_ = getDefaultInstance().getManufacturer();
    }

    private void clearModel() {
        this.model_ = getDefaultInstance().getModel();
    }

    private void clearOsType() {
        this.osType_ = 0;
    }

    private void clearOsVersion() {
        this.osVersion_ = getDefaultInstance().getOsVersion();
    }

    private void clearScreenHeight() {
        this.screenHeight_ = 0;
    }

    private void clearScreenWidth() {
        this.screenWidth_ = 0;
    }

    public static SlangProtocolPB$SlangDeviceInfoPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SlangProtocolPB$SlangDeviceInfoPB parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangDeviceInfoPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SlangProtocolPB$SlangDeviceInfoPB parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangDeviceInfoPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static SlangProtocolPB$SlangDeviceInfoPB parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangDeviceInfoPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SlangProtocolPB$SlangDeviceInfoPB parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangDeviceInfoPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static SlangProtocolPB$SlangDeviceInfoPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangDeviceInfoPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangDeviceInfoPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangDeviceInfoPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangDeviceInfoPB parseFrom(InputStream inputStream) throws IOException {
        return (SlangProtocolPB$SlangDeviceInfoPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangDeviceInfoPB parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangDeviceInfoPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SlangProtocolPB$SlangDeviceInfoPB parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (SlangProtocolPB$SlangDeviceInfoPB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangDeviceInfoPB parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangDeviceInfoPB) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SlangProtocolPB$SlangDeviceInfoPB parseFrom(CodedInputStream input) throws IOException {
        return (SlangProtocolPB$SlangDeviceInfoPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangDeviceInfoPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangDeviceInfoPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder(SlangProtocolPB$SlangDeviceInfoPB prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<SlangProtocolPB$SlangDeviceInfoPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getBrand() {
        return this.brand_;
    }

    public ByteString getBrandBytes() {
        return ByteString.copyFromUtf8(this.brand_);
    }

    public String getDeviceId() {
        return this.deviceId_;
    }

    public ByteString getDeviceIdBytes() {
        return ByteString.copyFromUtf8(this.deviceId_);
    }

    public int getDpi() {
        return this.dpi_;
    }

    public String getManufacturer() {
        return this.manufacturer_;
    }

    public ByteString getManufacturerBytes() {
        return ByteString.copyFromUtf8(this.manufacturer_);
    }

    public String getModel() {
        return this.model_;
    }

    public ByteString getModelBytes() {
        return ByteString.copyFromUtf8(this.model_);
    }

    public OsType getOsType() {
        OsType osType = OsType.forNumber(this.osType_);
        return osType == null ? OsType.UNRECOGNIZED : osType;
    }

    public int getOsTypeValue() {
        return this.osType_;
    }

    public String getOsVersion() {
        return this.osVersion_;
    }

    public ByteString getOsVersionBytes() {
        return ByteString.copyFromUtf8(this.osVersion_);
    }

    public int getScreenHeight() {
        return this.screenHeight_;
    }

    public int getScreenWidth() {
        return this.screenWidth_;
    }

    private void setBrand(String str) {
        if (str != null) {
            this.brand_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setBrandBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.brand_ = byteString.toStringUtf8();
    }

    private void setDeviceId(String str) {
        if (str != null) {
            this.deviceId_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setDeviceIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.deviceId_ = byteString.toStringUtf8();
    }

    private void setDpi(int i) {
        this.dpi_ = i;
    }

    private void setManufacturer(String str) {
        if (str != null) {
            this.manufacturer_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setManufacturerBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.manufacturer_ = byteString.toStringUtf8();
    }

    private void setModel(String str) {
        if (str != null) {
            this.model_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setModelBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.model_ = byteString.toStringUtf8();
    }

    private void setOsType(OsType osType) {
        if (osType != null) {
            this.osType_ = osType.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    private void setOsTypeValue(int i) {
        this.osType_ = i;
    }

    private void setOsVersion(String str) {
        if (str != null) {
            this.osVersion_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setOsVersionBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.osVersion_ = byteString.toStringUtf8();
    }

    private void setScreenHeight(int i) {
        this.screenHeight_ = i;
    }

    private void setScreenWidth(int i) {
        this.screenWidth_ = i;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangDeviceInfoPB.class, DEFAULT_INSTANCE);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SlangProtocolPB$SlangDeviceInfoPB();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\t\0\0\u0001\t\t\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\f\u0005\u0208\u0006\u0004\u0007\u0004\b\u0004\t\u0208", new Object[]{"brand_", "manufacturer_", "model_", "osType_", "osVersion_", "dpi_", "screenHeight_", "screenWidth_", "deviceId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SlangProtocolPB$SlangDeviceInfoPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangDeviceInfoPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
