package in.sydatia.internal.common.io.networking.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public  final class SlangProtocolPB$SlangUtteranceHelpPB extends
    GeneratedMessageLite<
        SlangProtocolPB$SlangUtteranceHelpPB, SlangProtocolPB$SlangUtteranceHelpPB.UtteranceHelpBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  public SlangProtocolPB$SlangUtteranceHelpPB() {
    description_ = "";
    utterances_ = emptyProtobufList();
  }
  public static final int DESCRIPTION_FIELD_NUMBER = 1;
  public java.lang.String description_;
  /**
   * <code>string description = 1;</code>
   * @return The description.
   */
  public java.lang.String getDescription() {
    return description_;
  }
  /**
   * <code>string description = 1;</code>
   * @return The bytes for description.
   */
  public com.google.protobuf.ByteString
      getDescriptionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(description_);
  }
  /**
   * <code>string description = 1;</code>
   * @param value The description to set.
   */
  private void setDescription(
      java.lang.String value) {
    value.getClass();
  
    description_ = value;
  }
  /**
   * <code>string description = 1;</code>
   */
  private void clearDescription() {
    
    description_ = getDefaultInstance().getDescription();
  }
  /**
   * <code>string description = 1;</code>
   * @param value The bytes for description to set.
   */
  private void setDescriptionBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite
        .checkByteStringIsUtf8(value);
    description_ = value.toStringUtf8();
  }

  public static final int UTTERANCES_FIELD_NUMBER = 2;
  public com.google.protobuf.Internal.ProtobufList<java.lang.String> utterances_;
  /**
   * <code>repeated string utterances = 2;</code>
   * @return A list containing the utterances.
   */
  public java.util.List<java.lang.String>
      getUtterancesList() {
    return utterances_;
  }
  /**
   * <code>repeated string utterances = 2;</code>
   * @return The count of utterances.
   */
  public int getUtterancesCount() {
    return utterances_.size();
  }
  /**
   * <code>repeated string utterances = 2;</code>
   * @param index The index of the element to return.
   * @return The utterances at the given index.
   */
  public java.lang.String getUtterances(int index) {
    return utterances_.get(index);
  }
  /**
   * <code>repeated string utterances = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the utterances at the given index.
   */
  public com.google.protobuf.ByteString
      getUtterancesBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
        utterances_.get(index));
  }
  private void ensureUtterancesIsMutable() {
    Internal.ProtobufList<java.lang.String> tmp = utterances_;
    if (!tmp.isModifiable()) {
      utterances_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated string utterances = 2;</code>
   * @param index The index to set the value at.
   * @param value The utterances to set.
   */
  private void setUtterances(
      int index, java.lang.String value) {
    value.getClass();
  ensureUtterancesIsMutable();
    utterances_.set(index, value);
  }
  /**
   * <code>repeated string utterances = 2;</code>
   * @param value The utterances to add.
   */
  private void addUtterances(
      java.lang.String value) {
    value.getClass();
  ensureUtterancesIsMutable();
    utterances_.add(value);
  }
  /**
   * <code>repeated string utterances = 2;</code>
   * @param values The utterances to add.
   */
  private void addAllUtterances(
      java.lang.Iterable<java.lang.String> values) {
    ensureUtterancesIsMutable();
    AbstractMessageLite.addAll(
        values, utterances_);
  }
  /**
   * <code>repeated string utterances = 2;</code>
   */
  private void clearUtterances() {
    utterances_ = emptyProtobufList();
  }
  /**
   * <code>repeated string utterances = 2;</code>
   * @param value The bytes of the utterances to add.
   */
  private void addUtterancesBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite
        .checkByteStringIsUtf8(value);
    ensureUtterancesIsMutable();
    utterances_.add(value.toStringUtf8());
  }

  public static SlangProtocolPB$SlangUtteranceHelpPB parseFrom(
          com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SlangProtocolPB$SlangUtteranceHelpPB parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SlangProtocolPB$SlangUtteranceHelpPB parseFrom(
           com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SlangProtocolPB$SlangUtteranceHelpPB parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SlangProtocolPB$SlangUtteranceHelpPB parseFrom(
      java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SlangProtocolPB$SlangUtteranceHelpPB parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SlangProtocolPB$SlangUtteranceHelpPB parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }


  public static SlangProtocolPB$SlangUtteranceHelpPB parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SlangProtocolPB$SlangUtteranceHelpPB parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SlangProtocolPB$SlangUtteranceHelpPB parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SlangProtocolPB$SlangUtteranceHelpPB parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SlangProtocolPB$SlangUtteranceHelpPB parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static UtteranceHelpBuilder newBuilder() {
    return (UtteranceHelpBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static UtteranceHelpBuilder newBuilder(SlangProtocolPB$SlangUtteranceHelpPB prototype) {
    return (UtteranceHelpBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class UtteranceHelpBuilder extends
      GeneratedMessageLite.Builder<
        SlangProtocolPB$SlangUtteranceHelpPB, UtteranceHelpBuilder>
      implements
      com.google.protobuf.MessageLiteOrBuilder {
    public UtteranceHelpBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SlangProtocolPB$SlangUtteranceHelpPB();
      }
      case NEW_BUILDER: {
        return new UtteranceHelpBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "description_",
            "utterances_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SlangProtocolPB$SlangUtteranceHelpPB> parser = PARSER;
        if (parser == null) {
          synchronized (SlangProtocolPB$SlangUtteranceHelpPB.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SlangProtocolPB$SlangUtteranceHelpPB>(DEFAULT_INSTANCE);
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


  public static final SlangProtocolPB$SlangUtteranceHelpPB DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new SlangProtocolPB$SlangUtteranceHelpPB();
    GeneratedMessageLite.registerDefaultInstance(
      SlangProtocolPB$SlangUtteranceHelpPB.class, DEFAULT_INSTANCE);
  }

  public static SlangProtocolPB$SlangUtteranceHelpPB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<SlangProtocolPB$SlangUtteranceHelpPB> PARSER;

  public static com.google.protobuf.Parser<SlangProtocolPB$SlangUtteranceHelpPB> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
