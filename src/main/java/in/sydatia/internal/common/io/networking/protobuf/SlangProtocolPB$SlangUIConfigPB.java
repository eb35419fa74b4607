package in.sydatia.internal.common.io.networking.protobuf;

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

public final class SlangProtocolPB$SlangUIConfigPB extends GeneratedMessageLite<SlangProtocolPB$SlangUIConfigPB, SlangProtocolPB$SlangUIConfigPB.UIConfigBuilder> implements MessageLiteOrBuilder {
    public static final int BRAND_COLOR_FIELD_NUMBER = 6;
    public static final SlangProtocolPB$SlangUIConfigPB DEFAULT_INSTANCE;
    public static final int ONBOARDING_AUTOMATIC_APPEARANCE_LIMIT_FIELD_NUMBER = 5;
    public static final int ONBOARDING_INTRO_DESCRIPTION_FIELD_NUMBER = 4;
    public static final int ONBOARDING_INTRO_TITLE_FIELD_NUMBER = 3;
    public static final int ONBOARDING_PRIMARY_FIELD_NUMBER = 1;
    public static final int ONBOARDING_SECONDARY_FIELD_NUMBER = 2;
    public static volatile Parser<SlangProtocolPB$SlangUIConfigPB> PARSER = null;
    public static final int SURFACE_HINT_STYLE_FIELD_NUMBER = 8;
    public static final int SURFACE_STYLE_FIELD_NUMBER = 7;
    public static final int SURFACE_UI_MODE_FIELD_NUMBER = 9;
    public String brandColor_ = "";
    public int onboardingAutomaticAppearanceLimit_;
    public SlangProtocolPB$SlangStatementPB onboardingIntroDescription_;
    public SlangProtocolPB$SlangStatementPB onboardingIntroTitle_;
    public SlangProtocolPB$SlangStatementPB onboardingPrimary_;
    public SlangProtocolPB$SlangStatementPB onboardingSecondary_;
    public String surfaceHintStyle_ = "";
    public String surfaceStyle_ = "";
    public String surfaceUiMode_ = "";

    public static final class UIConfigBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangUIConfigPB, UIConfigBuilder> implements MessageLiteOrBuilder {
        public UIConfigBuilder() {
            super(SlangProtocolPB$SlangUIConfigPB.DEFAULT_INSTANCE);
        }
    }

