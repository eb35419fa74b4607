package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;
import app.voice.ProtoOptions;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SlangProtocolPB$OrderedStringPB extends GeneratedMessageLite<SlangProtocolPB$OrderedStringPB, SlangProtocolPB$OrderedStringPB.Builder> implements ProtoOptions
{
    public static final int SEVERITY_FIELD_NUMBER = 1;
    public static final SlangProtocolPB$OrderedStringPB DEFAULT_INSTANCE;
    public static volatile Parser<SlangProtocolPB$OrderedStringPB> PARSER;
    public static final int VALUE_FIELD_NUMBER = 2;
    public int severity_;
    public String value_;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$OrderedStringPB.class, DEFAULT_INSTANCE = new SlangProtocolPB$OrderedStringPB());
    }
    
    public SlangProtocolPB$OrderedStringPB() {
        this.value_ = "";
    }
    
    private void clearSeverity() {
        this.severity_ = 0;
    }
    
    private void clearValue() {
        this.value_ = getDefaultInstance().getValue();
    }
    
    public static SlangProtocolPB$OrderedStringPB getDefaultInstance() {
        return SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE;
    }
    
    public static Builder newBuilder() {
        return (Builder)SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static SlangProtocolPB$OrderedStringPB parseDelimitedFrom(final InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE, inputStream);
    }
    
    public static SlangProtocolPB$OrderedStringPB parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE, byteString);
    }
    
    public static Parser<SlangProtocolPB$OrderedStringPB> parser() {
        return SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE.getParserForType();
    }
    
    private void setSeverity(final int severity_) {
        this.severity_ = severity_;
    }
    
    private void setValue(final String value_) {
        value_.getClass();
        this.value_ = value_;
    }
    
    private void setValueBytes(final ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.value_ = byteString.toStringUtf8();
    }
    
    @Override
    public final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg0, final Object arg1) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 7: {
                return null;
            }
            case 6: {
                return (byte) 1;
            }
            case 5: {
                // Lazily create the shared parser with double-checked locking
                Parser<SlangProtocolPB$OrderedStringPB> parser;
                if ((parser = SlangProtocolPB$OrderedStringPB.PARSER) == null) {
                    synchronized (SlangProtocolPB$OrderedStringPB.class) {
                        if ((parser = SlangProtocolPB$OrderedStringPB.PARSER) == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SlangProtocolPB$OrderedStringPB>(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE);
                            SlangProtocolPB$OrderedStringPB.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 4: {
                return SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE;
            }
            case 3: {
                // Encoded field layout for the lite runtime
                final Object[] array = {"severity_", "value_"};
                return GeneratedMessageLite.newMessageInfo(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208", array);
            }
            case 2: {
                return new Builder();
            }
            case 1: {
                return new SlangProtocolPB$OrderedStringPB();
            }
        }
    }
    
    public int getSeverity() {
        return this.severity_;
    }
    
    public String getValue() {
        return this.value_;
    }
    
    public ByteString getValueBytes() {
        return ByteString.copyFromUtf8(this.value_);
    }
    
    public static Builder newBuilder(final SlangProtocolPB$OrderedStringPB prototype) {
        return (Builder)SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE.createBuilder(prototype);
    }
    
    public static SlangProtocolPB$OrderedStringPB parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }
    
    public static SlangProtocolPB$OrderedStringPB parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE, byteString, extensionRegistry);
    }
    
    public static SlangProtocolPB$OrderedStringPB parseFrom(final CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE, codedInputStream);
    }
    
    public static SlangProtocolPB$OrderedStringPB parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }
    
    public static SlangProtocolPB$OrderedStringPB parseFrom(final InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE, inputStream);
    }
    
    public static SlangProtocolPB$OrderedStringPB parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }
    
    public static SlangProtocolPB$OrderedStringPB parseFrom(final ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE, buffer);
    }
    
    public static SlangProtocolPB$OrderedStringPB parseFrom(final ByteBuffer buffer, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE, buffer, extensionRegistry);
    }
    
    public static SlangProtocolPB$OrderedStringPB parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE, data);
    }
    
    public static SlangProtocolPB$OrderedStringPB parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static final class Builder extends GeneratedMessageLite.Builder<SlangProtocolPB$OrderedStringPB, Builder> implements ProtoOptions
    {
        public Builder() {
            super(SlangProtocolPB$OrderedStringPB.DEFAULT_INSTANCE);
        }
    }
}
