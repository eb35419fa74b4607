package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ActionType;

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

public final class SlangProtocolPB$SlangOtherActionPB extends
    GeneratedMessageLite<
        SlangProtocolPB$SlangOtherActionPB, SlangProtocolPB$SlangOtherActionPB.Builder> implements
    MessageLiteOrBuilder {
  public static final int TYPE_FIELD_NUMBER = 1;
  public int type_;
  /**
   * @return The enum numeric value on the wire for type.
   */
  public int getTypeValue() {
    return type_;
  }
  /**
   * @return The type.
   */
  public ActionType getType() {
    ActionType result;
    switch (type_) {
      case 0:
        result = ActionType.MESSAGE;
        break;
      case 1:
        result = ActionType.URI;
        break;
      case 2:
        result = ActionType.ACTIVITY;
        break;
      case 3:
        result = ActionType.STEPS;
        break;
      default:
        result = null;
        break;
    }
    return result == null ? ActionType.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for type to set.
   */
  private void setTypeValue(int value) {
      type_ = value;
  }
  /**
   * @param value The type to set.
   */
  private void setType(ActionType value) {
    type_ = value.getNumber();
    
  }
  private void clearType() {
    
    type_ = 0;
  }

  public static final int VALUE_FIELD_NUMBER = 2;
  public String value_ = "";
  /**
   * @return The value.
   */
  public String getValue() {
    return value_;
  }
  /**
   * @return The bytes for value.
   */
  public ByteString
      getValueBytes() {
    return ByteString.copyFromUtf8(value_);
  }
  /**
   * @param value The value to set.
   */
  private void setValue(
      String value) {
    value.getClass();
    
    value_ = value;
  }
  private void clearValue() {

    value_ = getDefaultInstance().getValue();
  }
  /**
   * @param holder The bytes for value to set.
   */
  private void setValueBytes(
      ByteString holder) {
    AbstractMessageLite.checkByteStringIsUtf8(holder);
    value_ = holder.toStringUtf8();
    
  }

  public static SlangProtocolPB$SlangOtherActionPB parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SlangProtocolPB$SlangOtherActionPB parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SlangProtocolPB$SlangOtherActionPB parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SlangProtocolPB$SlangOtherActionPB parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SlangProtocolPB$SlangOtherActionPB parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SlangProtocolPB$SlangOtherActionPB parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SlangProtocolPB$SlangOtherActionPB parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SlangProtocolPB$SlangOtherActionPB parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SlangProtocolPB$SlangOtherActionPB parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SlangProtocolPB$SlangOtherActionPB parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SlangProtocolPB$SlangOtherActionPB parseFrom(ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static SlangProtocolPB$SlangOtherActionPB parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SlangProtocolPB$SlangOtherActionPB prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SlangProtocolPB$SlangOtherActionPB, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(SlangProtocolPB$SlangOtherActionPB.DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SlangProtocolPB$SlangOtherActionPB();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "type_",
            "value_",
          };
          String info =
              "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SlangProtocolPB$SlangOtherActionPB> parser = PARSER;
        if (parser == null) {
          synchronized (SlangProtocolPB$SlangOtherActionPB.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SlangProtocolPB$SlangOtherActionPB>(DEFAULT_INSTANCE);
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

  public static volatile Parser<SlangProtocolPB$SlangOtherActionPB> PARSER;
  public static final SlangProtocolPB$SlangOtherActionPB DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SlangProtocolPB$SlangOtherActionPB();
    GeneratedMessageLite.registerDefaultInstance(
      SlangProtocolPB$SlangOtherActionPB.class, DEFAULT_INSTANCE);
  }

  public static SlangProtocolPB$SlangOtherActionPB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<SlangProtocolPB$SlangOtherActionPB> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