    static {
        SlangProtocolPB$SlangUIConfigPB pb = new SlangProtocolPB$SlangUIConfigPB();
        DEFAULT_INSTANCE = pb;
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangUIConfigPB.class, pb);
    }

    private void clearBrandColor() {
        this.brandColor_ = getDefaultInstance().getBrandColor();
    }

    private void clearOnboardingAutomaticAppearanceLimit() {
        this.onboardingAutomaticAppearanceLimit_ = 0;
    }

    private void clearOnboardingIntroDescription() {
        this.onboardingIntroDescription_ = null;
    }

    private void clearOnboardingIntroTitle() {
        this.onboardingIntroTitle_ = null;
    }

    private void clearOnboardingPrimary() {
        this.onboardingPrimary_ = null;
    }

    private void clearOnboardingSecondary() {
        this.onboardingSecondary_ = null;
    }

    private void clearSurfaceHintStyle() {
        this.surfaceHintStyle_ = getDefaultInstance().getSurfaceHintStyle();
    }

    private void clearSurfaceStyle() {
        this.surfaceStyle_ = getDefaultInstance().getSurfaceStyle();
    }

    private void clearSurfaceUiMode() {
        this.surfaceUiMode_ = getDefaultInstance().getSurfaceUiMode();
    }

    public static SlangProtocolPB$SlangUIConfigPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeOnboardingIntroDescription(SlangProtocolPB$SlangStatementPB value) {
        value.getClass();
        SlangProtocolPB$SlangStatementPB slangProtocolPB$SlangStatementPB = this.onboardingIntroDescription_;
        if (slangProtocolPB$SlangStatementPB == null || slangProtocolPB$SlangStatementPB == SlangProtocolPB$SlangStatementPB.getDefaultInstance()) {
            this.onboardingIntroDescription_ = value;
        } else {
            this.onboardingIntroDescription_ = (SlangProtocolPB$SlangStatementPB) SlangProtocolPB$SlangStatementPB.newBuilder(this.onboardingIntroDescription_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeOnboardingIntroTitle(SlangProtocolPB$SlangStatementPB value) {
        value.getClass();
        SlangProtocolPB$SlangStatementPB slangProtocolPB$SlangStatementPB = this.onboardingIntroTitle_;
        if (slangProtocolPB$SlangStatementPB == null || slangProtocolPB$SlangStatementPB == SlangProtocolPB$SlangStatementPB.getDefaultInstance()) {
            this.onboardingIntroTitle_ = value;
        } else {
            this.onboardingIntroTitle_ = (SlangProtocolPB$SlangStatementPB) SlangProtocolPB$SlangStatementPB.newBuilder(this.onboardingIntroTitle_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeOnboardingPrimary(SlangProtocolPB$SlangStatementPB value) {
        value.getClass();
        SlangProtocolPB$SlangStatementPB slangProtocolPB$SlangStatementPB = this.onboardingPrimary_;
        if (slangProtocolPB$SlangStatementPB == null || slangProtocolPB$SlangStatementPB == SlangProtocolPB$SlangStatementPB.getDefaultInstance()) {
            this.onboardingPrimary_ = value;
        } else {
            this.onboardingPrimary_ = (SlangProtocolPB$SlangStatementPB) SlangProtocolPB$SlangStatementPB.newBuilder(this.onboardingPrimary_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeOnboardingSecondary(SlangProtocolPB$SlangStatementPB value) {
        value.getClass();
        SlangProtocolPB$SlangStatementPB slangProtocolPB$SlangStatementPB = this.onboardingSecondary_;
        if (slangProtocolPB$SlangStatementPB == null || slangProtocolPB$SlangStatementPB == SlangProtocolPB$SlangStatementPB.getDefaultInstance()) {
            this.onboardingSecondary_ = value;
        } else {
            this.onboardingSecondary_ = (SlangProtocolPB$SlangStatementPB) SlangProtocolPB$SlangStatementPB.newBuilder(this.onboardingSecondary_).mergeFrom(value).buildPartial();
        }
    }

    public static UIConfigBuilder newBuilder() {
        return (UIConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SlangProtocolPB$SlangUIConfigPB parseDelimitedFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangUIConfigPB) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangUIConfigPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangUIConfigPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<SlangProtocolPB$SlangUIConfigPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBrandColor(String value) {
        value.getClass();
        this.brandColor_ = value;
    }

    private void setBrandColorBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.brandColor_ = value.toStringUtf8();
    }

    private void setOnboardingAutomaticAppearanceLimit(int value) {
        this.onboardingAutomaticAppearanceLimit_ = value;
    }

    private void setOnboardingIntroDescription(SlangProtocolPB$SlangStatementPB value) {
        value.getClass();
        this.onboardingIntroDescription_ = value;
    }

    private void setOnboardingIntroTitle(SlangProtocolPB$SlangStatementPB value) {
        value.getClass();
        this.onboardingIntroTitle_ = value;
    }

    private void setOnboardingPrimary(SlangProtocolPB$SlangStatementPB value) {
        value.getClass();
        this.onboardingPrimary_ = value;
    }

    private void setOnboardingSecondary(SlangProtocolPB$SlangStatementPB value) {
        value.getClass();
        this.onboardingSecondary_ = value;
    }

    private void setSurfaceHintStyle(String value) {
        value.getClass();
        this.surfaceHintStyle_ = value;
    }

    private void setSurfaceHintStyleBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.surfaceHintStyle_ = value.toStringUtf8();
    }

    private void setSurfaceStyle(String value) {
        value.getClass();
        this.surfaceStyle_ = value;
    }

    private void setSurfaceStyleBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.surfaceStyle_ = value.toStringUtf8();
    }

    private void setSurfaceUiMode(String value) {
        value.getClass();
        this.surfaceUiMode_ = value;
    }

    private void setSurfaceUiModeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.surfaceUiMode_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SlangProtocolPB$SlangUIConfigPB();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t\u0005\u0004\u0006\u0208\u0007\u0208\b\u0208\t\u0208", new Object[]{"onboardingPrimary_", "onboardingSecondary_", "onboardingIntroTitle_", "onboardingIntroDescription_", "onboardingAutomaticAppearanceLimit_", "brandColor_", "surfaceStyle_", "surfaceHintStyle_", "surfaceUiMode_"});
            case NEW_BUILDER:
                return new UIConfigBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SlangProtocolPB$SlangUIConfigPB> tp = PARSER;
                if (tp == null) {
                    synchronized (SlangProtocolPB$SlangUIConfigPB.class) {
                        tp = PARSER;
                        if (tp == null) {
                            tp = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tp;
                        }
                    }
                }
                return tp;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getBrandColor() {
        return this.brandColor_;
    }

    public ByteString getBrandColorBytes() {
        return ByteString.copyFromUtf8(this.brandColor_);
    }

    public int getOnboardingAutomaticAppearanceLimit() {
        return this.onboardingAutomaticAppearanceLimit_;
    }

    public SlangProtocolPB$SlangStatementPB getOnboardingIntroDescription() {
        SlangProtocolPB$SlangStatementPB slangProtocolPB$SlangStatementPB = this.onboardingIntroDescription_;
        return slangProtocolPB$SlangStatementPB == null ? SlangProtocolPB$SlangStatementPB.getDefaultInstance() : slangProtocolPB$SlangStatementPB;
    }

    public SlangProtocolPB$SlangStatementPB getOnboardingIntroTitle() {
        SlangProtocolPB$SlangStatementPB slangProtocolPB$SlangStatementPB = this.onboardingIntroTitle_;
        return slangProtocolPB$SlangStatementPB == null ? SlangProtocolPB$SlangStatementPB.getDefaultInstance() : slangProtocolPB$SlangStatementPB;
    }

    public SlangProtocolPB$SlangStatementPB getOnboardingPrimary() {
        SlangProtocolPB$SlangStatementPB slangProtocolPB$SlangStatementPB = this.onboardingPrimary_;
        return slangProtocolPB$SlangStatementPB == null ? SlangProtocolPB$SlangStatementPB.getDefaultInstance() : slangProtocolPB$SlangStatementPB;
    }

    public SlangProtocolPB$SlangStatementPB getOnboardingSecondary() {
        SlangProtocolPB$SlangStatementPB slangProtocolPB$SlangStatementPB = this.onboardingSecondary_;
        return slangProtocolPB$SlangStatementPB == null ? SlangProtocolPB$SlangStatementPB.getDefaultInstance() : slangProtocolPB$SlangStatementPB;
    }

    public String getSurfaceHintStyle() {
        return this.surfaceHintStyle_;
    }

    public ByteString getSurfaceHintStyleBytes() {
        return ByteString.copyFromUtf8(this.surfaceHintStyle_);
    }

    public String getSurfaceStyle() {
        return this.surfaceStyle_;
    }

    public ByteString getSurfaceStyleBytes() {
        return ByteString.copyFromUtf8(this.surfaceStyle_);
    }

    public String getSurfaceUiMode() {
        return this.surfaceUiMode_;
    }

    public ByteString getSurfaceUiModeBytes() {
        return ByteString.copyFromUtf8(this.surfaceUiMode_);
    }

    public boolean hasOnboardingIntroDescription() {
        return this.onboardingIntroDescription_ != null;
    }

    public boolean hasOnboardingIntroTitle() {
        return this.onboardingIntroTitle_ != null;
    }

    public boolean hasOnboardingPrimary() {
        return this.onboardingPrimary_ != null;
    }

    public boolean hasOnboardingSecondary() {
        return this.onboardingSecondary_ != null;
    }

    public static UIConfigBuilder newBuilder(SlangProtocolPB$SlangUIConfigPB prototype) {
        return (UIConfigBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SlangProtocolPB$SlangUIConfigPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangUIConfigPB) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangUIConfigPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangUIConfigPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangUIConfigPB parseFrom(CodedInputStream input) throws IOException {
        return (SlangProtocolPB$SlangUIConfigPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangUIConfigPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangUIConfigPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangUIConfigPB parseFrom(InputStream input) throws IOException {
        return (SlangProtocolPB$SlangUIConfigPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SlangProtocolPB$SlangUIConfigPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (SlangProtocolPB$SlangUIConfigPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangUIConfigPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangUIConfigPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangUIConfigPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangUIConfigPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangUIConfigPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangUIConfigPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangUIConfigPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SlangProtocolPB$SlangUIConfigPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
