package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoMessageOrBuilder;
import app.voice.ProtoOptionsB;
import app.voice.SlangProtoOrBuilder;

import com.google.protobuf.AbstractMessageLite;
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

/*
 * Protobuf-lite message describing an intent: its name, description, help,
 * entities, prompts, statements, actions and utterance help.
 */
public  final class SlangProtocolPB$SlangIntentMetadataPB extends
        GeneratedMessageLite<SlangProtocolPB$SlangIntentMetadataPB,
            SlangProtocolPB$SlangIntentMetadataPB.IntentMetadataBuilder> implements SlangProtoOrBuilder
        {
    public SlangProtocolPB$SlangIntentMetadataPB() {
        name_ = "";
        description_ = "";
        help_ = emptyProtobufList();
        entities_ = emptyProtobufList();
        actions_ = emptyProtobufList();
    }
    // The completion oneof: completion_ holds a prompt (case 8) or a statement (case 9); 0 means unset.
    public int completionCase_ = 0;
    public Object completion_;
    public enum CompletionCase {
        COMPLETION_PROMPT,
        COMPLETION_STATEMENT,
        COMPLETION_NOT_SET;
    };

    public CompletionCase
    getCompletionCase() {
        switch (completionCase_) {
            case 8: return CompletionCase.COMPLETION_PROMPT;
            case 9: return CompletionCase.COMPLETION_STATEMENT;
            case 0: return CompletionCase.COMPLETION_NOT_SET;
            default: return null;
        }
    }

    private void clearCompletion() {
        completionCase_ = 0;
        completion_ = null;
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
        AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 2;
    public String description_;
    /**
     * <pre>
     * A description of the intent as a string
     * </pre>
     *
     * <code>string description = 2;</code>
     * @return The description.
     */
    public String getDescription() {
        return description_;
    }
    /**
     * <pre>
     * A description of the intent as a string
     * </pre>
     *
     * <code>string description = 2;</code>
     * @return The bytes for description.
     */
    public ByteString
            getDescriptionBytes() {
        return ByteString.copyFromUtf8(description_);
    }
    /**
     * <pre>
     * A description of the intent as a string
     * </pre>
     *
     * <code>string description = 2;</code>
     * @param value The description to set.
     */
    private void setDescription(
            String value) {
        value.getClass();
        description_ = value;
    }
    /**
     * <pre>
     * A description of the intent as a string
     * </pre>
     *
     * <code>string description = 2;</code>
     */
    private void clearDescription() {

        description_ = getDefaultInstance().getDescription();
    }
    /**
     * <pre>
     * A description of the intent as a string
     * </pre>
     *
     * <code>string description = 2;</code>
     * @param value The bytes for description to set.
     */
    private void setDescriptionBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        description_ = value.toStringUtf8();
    }

    public static final int HELP_FIELD_NUMBER = 3;
    public Internal.ProtobufList<String> help_;
    /**
     * <code>repeated string help = 3;</code>
     * @return A list containing the help.
     */
    public List<String>
    getHelpList() {
        return help_;
    }
    /**
     * <code>repeated string help = 3;</code>
     * @return The count of help.
     */
    public int getHelpCount() {
        return help_.size();
    }
    /**
     * <code>repeated string help = 3;</code>
     * @param index The index of the element to return.
     * @return The help at the given index.
     */
    public String getHelp(int index) {
        return help_.get(index);
    }
    /**
     * <code>repeated string help = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the help at the given index.
     */
    public ByteString
            getHelpBytes(int index) {
        return ByteString.copyFromUtf8(
                help_.get(index));
    }
    private void ensureHelpIsMutable() {
        Internal.ProtobufList<String> tmp = help_;
        if (!tmp.isModifiable()) {
            help_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated string help = 3;</code>
     * @param index The index to set the value at.
     * @param value The help to set.
     */
    private void setHelp(
            int index, String value) {
        value.getClass();
        ensureHelpIsMutable();
        help_.set(index, value);
    }
    /**
     * <code>repeated string help = 3;</code>
     * @param value The help to add.
     */
    private void addHelp(
            String value) {
        value.getClass();
        ensureHelpIsMutable();
        help_.add(value);
    }
    /**
     * <code>repeated string help = 3;</code>
     * @param values The help to add.
     */
    private void addAllHelp(
            Iterable<String> values) {
        ensureHelpIsMutable();
        AbstractMessageLite.addAll(
                values, help_);
    }
    /**
     * <code>repeated string help = 3;</code>
     */
    private void clearHelp() {
        help_ = emptyProtobufList();
    }
    /**
     * <code>repeated string help = 3;</code>
     * @param value The bytes of the help to add.
     */
    private void addHelpBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureHelpIsMutable();
        help_.add(value.toStringUtf8());
    }

    public static final int ENTITIES_FIELD_NUMBER = 4;
    public Internal.ProtobufList<SlangProtocolPB$SlangEntityMetadataPB> entities_;
    public List<SlangProtocolPB$SlangEntityMetadataPB> getEntitiesList() {
        return entities_;
    }
    public List<? extends ProtoOptionsB>
    getEntitiesOrBuilderList() {
        return entities_;
    }
    public int getEntitiesCount() {
        return entities_.size();
    }
    public SlangProtocolPB$SlangEntityMetadataPB getEntities(int index) {
        return entities_.get(index);
    }
    public ProtoOptionsB
    getEntitiesOrBuilder(
            int index) {
        return entities_.get(index);
    }
    private void ensureEntitiesIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangEntityMetadataPB> tmp = entities_;
        if (!tmp.isModifiable()) {
            entities_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void setEntities(
            int index, SlangProtocolPB$SlangEntityMetadataPB value) {
        value.getClass();
        ensureEntitiesIsMutable();
        entities_.set(index, value);
    }
    private void addEntities(SlangProtocolPB$SlangEntityMetadataPB value) {
        value.getClass();
        ensureEntitiesIsMutable();
        entities_.add(value);
    }
    private void addEntities(
            int index, SlangProtocolPB$SlangEntityMetadataPB value) {
        value.getClass();
        ensureEntitiesIsMutable();
        entities_.add(index, value);
    }
    private void addAllEntities(
            Iterable<? extends SlangProtocolPB$SlangEntityMetadataPB> values) {
        ensureEntitiesIsMutable();
        AbstractMessageLite.addAll(
                values, entities_);
    }
    private void clearEntities() {
        entities_ = emptyProtobufList();
    }
    private void removeEntities(int index) {
        ensureEntitiesIsMutable();
        entities_.remove(index);
    }

    public static final int CONFIRMATION_PROMPT_FIELD_NUMBER = 5;
    public SlangProtocolPB$SlangPromptPB confirmationPrompt_;
    /**
     * @return Whether the confirmationPrompt field is set.
     */
    public boolean hasConfirmationPrompt() {
        return confirmationPrompt_ != null;
    }
    /**
     * @return The confirmationPrompt.
     */
    public SlangProtocolPB$SlangPromptPB getConfirmationPrompt() {
        return confirmationPrompt_ == null ? SlangProtocolPB$SlangPromptPB.getDefaultInstance() : confirmationPrompt_;
    }
    private void setConfirmationPrompt(SlangProtocolPB$SlangPromptPB value) {
        value.getClass();
        confirmationPrompt_ = value;
    }
    private void mergeConfirmationPrompt(SlangProtocolPB$SlangPromptPB value) {
        value.getClass();
        if (confirmationPrompt_ != null &&
                confirmationPrompt_ != SlangProtocolPB$SlangPromptPB.getDefaultInstance()) {
            confirmationPrompt_ =
                    SlangProtocolPB$SlangPromptPB.newBuilder(confirmationPrompt_).mergeFrom(value).buildPartial();
        } else {
            confirmationPrompt_ = value;
        }
    }
    private void clearConfirmationPrompt() {  confirmationPrompt_ = null;
    }

    public static final int START_STATEMENT_FIELD_NUMBER = 6;
    public SlangProtocolPB$SlangStatementPB startStatement_;
    /**
     * @return Whether the startStatement field is set.
     */
    public boolean hasStartStatement() {
        return startStatement_ != null;
    }
    /**
     * @return The startStatement.
     */
    public SlangProtocolPB$SlangStatementPB getStartStatement() {
        return startStatement_ == null ? SlangProtocolPB$SlangStatementPB.getDefaultInstance() : startStatement_;
    }
    private void setStartStatement(SlangProtocolPB$SlangStatementPB value) {
        value.getClass();
        startStatement_ = value;
    }
    private void mergeStartStatement(SlangProtocolPB$SlangStatementPB value) {
        value.getClass();
        if (startStatement_ != null &&
                startStatement_ != SlangProtocolPB$SlangStatementPB.getDefaultInstance()) {
            startStatement_ =
                    SlangProtocolPB$SlangStatementPB.newBuilder(startStatement_).mergeFrom(value).buildPartial();
        } else {
            startStatement_ = value;
        }
    }
    private void clearStartStatement() {  startStatement_ = null;
    }

    public static final int IS_COMPLETION_PROMPT_FIELD_NUMBER = 7;
    public boolean isCompletionPrompt_;
    /**
     * <code>bool is_completion_prompt = 7;</code>
     * @return The isCompletionPrompt.
     */
    public boolean getIsCompletionPrompt() {
        return isCompletionPrompt_;
    }
    /**
     * <code>bool is_completion_prompt = 7;</code>
     * @param value The isCompletionPrompt to set.
     */
    private void setIsCompletionPrompt(boolean value) {

        isCompletionPrompt_ = value;
    }
    /**
     * <code>bool is_completion_prompt = 7;</code>
     */
    private void clearIsCompletionPrompt() {

        isCompletionPrompt_ = false;
    }

    public static final int COMPLETION_PROMPT_FIELD_NUMBER = 8;
    /**
     * @return Whether the completionPrompt field is set.
     */
    public boolean hasCompletionPrompt() {
        return completionCase_ == 8;
    }
    /**
     * @return The completionPrompt.
     */
    public SlangProtocolPB$SlangPromptPB getCompletionPrompt() {
        if (completionCase_ == 8) {
            return (SlangProtocolPB$SlangPromptPB) completion_;
        }
        return SlangProtocolPB$SlangPromptPB.getDefaultInstance();
    }
    private void setCompletionPrompt(SlangProtocolPB$SlangPromptPB value) {
        value.getClass();
        completion_ = value;
        completionCase_ = 8;
    }
    private void mergeCompletionPrompt(SlangProtocolPB$SlangPromptPB value) {
        value.getClass();
        if (completionCase_ == 8 &&
                completion_ != SlangProtocolPB$SlangPromptPB.getDefaultInstance()) {
            completion_ = SlangProtocolPB$SlangPromptPB.newBuilder((SlangProtocolPB$SlangPromptPB) completion_)
                    .mergeFrom(value).buildPartial();
        } else {
            completion_ = value;
        }
        completionCase_ = 8;
    }
    private void clearCompletionPrompt() {
        if (completionCase_ == 8) {
            completionCase_ = 0;
            completion_ = null;
        }
    }

    public static final int COMPLETION_STATEMENT_FIELD_NUMBER = 9;
    /**
     * @return Whether the completionStatement field is set.
     */
    public boolean hasCompletionStatement() {
        return completionCase_ == 9;
    }
    /**
     * @return The completionStatement.
     */
    public SlangProtocolPB$SlangStatementPB getCompletionStatement() {
        if (completionCase_ == 9) {
            return (SlangProtocolPB$SlangStatementPB) completion_;
        }
        return SlangProtocolPB$SlangStatementPB.getDefaultInstance();
    }
    private void setCompletionStatement(SlangProtocolPB$SlangStatementPB value) {
        value.getClass();
        completion_ = value;
        completionCase_ = 9;
    }
    private void mergeCompletionStatement(SlangProtocolPB$SlangStatementPB value) {
        value.getClass();
        if (completionCase_ == 9 &&
                completion_ != SlangProtocolPB$SlangStatementPB.getDefaultInstance()) {
            completion_ = SlangProtocolPB$SlangStatementPB.newBuilder((SlangProtocolPB$SlangStatementPB) completion_)
                    .mergeFrom(value).buildPartial();
        } else {
            completion_ = value;
        }
        completionCase_ = 9;
    }
    private void clearCompletionStatement() {
        if (completionCase_ == 9) {
            completionCase_ = 0;
            completion_ = null;
        }
    }

    public static final int ACTIONS_FIELD_NUMBER = 10;
    public Internal.ProtobufList<SlangProtocolPB$SlangActionPB> actions_;
    public List<SlangProtocolPB$SlangActionPB> getActionsList() {
        return actions_;
    }
    public List<? extends ProtoMessageOrBuilder>
    getActionsOrBuilderList() {
        return actions_;
    }
    public int getActionsCount() {
        return actions_.size();
    }
    public SlangProtocolPB$SlangActionPB getActions(int index) {
        return actions_.get(index);
    }
    public ProtoMessageOrBuilder getActionsOrBuilder(
            int index) {
        return actions_.get(index);
    }
    private void ensureActionsIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangActionPB> tmp = actions_;
        if (!tmp.isModifiable()) {
            actions_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void setActions(
            int index, SlangProtocolPB$SlangActionPB value) {
        value.getClass();
        ensureActionsIsMutable();
        actions_.set(index, value);
    }
    private void addActions(SlangProtocolPB$SlangActionPB value) {
        value.getClass();
        ensureActionsIsMutable();
        actions_.add(value);
    }
    private void addActions(
            int index, SlangProtocolPB$SlangActionPB value) {
        value.getClass();
        ensureActionsIsMutable();
        actions_.add(index, value);
    }
    private void addAllActions(
            Iterable<? extends SlangProtocolPB$SlangActionPB> values) {
        ensureActionsIsMutable();
        AbstractMessageLite.addAll(
                values, actions_);
    }
    private void clearActions() {
        actions_ = emptyProtobufList();
    }
    private void removeActions(int index) {
        ensureActionsIsMutable();
        actions_.remove(index);
    }

    public static final int UTTERANCE_HELP_FIELD_NUMBER = 11;
    public SlangProtocolPB$SlangUtteranceHelpPB utteranceHelp_;
    /**
     * @return Whether the utteranceHelp field is set.
     */
    public boolean hasUtteranceHelp() {
        return utteranceHelp_ != null;
    }
    /**
     * @return The utteranceHelp.
     */
    public SlangProtocolPB$SlangUtteranceHelpPB getUtteranceHelp() {
        return utteranceHelp_ == null ? SlangProtocolPB$SlangUtteranceHelpPB.getDefaultInstance() : utteranceHelp_;
    }
    private void setUtteranceHelp(SlangProtocolPB$SlangUtteranceHelpPB value) {
        value.getClass();
        utteranceHelp_ = value;
    }
    private void mergeUtteranceHelp(SlangProtocolPB$SlangUtteranceHelpPB value) {
        value.getClass();
        if (utteranceHelp_ != null &&
                utteranceHelp_ != SlangProtocolPB$SlangUtteranceHelpPB.getDefaultInstance()) {
            utteranceHelp_ =
                    SlangProtocolPB$SlangUtteranceHelpPB.newBuilder(utteranceHelp_).mergeFrom(value).buildPartial();
        } else {
            utteranceHelp_ = value;
        }
    }
    private void clearUtteranceHelp() {  utteranceHelp_ = null;
    }

    public static SlangProtocolPB$SlangIntentMetadataPB parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SlangProtocolPB$SlangIntentMetadataPB parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SlangProtocolPB$SlangIntentMetadataPB parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SlangProtocolPB$SlangIntentMetadataPB parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SlangProtocolPB$SlangIntentMetadataPB parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SlangProtocolPB$SlangIntentMetadataPB parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SlangProtocolPB$SlangIntentMetadataPB parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SlangProtocolPB$SlangIntentMetadataPB parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SlangProtocolPB$SlangIntentMetadataPB parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SlangProtocolPB$SlangIntentMetadataPB parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SlangProtocolPB$SlangIntentMetadataPB parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SlangProtocolPB$SlangIntentMetadataPB parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IntentMetadataBuilder newBuilder() {
        return (IntentMetadataBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static IntentMetadataBuilder newBuilder(SlangProtocolPB$SlangIntentMetadataPB prototype) {
        return (IntentMetadataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static  final class IntentMetadataBuilder extends
            GeneratedMessageLite.Builder<
                    SlangProtocolPB$SlangIntentMetadataPB, IntentMetadataBuilder> implements
            SlangProtoOrBuilder {
        public IntentMetadataBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SlangProtocolPB$SlangIntentMetadataPB();
            }
            case NEW_BUILDER: {
                return new IntentMetadataBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "completion_",
                        "completionCase_",
                        "name_",
                        "description_",
                        "help_",
                        "entities_",
                        SlangProtocolPB$SlangEntityMetadataPB.class,
                        "confirmationPrompt_",
                        "startStatement_",
                        "isCompletionPrompt_",
                        SlangProtocolPB$SlangPromptPB.class,
                        SlangProtocolPB$SlangStatementPB.class,
                        "actions_",
                        SlangProtocolPB$SlangActionPB.class,
                        "utteranceHelp_",
                };
                String info =
                        "\u0000\u000b\u0001\u0000\u0001\u000b\u000b\u0000\u0003\u0000\u0001\u0208" +
                                "\u0002\u0208\u0003\u021a\u0004\u001b\u0005\t\u0006\t\u0007" +
                                "\u0007\b<\u0000\t<\u0000\n\u001b\u000b\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SlangProtocolPB$SlangIntentMetadataPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangIntentMetadataPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SlangProtocolPB$SlangIntentMetadataPB>(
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

    public static final SlangProtocolPB$SlangIntentMetadataPB DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SlangProtocolPB$SlangIntentMetadataPB();
        GeneratedMessageLite.registerDefaultInstance(
                SlangProtocolPB$SlangIntentMetadataPB.class, DEFAULT_INSTANCE);
    }

    public static SlangProtocolPB$SlangIntentMetadataPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<SlangProtocolPB$SlangIntentMetadataPB> PARSER;

    public static Parser<SlangProtocolPB$SlangIntentMetadataPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
