package in.sydatia.internal.common.io.networking.protobuf;

import com.google.protobuf.GeneratedMessageLite;

public  final class SlangProtocolPB$SlangUserPrivilegesPB extends
    GeneratedMessageLite<
        SlangProtocolPB$SlangUserPrivilegesPB, SlangProtocolPB$SlangUserPrivilegesPB.UserPrivilegesBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  public SlangProtocolPB$SlangUserPrivilegesPB() {
  }
  public static final int UI_CUSTOMIZATION_FIELD_NUMBER = 1;
  public boolean uiCustomization_;
  /**
   * <code>bool ui_customization = 1;</code>
   * @return The uiCustomization.
   */
  public boolean getUiCustomization() {
    return uiCustomization_;
  }
  /**
   * <code>bool ui_customization = 1;</code>
   * @param value The uiCustomization to set.
   */
  private void setUiCustomization(boolean value) {
    
    uiCustomization_ = value;
  }
  /**
   * <code>bool ui_customization = 1;</code>
   */
  private void clearUiCustomization() {
    
    uiCustomization_ = false;
  }

  public static SlangProtocolPB$SlangUserPrivilegesPB parseFrom(
          com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SlangProtocolPB$SlangUserPrivilegesPB parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SlangProtocolPB$SlangUserPrivilegesPB parseFrom(
           com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SlangProtocolPB$SlangUserPrivilegesPB parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SlangProtocolPB$SlangUserPrivilegesPB parseFrom(
      java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SlangProtocolPB$SlangUserPrivilegesPB parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SlangProtocolPB$SlangUserPrivilegesPB parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }


  public static SlangProtocolPB$SlangUserPrivilegesPB parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SlangProtocolPB$SlangUserPrivilegesPB parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SlangProtocolPB$SlangUserPrivilegesPB parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SlangProtocolPB$SlangUserPrivilegesPB parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SlangProtocolPB$SlangUserPrivilegesPB parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static UserPrivilegesBuilder newBuilder() {
    return (UserPrivilegesBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static UserPrivilegesBuilder newBuilder(SlangProtocolPB$SlangUserPrivilegesPB prototype) {
    return (UserPrivilegesBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class UserPrivilegesBuilder extends
      GeneratedMessageLite.Builder<
        SlangProtocolPB$SlangUserPrivilegesPB, UserPrivilegesBuilder>
      implements
      com.google.protobuf.MessageLiteOrBuilder {
    public UserPrivilegesBuilder() {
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
        return new SlangProtocolPB$SlangUserPrivilegesPB();
      }
      case NEW_BUILDER: {
        return new UserPrivilegesBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "uiCustomization_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SlangProtocolPB$SlangUserPrivilegesPB> parser = PARSER;
        if (parser == null) {
          synchronized (SlangProtocolPB$SlangUserPrivilegesPB.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SlangProtocolPB$SlangUserPrivilegesPB>(DEFAULT_INSTANCE);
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


  public static final SlangProtocolPB$SlangUserPrivilegesPB DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new SlangProtocolPB$SlangUserPrivilegesPB();
    GeneratedMessageLite.registerDefaultInstance(
      SlangProtocolPB$SlangUserPrivilegesPB.class, DEFAULT_INSTANCE);
  }

  public static SlangProtocolPB$SlangUserPrivilegesPB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<SlangProtocolPB$SlangUserPrivilegesPB> PARSER;

  public static com.google.protobuf.Parser<SlangProtocolPB$SlangUserPrivilegesPB> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
