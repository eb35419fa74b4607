package in.sydatia.internal.common.io.networking.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code SlangRequestHeaderPB}
 */
public final  class SlangProtocolPB$SlangRequestHeaderPB extends
        GeneratedMessageLite<SlangProtocolPB$SlangRequestHeaderPB, SlangProtocolPB$SlangRequestHeaderPB.Builder>
        implements MessageLiteOrBuilder {
  public SlangProtocolPB$SlangRequestHeaderPB() {
    appId_ = "";
    requestId_ = "";
    language_ = "";
    sessionId_ = "";
    authToken_ = "";
    sessionToken_ = "";
    clientVersion_ = "";
    cohortId_ = "";
  }
  public static final int APP_ID_FIELD_NUMBER = 1;
  public String appId_;
  /**
   * <code>string app_id = 1;</code>
   * @return The appId.
   */
  public String getAppId() {
    return appId_;
  }
  /**
   * <code>string app_id = 1;</code>
   * @return The bytes for appId.
   */
  public ByteString getAppIdBytes() {
    return ByteString.copyFromUtf8(appId_);
  }
  /**
   * <code>string app_id = 1;</code>
   * @param value The appId to set.
   */
  private void setAppId(
      String value) {
    value.getClass();
  
    appId_ = value;
  }
  /**
   * <code>string app_id = 1;</code>
   */
  private void clearAppId() {
    
    appId_ = getDefaultInstance().getAppId();
  }
  /**
   * <code>string app_id = 1;</code>
   * @param value The bytes for appId to set.
   */
  private void setAppIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    appId_ = value.toStringUtf8();
    
  }

  public static final int REQUEST_ID_FIELD_NUMBER = 2;
  public String requestId_;
  /**
   * <code>string request_id = 2;</code>
   * @return The requestId.
   */
  public String getRequestId() {
    return requestId_;
  }
  /**
   * <code>string request_id = 2;</code>
   * @return The bytes for requestId.
   */
  public ByteString getRequestIdBytes() {
    return ByteString.copyFromUtf8(requestId_);
  }
  /**
   * <code>string request_id = 2;</code>
   * @param value The requestId to set.
   */
  private void setRequestId(
      String value) {
    value.getClass();
  
    requestId_ = value;
  }
  /**
   * <code>string request_id = 2;</code>
   */
  private void clearRequestId() {
    
    requestId_ = getDefaultInstance().getRequestId();
  }
  /**
   * <code>string request_id = 2;</code>
   * @param value The bytes for requestId to set.
   */
  private void setRequestIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    requestId_ = value.toStringUtf8();
    
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 3;
  public long timestamp_;
  /**
   * <code>int64 timestamp = 3;</code>
   * @return The timestamp.
   */
  public long getTimestamp() {
    return timestamp_;
  }
  /**
   * <code>int64 timestamp = 3;</code>
   * @param value The timestamp to set.
   */
  private void setTimestamp(long value) {
    
    timestamp_ = value;
  }
  /**
   * <code>int64 timestamp = 3;</code>
   */
  private void clearTimestamp() {
    
    timestamp_ = 0L;
  }

  public static final int LANGUAGE_FIELD_NUMBER = 4;
  public String language_;
  /**
   * <code>string language = 4;</code>
   * @return The language.
   */
  public String getLanguage() {
    return language_;
  }
  /**
   * <code>string language = 4;</code>
   * @return The bytes for language.
   */
  public ByteString getLanguageBytes() {
    return ByteString.copyFromUtf8(language_);
  }
  /**
   * <code>string language = 4;</code>
   * @param value The language to set.
   */
  private void setLanguage(
      String value) {
    value.getClass();
  
    language_ = value;
  }
  /**
   * <code>string language = 4;</code>
   */
  private void clearLanguage() {
    
    language_ = getDefaultInstance().getLanguage();
  }
  /**
   * <code>string language = 4;</code>
   * @param value The bytes for language to set.
   */
  private void setLanguageBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    language_ = value.toStringUtf8();
    
  }

  public static final int SESSION_ID_FIELD_NUMBER = 5;
  public String sessionId_;
  /**
   * <code>string session_id = 5;</code>
   * @return The sessionId.
   */
  public String getSessionId() {
    return sessionId_;
  }
  /**
   * <code>string session_id = 5;</code>
   * @return The bytes for sessionId.
   */
  public ByteString getSessionIdBytes() {
    return ByteString.copyFromUtf8(sessionId_);
  }
  /**
   * <code>string session_id = 5;</code>
   * @param value The sessionId to set.
   */
  private void setSessionId(
      String value) {
    value.getClass();
  
    sessionId_ = value;
  }
  /**
   * <code>string session_id = 5;</code>
   */
  private void clearSessionId() {
    
    sessionId_ = getDefaultInstance().getSessionId();
  }
  /**
   * <code>string session_id = 5;</code>
   * @param value The bytes for sessionId to set.
   */
  private void setSessionIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    sessionId_ = value.toStringUtf8();
    
  }

  public static final int AUTH_TOKEN_FIELD_NUMBER = 6;
  public String authToken_;
  /**
   * <code>string auth_token = 6;</code>
   * @return The authToken.
   */
  public String getAuthToken() {
    return authToken_;
  }
  /**
   * <code>string auth_token = 6;</code>
   * @return The bytes for authToken.
   */
  public ByteString getAuthTokenBytes() {
    return ByteString.copyFromUtf8(authToken_);
  }
  /**
   * <code>string auth_token = 6;</code>
   * @param value The authToken to set.
   */
  private void setAuthToken(
      String value) {
    value.getClass();
  
    authToken_ = value;
  }
  /**
   * <code>string auth_token = 6;</code>
   */
  private void clearAuthToken() {
    
    authToken_ = getDefaultInstance().getAuthToken();
  }
  /**
   * <code>string auth_token = 6;</code>
   * @param value The bytes for authToken to set.
   */
  private void setAuthTokenBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    authToken_ = value.toStringUtf8();
    
  }

  public static final int SESSION_TOKEN_FIELD_NUMBER = 7;
  public String sessionToken_;
  /**
   * <code>string session_token = 7;</code>
   * @return The sessionToken.
   */
  public String getSessionToken() {
    return sessionToken_;
  }
  /**
   * <code>string session_token = 7;</code>
   * @return The bytes for sessionToken.
   */
  public ByteString getSessionTokenBytes() {
    return ByteString.copyFromUtf8(sessionToken_);
  }
  /**
   * <code>string session_token = 7;</code>
   * @param value The sessionToken to set.
   */
  private void setSessionToken(
      String value) {
    value.getClass();
  
    sessionToken_ = value;
  }
  /**
   * <code>string session_token = 7;</code>
   */
  private void clearSessionToken() {
    
    sessionToken_ = getDefaultInstance().getSessionToken();
  }
  /**
   * <code>string session_token = 7;</code>
   * @param value The bytes for sessionToken to set.
   */
  private void setSessionTokenBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    sessionToken_ = value.toStringUtf8();
    
  }

  public static final int CLIENT_VERSION_FIELD_NUMBER = 8;
  public String clientVersion_;
  /**
   * <code>string client_version = 8;</code>
   * @return The clientVersion.
   */
  public String getClientVersion() {
    return clientVersion_;
  }
  /**
   * <code>string client_version = 8;</code>
   * @return The bytes for clientVersion.
   */
  public ByteString getClientVersionBytes() {
    return ByteString.copyFromUtf8(clientVersion_);
  }
  /**
   * <code>string client_version = 8;</code>
   * @param value The clientVersion to set.
   */
  private void setClientVersion(
      String value) {
    value.getClass();
  
    clientVersion_ = value;
  }
  /**
   * <code>string client_version = 8;</code>
   */
  private void clearClientVersion() {
    
    clientVersion_ = getDefaultInstance().getClientVersion();
  }
  /**
   * <code>string client_version = 8;</code>
   * @param value The bytes for clientVersion to set.
   */
  private void setClientVersionBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    clientVersion_ = value.toStringUtf8();
    
  }

  public static final int CONTEXT_FIELD_NUMBER = 9;
  public SlangProtocolPB$SlangContextPB context_;
  /**
   * <code>SlangContextPB context = 9;</code>
   */
  public boolean hasContext() {
    return context_ != null;
  }
  /**
   * <code>SlangContextPB context = 9;</code>
   * @return The context.
   */
  public SlangProtocolPB$SlangContextPB getContext() {
    return context_ == null ? SlangProtocolPB$SlangContextPB.getDefaultInstance() : context_;
  }
  /**
   * <code>SlangContextPB context = 9;</code>
   */
  private void setContext(SlangProtocolPB$SlangContextPB value) {
    value.getClass();
  context_ = value;
    
    }
  /**
   * <code>SlangContextPB context = 9;</code>
   */
  private void clearContext() {  context_ = null;
    
  }
  /**
   * <code>SlangContextPB context = 9;</code>
   */
  private void mergeContext(SlangProtocolPB$SlangContextPB value) {
    value.getClass();
  if (context_ != null &&
        context_ != SlangProtocolPB$SlangContextPB.getDefaultInstance()) {
      context_ =
        SlangProtocolPB$SlangContextPB.newBuilder(context_).mergeFrom(value).buildPartial();
    } else {
      context_ = value;
    }
    
  }

  public static final int COHORT_ID_FIELD_NUMBER = 10;
  public String cohortId_;
  /**
   * <code>string cohort_id = 10;</code>
   * @return The cohortId.
   */
  public String getCohortId() {
    return cohortId_;
  }
  /**
   * <code>string cohort_id = 10;</code>
   * @return The bytes for cohortId.
   */
  public ByteString getCohortIdBytes() {
    return ByteString.copyFromUtf8(cohortId_);
  }
  /**
   * <code>string cohort_id = 10;</code>
   * @param value The cohortId to set.
   */
  private void setCohortId(
      String value) {
    value.getClass();
  
    cohortId_ = value;
  }
  /**
   * <code>string cohort_id = 10;</code>
   */
  private void clearCohortId() {
    
    cohortId_ = getDefaultInstance().getCohortId();
  }
  /**
   * <code>string cohort_id = 10;</code>
   * @param value The bytes for cohortId to set.
   */
  private void setCohortIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    cohortId_ = value.toStringUtf8();
    
  }

  public static SlangProtocolPB$SlangRequestHeaderPB parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SlangProtocolPB$SlangRequestHeaderPB parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SlangProtocolPB$SlangRequestHeaderPB parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SlangProtocolPB$SlangRequestHeaderPB parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SlangProtocolPB$SlangRequestHeaderPB parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SlangProtocolPB$SlangRequestHeaderPB parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SlangProtocolPB$SlangRequestHeaderPB parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SlangProtocolPB$SlangRequestHeaderPB parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SlangProtocolPB$SlangRequestHeaderPB parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SlangProtocolPB$SlangRequestHeaderPB parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SlangProtocolPB$SlangRequestHeaderPB parseFrom(ByteBuffer buf)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf);
  }
  public static SlangProtocolPB$SlangRequestHeaderPB parseFrom(
      ByteBuffer buf,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SlangProtocolPB$SlangRequestHeaderPB prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code SlangRequestHeaderPB}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SlangProtocolPB$SlangRequestHeaderPB, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string app_id = 1;</code>
     * @param value The appId to set.
     */
    public void setAppId(
        String value) {
      copyOnWrite();
      instance.setAppId(value);
    }

    /**
     * <code>string request_id = 2;</code>
     * @param value The requestId to set.
     */
    public void setRequestId(
        String value) {
      copyOnWrite();
      instance.setRequestId(value);
    }

    /**
     * <code>int64 timestamp = 3;</code>
     * @param value The timestamp to set.
     */
    public void setTimestamp(long value) {
      copyOnWrite();
      instance.setTimestamp(value);
    }


    /**
     * <code>string language = 4;</code>
     * @param value The language to set.
     */
    public void setLanguage(
        String value) {
      copyOnWrite();
      instance.setLanguage(value);
    }

    /**
     * <code>string session_id = 5;</code>
     * @param value The sessionId to set.
     */
    public void setSessionId(
        String value) {
      copyOnWrite();
      instance.setSessionId(value);
    }

    /**
     * <code>string auth_token = 6;</code>
     * @param value The authToken to set.
     */
    public void setAuthToken(
        String value) {
      copyOnWrite();
      instance.setAuthToken(value);
    }

    /**
     * <code>string session_token = 7;</code>
     * @param value The sessionToken to set.
     */
    public void setSessionToken(
        String value) {
      copyOnWrite();
      instance.setSessionToken(value);
    }

    /**
     * <code>string client_version = 8;</code>
     * Sets the client version to "1.1".
     */
    public void setClientVersionToDefault() {
      copyOnWrite();
      instance.setClientVersion("1.1");
    }


    /**
     * <code>string cohort_id = 10;</code>
     * @param value The cohortId to set.
     */
    public void setCohortId(
        String value) {
      copyOnWrite();
      instance.setCohortId(value);
    }

    /**
     * <code>SlangContextPB context = 9;</code>
     * @param value The context to set.
     */
    public void setContext(SlangProtocolPB$SlangContextPB value) {
      copyOnWrite();
      instance.setContext(value);
    }

  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SlangProtocolPB$SlangRequestHeaderPB();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "appId_",
            "requestId_",
            "timestamp_",
            "language_",
            "sessionId_",
            "authToken_",
            "sessionToken_",
            "clientVersion_",
            "context_",
            "cohortId_",
          };
          String info =
              "\0\n\0\0\001\n\n\0\0\0\001\u0208\002\u0208\003\u0002\004\u0208\005\u0208" +
              "\006\u0208\007\u0208\010\u0208\t\t\n\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SlangProtocolPB$SlangRequestHeaderPB> parser = PARSER;
        if (parser == null) {
          synchronized (SlangProtocolPB$SlangRequestHeaderPB.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<SlangProtocolPB$SlangRequestHeaderPB>(
                      DEFAULT_INSTANCE);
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


  public static final SlangProtocolPB$SlangRequestHeaderPB DEFAULT_INSTANCE;
  static {
    SlangProtocolPB$SlangRequestHeaderPB defaultInstance = new SlangProtocolPB$SlangRequestHeaderPB();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SlangProtocolPB$SlangRequestHeaderPB.class, defaultInstance);
  }

  public static SlangProtocolPB$SlangRequestHeaderPB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<SlangProtocolPB$SlangRequestHeaderPB> PARSER;

  public static com.google.protobuf.Parser<SlangProtocolPB$SlangRequestHeaderPB> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
