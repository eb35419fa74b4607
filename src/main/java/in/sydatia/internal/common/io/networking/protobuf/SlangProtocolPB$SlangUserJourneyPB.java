package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.SlangAppStateMetadataPBOrBuilder;
import app.voice.ProtoExtension;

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

/**
 * Protobuf type {@code SlangUserJourneyPB}
 */
public final class SlangProtocolPB$SlangUserJourneyPB extends
    GeneratedMessageLite<
        SlangProtocolPB$SlangUserJourneyPB, SlangProtocolPB$SlangUserJourneyPB.Builder> implements
    ProtoExtension {
  public SlangProtocolPB$SlangUserJourneyPB() {
    name_ = "";
    intents_ = emptyProtobufList();
    appStatesMetadata_ = emptyProtobufList();
  }
  public static final int NAME_FIELD_NUMBER = 1;
  public String name_;
  /**
   * <code>string name = 1;</code>
   * @return The name.
   */
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 1;</code>
   * @return The bytes for name.
   */
  public ByteString
      getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 1;</code>
   * @param value The name to set.
   */
  private void setName(
      String value) {
    value.getClass();
  
    name_ = value;
  }
  /**
   * <code>string name = 1;</code>
   */
  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 1;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int ENABLED_FIELD_NUMBER = 2;
  public boolean enabled_;
  /**
   * <code>bool enabled = 2;</code>
   * @return The enabled.
   */
  public boolean getEnabled() {
    return enabled_;
  }
  /**
   * <code>bool enabled = 2;</code>
   * @param value The enabled to set.
   */
  private void setEnabled(boolean value) {
    
    enabled_ = value;
  }
  /**
   * <code>bool enabled = 2;</code>
   */
  private void clearEnabled() {
    
    enabled_ = false;
  }

  public static final int INTENTS_FIELD_NUMBER = 3;
  public Internal.ProtobufList<String> intents_;
  /**
   * <code>repeated string intents = 3;</code>
   * @return A list containing the intents.
   */
  public List<String>
      getIntentsList() {
    return intents_;
  }
  /**
   * <code>repeated string intents = 3;</code>
   * @return The count of intents.
   */
  public int getIntentsCount() {
    return intents_.size();
  }
  /**
   * <code>repeated string intents = 3;</code>
   * @param index The index of the element to return.
   * @return The intents at the given index.
   */
  public String getIntents(int index) {
    return intents_.get(index);
  }
  /**
   * <code>repeated string intents = 3;</code>
   * @param index The index of the value to return.
   * @return The bytes of the intents at the given index.
   */
  public ByteString
      getIntentsBytes(int index) {
    return ByteString.copyFromUtf8(
        intents_.get(index));
  }
  private void ensureIntentsIsMutable() {
    Internal.ProtobufList<String> tmp = intents_;
    if (!tmp.isModifiable()) {
      intents_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated string intents = 3;</code>
   * @param index The index to set the value at.
   * @param value The intents to set.
   */
  private void setIntents(
      int index, String value) {
    value.getClass();
  ensureIntentsIsMutable();
    intents_.set(index, value);
  }
  /**
   * <code>repeated string intents = 3;</code>
   * @param value The intents to add.
   */
  private void addIntents(
      String value) {
    value.getClass();
  ensureIntentsIsMutable();
    intents_.add(value);
  }
  /**
   * <code>repeated string intents = 3;</code>
   * @param values The intents to add.
   */
  private void addAllIntents(
      Iterable<String> values) {
    ensureIntentsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, intents_);
  }
  /**
   * <code>repeated string intents = 3;</code>
   */
  private void clearIntents() {
    intents_ = emptyProtobufList();
  }
  /**
   * <code>repeated string intents = 3;</code>
   * @param value The bytes of the intents to add.
   */
  private void addIntentsBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureIntentsIsMutable();
    intents_.add(value.toStringUtf8());
  }

  public static final int APP_STATES_METADATA_FIELD_NUMBER = 4;
  public Internal.ProtobufList<SlangProtocolPB$SlangAppStateMetadataPB> appStatesMetadata_;
  /**
   * <code>repeated SlangAppStateMetadataPB app_states_metadata = 4;</code>
   */
  public List<SlangProtocolPB$SlangAppStateMetadataPB> getAppStatesMetadataList() {
    return appStatesMetadata_;
  }
  /**
   * <code>repeated SlangAppStateMetadataPB app_states_metadata = 4;</code>
   */
  public List<? extends SlangAppStateMetadataPBOrBuilder> 
      getAppStatesMetadataOrBuilderList() {
    return appStatesMetadata_;
  }
  /**
   * <code>repeated SlangAppStateMetadataPB app_states_metadata = 4;</code>
   */
  public int getAppStatesMetadataCount() {
    return appStatesMetadata_.size();
  }
  /**
   * <code>repeated SlangAppStateMetadataPB app_states_metadata = 4;</code>
   */
  public SlangProtocolPB$SlangAppStateMetadataPB getAppStatesMetadata(int index) {
    return appStatesMetadata_.get(index);
  }
  /**
   * <code>repeated SlangAppStateMetadataPB app_states_metadata = 4;</code>
   */
  public SlangAppStateMetadataPBOrBuilder getAppStatesMetadataOrBuilder(
      int index) {
    return appStatesMetadata_.get(index);
  }
  private void ensureAppStatesMetadataIsMutable() {
    Internal.ProtobufList<SlangProtocolPB$SlangAppStateMetadataPB> tmp = appStatesMetadata_;
    if (!tmp.isModifiable()) {
      appStatesMetadata_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated SlangAppStateMetadataPB app_states_metadata = 4;</code>
   */
  private void setAppStatesMetadata(
      int index, SlangProtocolPB$SlangAppStateMetadataPB value) {
    value.getClass();
  ensureAppStatesMetadataIsMutable();
    appStatesMetadata_.set(index, value);
  }
  /**
   * <code>repeated SlangAppStateMetadataPB app_states_metadata = 4;</code>
   */
  private void addAppStatesMetadata(SlangProtocolPB$SlangAppStateMetadataPB value) {
    value.getClass();
  ensureAppStatesMetadataIsMutable();
    appStatesMetadata_.add(value);
  }
  /**
   * <code>repeated SlangAppStateMetadataPB app_states_metadata = 4;</code>
   */
  private void addAppStatesMetadata(
      int index, SlangProtocolPB$SlangAppStateMetadataPB value) {
    value.getClass();
  ensureAppStatesMetadataIsMutable();
    appStatesMetadata_.add(index, value);
  }
  /**
   * <code>repeated SlangAppStateMetadataPB app_states_metadata = 4;</code>
   */
  private void addAllAppStatesMetadata(
      Iterable<? extends SlangProtocolPB$SlangAppStateMetadataPB> values) {
    ensureAppStatesMetadataIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, appStatesMetadata_);
  }
  /**
   * <code>repeated SlangAppStateMetadataPB app_states_metadata = 4;</code>
   */
  private void clearAppStatesMetadata() {
    appStatesMetadata_ = emptyProtobufList();
  }
  /**
   * <code>repeated SlangAppStateMetadataPB app_states_metadata = 4;</code>
   */
  private void removeAppStatesMetadata(int index) {
    ensureAppStatesMetadataIsMutable();
    appStatesMetadata_.remove(index);
  }

  public static final int GREETING_FIELD_NUMBER = 5;
  public SlangProtocolPB$SlangStatementPB greeting_;
  /**
   * <code>SlangStatementPB greeting = 5;</code>
   */
  public boolean hasGreeting() {
    return greeting_ != null;
  }
  /**
   * <code>SlangStatementPB greeting = 5;</code>
   */
  public SlangProtocolPB$SlangStatementPB getGreeting() {
    return greeting_ == null ? SlangProtocolPB$SlangStatementPB.getDefaultInstance() : greeting_;
  }
  /**
   * <code>SlangStatementPB greeting = 5;</code>
   */
  private void setGreeting(SlangProtocolPB$SlangStatementPB value) {
    value.getClass();
    greeting_ = value;
    
    }
  /**
   * <code>SlangStatementPB greeting = 5;</code>
   */
  private void mergeGreeting(SlangProtocolPB$SlangStatementPB value) {
    value.getClass();
    if (greeting_ != null &&
        greeting_ != SlangProtocolPB$SlangStatementPB.getDefaultInstance()) {
      greeting_ =
        SlangProtocolPB$SlangStatementPB.newBuilder(greeting_).mergeFrom(value).buildPartial();
    } else {
      greeting_ = value;
    }
    
  }
  /**
   * <code>SlangStatementPB greeting = 5;</code>
   */
  private void clearGreeting() {  greeting_ = null;
    
  }

  public static final int CLARIFICATION_FIELD_NUMBER = 6;
  public SlangProtocolPB$SlangStatementPB clarification_;
  /**
   * <code>SlangStatementPB clarification = 6;</code>
   */
  public boolean hasClarification() {
    return clarification_ != null;
  }
  /**
   * <code>SlangStatementPB clarification = 6;</code>
   */
  public SlangProtocolPB$SlangStatementPB getClarification() {
    return clarification_ == null ? SlangProtocolPB$SlangStatementPB.getDefaultInstance() : clarification_;
  }
  /**
   * <code>SlangStatementPB clarification = 6;</code>
   */
  private void setClarification(SlangProtocolPB$SlangStatementPB value) {
    value.getClass();
    clarification_ = value;
    
    }
  /**
   * <code>SlangStatementPB clarification = 6;</code>
   */
  private void mergeClarification(SlangProtocolPB$SlangStatementPB value) {
    value.getClass();
    if (clarification_ != null &&
        clarification_ != SlangProtocolPB$SlangStatementPB.getDefaultInstance()) {
      clarification_ =
        SlangProtocolPB$SlangStatementPB.newBuilder(clarification_).mergeFrom(value).buildPartial();
    } else {
      clarification_ = value;
    }
    
  }
  /**
   * <code>SlangStatementPB clarification = 6;</code>
   */
  private void clearClarification() {  clarification_ = null;
    
  }

  public static final int NO_CODE_ACTIONS_FIELD_NUMBER = 7;
  public SlangProtocolPB$SlangNoCodeActionsPB noCodeActions_;
  /**
   * <code>SlangNoCodeActionsPB no_code_actions = 7;</code>
   */
  public boolean hasNoCodeActions() {
    return noCodeActions_ != null;
  }
  /**
   * <code>SlangNoCodeActionsPB no_code_actions = 7;</code>
   */
  public SlangProtocolPB$SlangNoCodeActionsPB getNoCodeActions() {
    return noCodeActions_ == null ? SlangProtocolPB$SlangNoCodeActionsPB.getDefaultInstance() : noCodeActions_;
  }
  /**
   * <code>SlangNoCodeActionsPB no_code_actions = 7;</code>
   */
  private void setNoCodeActions(SlangProtocolPB$SlangNoCodeActionsPB value) {
    value.getClass();
    noCodeActions_ = value;
    
    }
  /**
   * <code>SlangNoCodeActionsPB no_code_actions = 7;</code>
   */
  private void mergeNoCodeActions(SlangProtocolPB$SlangNoCodeActionsPB value) {
    value.getClass();
    if (noCodeActions_ != null &&
        noCodeActions_ != SlangProtocolPB$SlangNoCodeActionsPB.getDefaultInstance()) {
      noCodeActions_ =
        SlangProtocolPB$SlangNoCodeActionsPB.newBuilder(noCodeActions_).mergeFrom(value).buildPartial();
    } else {
      noCodeActions_ = value;
    }
    
  }
  /**
   * <code>SlangNoCodeActionsPB no_code_actions = 7;</code>
   */
  private void clearNoCodeActions() {  noCodeActions_ = null;
    
  }

  public static SlangProtocolPB$SlangUserJourneyPB parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SlangProtocolPB$SlangUserJourneyPB parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SlangProtocolPB$SlangUserJourneyPB parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SlangProtocolPB$SlangUserJourneyPB parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SlangProtocolPB$SlangUserJourneyPB parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SlangProtocolPB$SlangUserJourneyPB parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SlangProtocolPB$SlangUserJourneyPB parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SlangProtocolPB$SlangUserJourneyPB parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SlangProtocolPB$SlangUserJourneyPB parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SlangProtocolPB$SlangUserJourneyPB parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SlangProtocolPB$SlangUserJourneyPB parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static SlangProtocolPB$SlangUserJourneyPB parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SlangProtocolPB$SlangUserJourneyPB prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code SlangUserJourneyPB}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SlangProtocolPB$SlangUserJourneyPB, Builder> implements
      ProtoExtension {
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
        return new SlangProtocolPB$SlangUserJourneyPB();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "name_",
            "enabled_",
            "intents_",
            "appStatesMetadata_",
            SlangProtocolPB$SlangAppStateMetadataPB.class,
            "greeting_",
            "clarification_",
            "noCodeActions_",
          };
          String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0002\u0000\u0001\u0208\u0002\u0007" +
              "\u0003\u021a\u0004\u001b\u0005\t\u0006\t\u0007\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SlangProtocolPB$SlangUserJourneyPB> parser = PARSER;
        if (parser == null) {
          synchronized (SlangProtocolPB$SlangUserJourneyPB.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SlangProtocolPB$SlangUserJourneyPB>(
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


  public static final SlangProtocolPB$SlangUserJourneyPB DEFAULT_INSTANCE;
  static {
    SlangProtocolPB$SlangUserJourneyPB defaultInstance = new SlangProtocolPB$SlangUserJourneyPB();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SlangProtocolPB$SlangUserJourneyPB.class, defaultInstance);
  }

  public static SlangProtocolPB$SlangUserJourneyPB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<SlangProtocolPB$SlangUserJourneyPB> PARSER;

  public static Parser<SlangProtocolPB$SlangUserJourneyPB> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
