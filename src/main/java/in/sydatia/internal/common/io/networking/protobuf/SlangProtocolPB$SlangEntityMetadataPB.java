package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;
import app.voice.ProtoOptionsB;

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

public final class SlangProtocolPB$SlangEntityMetadataPB extends
    GeneratedMessageLite<SlangProtocolPB$SlangEntityMetadataPB, SlangProtocolPB$SlangEntityMetadataPB.Builder> implements
    ProtoOptionsB {
  public static final SlangProtocolPB$SlangEntityMetadataPB DEFAULT_INSTANCE;
  public static volatile Parser<SlangProtocolPB$SlangEntityMetadataPB> PARSER;
  public static final int NAME_FIELD_NUMBER = 1;
  public String name_;
  public static final int TYPE_FIELD_NUMBER = 2;
  public SlangProtocolPB$SlangEntityTypeMetadataPB type_;
  public static final int PRIORITY_FIELD_NUMBER = 3;
  public int priority_;
  public static final int DESCRIPTION_FIELD_NUMBER = 4;
  public String description_;
  public static final int IS_REQUIRED_FIELD_NUMBER = 5;
  public boolean isRequired_;
  public static final int IS_LIST_FIELD_NUMBER = 6;
  public boolean isList_;
  public static final int DEFAULT_VALUE_FIELD_NUMBER = 7;
  public String defaultValue_;
  public static final int PROMPT_FIELD_NUMBER = 8;
  public SlangProtocolPB$SlangPromptPB prompt_;
  public static final int UTTERANCE_HELP_FIELD_NUMBER = 9;
  public SlangProtocolPB$SlangUtteranceHelpPB utteranceHelp_;
  public static final int IS_COMPOSITE_FIELD_NUMBER = 10;
  public boolean isComposite_;
  
  {
    name_ = "";
    description_ = "";
    defaultValue_ = "";
  }
  
  public static SlangProtocolPB$SlangEntityMetadataPB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public String getName() {
    return name_;
  }
  
  public ByteString getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }
  
  private void setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    name_ = value;
  }
  
  private void clearName() {
    name_ = getDefaultInstance().getName();
  }
  
  private void setNameBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }
  
  public boolean hasType() {
    return type_ != null;
  }
  
  public SlangProtocolPB$SlangEntityTypeMetadataPB getType() {
    return type_ == null ? SlangProtocolPB$SlangEntityTypeMetadataPB.getDefaultInstance() : type_;
  }
  
  private void setType(SlangProtocolPB$SlangEntityTypeMetadataPB value) {
    if (value == null) {
      throw new NullPointerException();
    }
    type_ = value;
  }
  
  private void mergeType(SlangProtocolPB$SlangEntityTypeMetadataPB value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if ((type_ != null) && (type_ != SlangProtocolPB$SlangEntityTypeMetadataPB.getDefaultInstance()))
    {
      type_ = ((SlangProtocolPB$SlangEntityTypeMetadataPB)SlangProtocolPB$SlangEntityTypeMetadataPB.newBuilder(type_)
        .mergeFrom(value).buildPartial());
    }
    else {
      type_ = value;
    }
  }
  
  private void clearType()
  {
    type_ = null;
  }
  
  public int getPriority()
  {
    return priority_;
  }
  
  private void setPriority(int value)
  {
    priority_ = value;
  }
  
  private void clearPriority()
  {
    priority_ = 0;
  }
  
  public String getDescription()
  {
    return description_;
  }
  
  public ByteString getDescriptionBytes()
  {
    return ByteString.copyFromUtf8(description_);
  }
  
  private void setDescription(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    description_ = value;
  }
  
  private void clearDescription()
  {
    description_ = getDefaultInstance().getDescription();
  }
  
  private void setDescriptionBytes(ByteString value)
  {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    description_ = value.toStringUtf8();
  }
  
  public boolean getIsRequired()
  {
    return isRequired_;
  }
  
  private void setIsRequired(boolean value)
  {
    isRequired_ = value;
  }
  
  private void clearIsRequired()
  {
    isRequired_ = false;
  }
  
  public boolean getIsList()
  {
    return isList_;
  }
  
  private void setIsList(boolean value)
  {
    isList_ = value;
  }
  
  private void clearIsList()
  {
    isList_ = false;
  }
  
  public String getDefaultValue()
  {
    return defaultValue_;
  }
  
  public ByteString getDefaultValueBytes()
  {
    return ByteString.copyFromUtf8(defaultValue_);
  }
  
  private void setDefaultValue(String value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    defaultValue_ = value;
  }
  
  private void clearDefaultValue()
  {
    defaultValue_ = getDefaultInstance().getDefaultValue();
  }
  
  private void setDefaultValueBytes(ByteString value)
  {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    defaultValue_ = value.toStringUtf8();
  }
  
  public boolean hasPrompt()
  {
    return prompt_ != null;
  }
  
  public SlangProtocolPB$SlangPromptPB getPrompt()
  {
    return prompt_ == null ? SlangProtocolPB$SlangPromptPB.getDefaultInstance() : prompt_;
  }
  
  private void setPrompt(SlangProtocolPB$SlangPromptPB value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    prompt_ = value;
  }
  
  private void mergePrompt(SlangProtocolPB$SlangPromptPB value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    if ((prompt_ != null) && (prompt_ != SlangProtocolPB$SlangPromptPB.getDefaultInstance()))
    {
      prompt_ = ((SlangProtocolPB$SlangPromptPB)SlangProtocolPB$SlangPromptPB.newBuilder(prompt_)
        .mergeFrom(value).buildPartial());
    }
    else {
      prompt_ = value;
    }
  }
  
  private void clearPrompt()
  {
    prompt_ = null;
  }
  
  public boolean hasUtteranceHelp()
  {
    return utteranceHelp_ != null;
  }
  
  public SlangProtocolPB$SlangUtteranceHelpPB getUtteranceHelp()
  {
    return utteranceHelp_ == null ? SlangProtocolPB$SlangUtteranceHelpPB.getDefaultInstance() : utteranceHelp_;
  }
  
  private void setUtteranceHelp(SlangProtocolPB$SlangUtteranceHelpPB value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    utteranceHelp_ = value;
  }
  
  private void mergeUtteranceHelp(SlangProtocolPB$SlangUtteranceHelpPB value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    if ((utteranceHelp_ != null) && (utteranceHelp_ != SlangProtocolPB$SlangUtteranceHelpPB.getDefaultInstance()))
    {
      utteranceHelp_ = ((SlangProtocolPB$SlangUtteranceHelpPB)SlangProtocolPB$SlangUtteranceHelpPB.newBuilder(utteranceHelp_)
        .mergeFrom(value).buildPartial());
    }
    else {
      utteranceHelp_ = value;
    }
  }
  
  private void clearUtteranceHelp()
  {
    utteranceHelp_ = null;
  }
  
  public boolean getIsComposite()
  {
    return isComposite_;
  }
  
  private void setIsComposite(boolean value)
  {
    isComposite_ = value;
  }
  
  private void clearIsComposite()
  {
    isComposite_ = false;
  }
  
  public static SlangProtocolPB$SlangEntityMetadataPB parseFrom(ByteString data) throws InvalidProtocolBufferException
  {
    return (SlangProtocolPB$SlangEntityMetadataPB)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static SlangProtocolPB$SlangEntityMetadataPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (SlangProtocolPB$SlangEntityMetadataPB)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static SlangProtocolPB$SlangEntityMetadataPB parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (SlangProtocolPB$SlangEntityMetadataPB)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static SlangProtocolPB$SlangEntityMetadataPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (SlangProtocolPB$SlangEntityMetadataPB)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static SlangProtocolPB$SlangEntityMetadataPB parseFrom(InputStream input)
    throws IOException
  {
    return (SlangProtocolPB$SlangEntityMetadataPB)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static SlangProtocolPB$SlangEntityMetadataPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (SlangProtocolPB$SlangEntityMetadataPB)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static SlangProtocolPB$SlangEntityMetadataPB parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return (SlangProtocolPB$SlangEntityMetadataPB)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static SlangProtocolPB$SlangEntityMetadataPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (SlangProtocolPB$SlangEntityMetadataPB)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static SlangProtocolPB$SlangEntityMetadataPB parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return (SlangProtocolPB$SlangEntityMetadataPB)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static SlangProtocolPB$SlangEntityMetadataPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (SlangProtocolPB$SlangEntityMetadataPB)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static SlangProtocolPB$SlangEntityMetadataPB parseFrom(CodedInputStream input)
    throws IOException
  {
    return (SlangProtocolPB$SlangEntityMetadataPB)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static SlangProtocolPB$SlangEntityMetadataPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (SlangProtocolPB$SlangEntityMetadataPB)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static Parser<SlangProtocolPB$SlangEntityMetadataPB> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  public static Builder newBuilder()
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static Builder newBuilder(SlangProtocolPB$SlangEntityMetadataPB prototype)
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  public static final class Builder
    extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangEntityMetadataPB, Builder>
    implements ProtoOptionsB
  {
    public Builder()
    {
      super(SlangProtocolPB$SlangEntityMetadataPB.DEFAULT_INSTANCE);
    }
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()])
    {
    case 1: 
      return new SlangProtocolPB$SlangEntityMetadataPB();
    case 2: 
      return new Builder();
    case 3: {
      Object[] objects = {"name_", "type_", "priority_", "description_", "isRequired_", "isList_",
          "defaultValue_", "prompt_", "utteranceHelp_", "isComposite_"};
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
          "\0\n\0\0\u0001\n\n\0\0\0\u0001\u0208\u0002\t\u0003\u0004\u0004\u0208\u0005\u0007\u0006\u0007\u0007\u0208\b\t\t\t\n\u0007",
          objects);
    }
    case 4: 
      return DEFAULT_INSTANCE;
    case 5: {
      Parser<SlangProtocolPB$SlangEntityMetadataPB> parser = PARSER;
      if (parser == null) {
        synchronized (SlangProtocolPB$SlangEntityMetadataPB.class) {
          parser = PARSER;
          if (parser == null) {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
    case 6: 
      return (byte) 1;
    case 7: 
      return null;
    default: 
      throw new UnsupportedOperationException();
    }
  }
  
  static
  {
    SlangProtocolPB$SlangEntityMetadataPB defaultInstance = new SlangProtocolPB$SlangEntityMetadataPB();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangEntityMetadataPB.class, defaultInstance);
  }
}
