package in.sydatia.internal.common.io.networking.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SlangProtocolPB$SlangTranslateResponsePB extends
        GeneratedMessageLite<
            SlangProtocolPB$SlangTranslateResponsePB, SlangProtocolPB$SlangTranslateResponsePB.Builder> implements
        MessageLiteOrBuilder {
  public SlangProtocolPB$SlangTranslateResponsePB() {
    targetText_ = "";
    sourceText_ = "";
  }
  public static final int HEADER_FIELD_NUMBER = 1;
  public SlangProtocolPB$SlangResponseHeaderPB header_;
  public boolean hasHeader() {
    return header_ != null;
  }
  public SlangProtocolPB$SlangResponseHeaderPB getHeader() {
    return header_ == null ? SlangProtocolPB$SlangResponseHeaderPB.getDefaultInstance() : header_;
  }
  private void setHeader(SlangProtocolPB$SlangResponseHeaderPB value) {
    value.getClass();
  header_ = value;
    
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergeHeader(SlangProtocolPB$SlangResponseHeaderPB value) {
    value.getClass();
  if (header_ != null &&
        header_ != SlangProtocolPB$SlangResponseHeaderPB.getDefaultInstance()) {
      header_ =
        SlangProtocolPB$SlangResponseHeaderPB.newBuilder(header_).mergeFrom(value).buildPartial();
    } else {
      header_ = value;
    }
    
  }
  private void clearHeader() {  header_ = null;
    
  }

  public static final int TARGET_TEXT_FIELD_NUMBER = 2;
  public String targetText_;
  /**
   * @return The targetText.
   */
  public String getTargetText() {
    return targetText_;
  }
  /**
   * @return The bytes for targetText.
   */
  public ByteString
      getTargetTextBytes() {
    return ByteString.copyFromUtf8(targetText_);
  }
  /**
   * @param value The targetText to set.
   */
  private void setTargetText(
      String value) {
    value.getClass();
  targetText_ = value;
    
  }
  private void clearTargetText() {
    
    targetText_ = getDefaultInstance().getTargetText();
  }
  /**
   * @param value The bytes for targetText to set.
   */
  private void setTargetTextBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    targetText_ = value.toStringUtf8();
    
  }

  public static final int CONFIDENCE_FIELD_NUMBER = 3;
  public float confidence_;
  /**
   * @return The confidence.
   */
  public float getConfidence() {
    return confidence_;
  }
  /**
   * @param value The confidence to set.
   */
  private void setConfidence(float value) {
    
    confidence_ = value;
  }
  private void clearConfidence() {
    
    confidence_ = 0F;
  }

  public static final int SOURCE_TEXT_FIELD_NUMBER = 4;
  public String sourceText_;
  /**
   * @return The sourceText.
   */
  public String getSourceText() {
    return sourceText_;
  }
  /**
   * @return The bytes for sourceText.
   */
  public ByteString
      getSourceTextBytes() {
    return ByteString.copyFromUtf8(sourceText_);
  }
  /**
   * @param value The sourceText to set.
   */
  private void setSourceText(
      String value) {
    value.getClass();
  sourceText_ = value;
    
  }
  private void clearSourceText() {
    
    sourceText_ = getDefaultInstance().getSourceText();
  }
  /**
   * @param value The bytes for sourceText to set.
   */
  private void setSourceTextBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    sourceText_ = value.toStringUtf8();
    
  }

  public static SlangProtocolPB$SlangTranslateResponsePB parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SlangProtocolPB$SlangTranslateResponsePB parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SlangProtocolPB$SlangTranslateResponsePB parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SlangProtocolPB$SlangTranslateResponsePB parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SlangProtocolPB$SlangTranslateResponsePB parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SlangProtocolPB$SlangTranslateResponsePB parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SlangProtocolPB$SlangTranslateResponsePB parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SlangProtocolPB$SlangTranslateResponsePB parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SlangProtocolPB$SlangTranslateResponsePB parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SlangProtocolPB$SlangTranslateResponsePB parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SlangProtocolPB$SlangTranslateResponsePB parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SlangProtocolPB$SlangTranslateResponsePB parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SlangProtocolPB$SlangTranslateResponsePB prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<
            SlangProtocolPB$SlangTranslateResponsePB, Builder> implements
          MessageLiteOrBuilder {
    public Builder() {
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
        return new SlangProtocolPB$SlangTranslateResponsePB();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "header_",
            "targetText_",
            "confidence_",
            "sourceText_",
          };
          String info =
              "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\t\u0002\u0208\u0003\u0001\u0004" +
              "\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SlangProtocolPB$SlangTranslateResponsePB> parser = PARSER;
        if (parser == null) {
          synchronized (SlangProtocolPB$SlangTranslateResponsePB.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      SlangProtocolPB$SlangTranslateResponsePB>(DEFAULT_INSTANCE);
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


  public static final SlangProtocolPB$SlangTranslateResponsePB DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SlangProtocolPB$SlangTranslateResponsePB();
    GeneratedMessageLite.registerDefaultInstance(
      SlangProtocolPB$SlangTranslateResponsePB.class, DEFAULT_INSTANCE);
  }

  public static SlangProtocolPB$SlangTranslateResponsePB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<SlangProtocolPB$SlangTranslateResponsePB> PARSER;

  public static Parser<SlangProtocolPB$SlangTranslateResponsePB> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
