package in.sydatia.internal.common.io.networking.protobuf;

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

/**
 * Protobuf message holding the SDK information.
 */
public  final class SlangProtocolPB$SlangSDKInfoPB extends
        GeneratedMessageLite<
                SlangProtocolPB$SlangSDKInfoPB, SlangProtocolPB$SlangSDKInfoPB.SlangSDKInfoBuilder> implements
        MessageLiteOrBuilder {
    public SlangProtocolPB$SlangSDKInfoPB() {
        sdkVersion_ = "";
    }
    public static final int SDK_VERSION_FIELD_NUMBER = 1;
    public String sdkVersion_;
    /**
     * <pre>
     * The SlangSDK version
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     * @return The sdkVersion.
     */
    public String getSdkVersion() {
        return sdkVersion_;
    }
    /**
     * <pre>
     * The SlangSDK version
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     * @return The bytes for sdkVersion.
     */
    public ByteString
    getSdkVersionBytes() {
        return ByteString.copyFromUtf8(sdkVersion_);
    }
    /**
     * <pre>
     * The SlangSDK version
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     * @param value The sdkVersion to set.
     */
    private void setSdkVersion(
            String value) {
        value.getClass();


        sdkVersion_ = value;
    }
    /**
     * <pre>
     * The SlangSDK version
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     */
    private void clearSdkVersion() {

        sdkVersion_ = getDefaultInstance().getSdkVersion();
    }
    /**
     * <pre>
     * The SlangSDK version
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     * @param value The bytes for sdkVersion to set.
     */
    private void setSdkVersionBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        sdkVersion_ = value.toStringUtf8();
    }

    public static SlangProtocolPB$SlangSDKInfoPB parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SlangProtocolPB$SlangSDKInfoPB parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws  InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SlangProtocolPB$SlangSDKInfoPB parseFrom(byte[] data)
            throws  InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SlangProtocolPB$SlangSDKInfoPB parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SlangProtocolPB$SlangSDKInfoPB parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SlangProtocolPB$SlangSDKInfoPB parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SlangProtocolPB$SlangSDKInfoPB parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SlangProtocolPB$SlangSDKInfoPB parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SlangProtocolPB$SlangSDKInfoPB parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SlangProtocolPB$SlangSDKInfoPB parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SlangProtocolPB$SlangSDKInfoPB parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SlangProtocolPB$SlangSDKInfoPB parseFrom(ByteBuffer data,
                                                          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SlangProtocolPB$SlangSDKInfoPB.SlangSDKInfoBuilder newBuilder() {
        return (SlangProtocolPB$SlangSDKInfoPB.SlangSDKInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static SlangProtocolPB$SlangSDKInfoPB.SlangSDKInfoBuilder newBuilder(SlangProtocolPB$SlangSDKInfoPB prototype) {
        return (SlangProtocolPB$SlangSDKInfoPB.SlangSDKInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for the SDK information message.
     */
    public static final class SlangSDKInfoBuilder extends
            GeneratedMessageLite.Builder<
                    SlangProtocolPB$SlangSDKInfoPB, SlangProtocolPB$SlangSDKInfoPB.SlangSDKInfoBuilder> implements
            MessageLiteOrBuilder {
        public SlangSDKInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SlangProtocolPB$SlangSDKInfoPB();
            }
            case NEW_BUILDER: {
                return new SlangProtocolPB$SlangSDKInfoPB.SlangSDKInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "sdkVersion_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SlangProtocolPB$SlangSDKInfoPB> PARSER = SlangProtocolPB$SlangSDKInfoPB.PARSER;
                if (PARSER == null) {
                    synchronized (SlangProtocolPB$SlangSDKInfoPB.class) {
                        PARSER = SlangProtocolPB$SlangSDKInfoPB.PARSER;
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser<SlangProtocolPB$SlangSDKInfoPB>(
                                            DEFAULT_INSTANCE);
                            SlangProtocolPB$SlangSDKInfoPB.PARSER = PARSER;
                        }
                    }
                }
                return PARSER;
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


    public static final SlangProtocolPB$SlangSDKInfoPB DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SlangProtocolPB$SlangSDKInfoPB();
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangSDKInfoPB.class, DEFAULT_INSTANCE);
    }

    public static SlangProtocolPB$SlangSDKInfoPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<SlangProtocolPB$SlangSDKInfoPB> PARSER;

    }
