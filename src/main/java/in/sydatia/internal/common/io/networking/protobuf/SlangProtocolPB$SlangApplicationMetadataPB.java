package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;
import app.voice.ProtoExtension;
import app.voice.ProtoMessage2;
import app.voice.ProtoMessageOptions;
import app.voice.ProtoOptionsExtra;
import app.voice.RecommendationOrBuilder;
import app.voice.SlangProtoOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class SlangProtocolPB$SlangApplicationMetadataPB extends GeneratedMessageLite<SlangProtocolPB$SlangApplicationMetadataPB, SlangProtocolPB$SlangApplicationMetadataPB.SlangApplicationMetadataBuilder> implements MessageLiteOrBuilder {
    public static final int ASR_HINTS_FIELD_NUMBER = 9;
    public static final int CLARIFICATION_FIELD_NUMBER = 5;
    public static final SlangProtocolPB$SlangApplicationMetadataPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangApplicationMetadataPB();
    public static final int GREETING_FIELD_NUMBER = 4;
    public static final int HANGUP_FIELD_NUMBER = 6;
    public static final int INTENTS_FIELD_NUMBER = 3;
    public static final int LATEST_TRAIN_TIMESTAMP_FIELD_NUMBER = 8;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int OS_LOCALE_CONFIGS_FIELD_NUMBER = 13;
    public static final int OS_UI_CONFIGS_FIELD_NUMBER = 12;
    public static volatile Parser<SlangProtocolPB$SlangApplicationMetadataPB> PARSER;
    public static final int REGION_DEFAULTS_FIELD_NUMBER = 14;
    public static final int STOP_WORDS_FIELD_NUMBER = 10;
    public static final int TYPES_FIELD_NUMBER = 2;
    public static final int USER_JOURNEYS_FIELD_NUMBER = 11;
    public static final int USER_PRIVILEGES_FIELD_NUMBER = 7;
    public SlangProtocolPB$SlangASRHintsPB asrHints_;
    public SlangProtocolPB$SlangPromptPB clarification_;
    public SlangProtocolPB$SlangStatementPB greeting_;
    public SlangProtocolPB$SlangStatementPB hangup_;
    public long latestTrainTimestamp_;
    public String name_ = "";
    public SlangProtocolPB$SlangStopWordsPB stopWords_;
    public SlangProtocolPB$SlangUserPrivilegesPB userPrivileges_;
    public Internal.ProtobufList<SlangProtocolPB$SlangUserJourneyPB> userJourneys_ = emptyProtobufList();
    public Internal.ProtobufList<SlangProtocolPB$SlangEntityTypeMetadataPB> types_ = emptyProtobufList();
    public Internal.ProtobufList<SlangProtocolPB$SlangIntentMetadataPB> intents_ = emptyProtobufList();
    public Internal.ProtobufList<SlangProtocolPB$SlangOSUIConfigPB> osUiConfigs_ = emptyProtobufList();
    public Internal.ProtobufList<SlangProtocolPB$SlangOSLocaleConfigPB> osLocaleConfigs_ = emptyProtobufList();
    public Internal.ProtobufList<SlangProtocolPB$SlangRegionDefaultsMapPB> regionDefaults_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangApplicationMetadataPB.class, DEFAULT_INSTANCE);
    }

    private void addAllIntents(Iterable<? extends SlangProtocolPB$SlangIntentMetadataPB> iterable) {
        ensureIntentsIsMutable();
        AbstractMessageLite.addAll(iterable, this.intents_);
    }

    private void addAllOsLocaleConfigs(Iterable<? extends SlangProtocolPB$SlangOSLocaleConfigPB> iterable) {
        ensureOsLocaleConfigsIsMutable();
        AbstractMessageLite.addAll(iterable, this.osLocaleConfigs_);
    }

    private void addAllOsUiConfigs(Iterable<? extends SlangProtocolPB$SlangOSUIConfigPB> iterable) {
        ensureOsUiConfigsIsMutable();
        AbstractMessageLite.addAll(iterable, this.osUiConfigs_);
    }

    private void addAllRegionDefaults(Iterable<? extends SlangProtocolPB$SlangRegionDefaultsMapPB> iterable) {
        ensureRegionDefaultsIsMutable();
        AbstractMessageLite.addAll(iterable, this.regionDefaults_);
    }

    private void addAllTypes(Iterable<? extends SlangProtocolPB$SlangEntityTypeMetadataPB> iterable) {
        ensureTypesIsMutable();
        AbstractMessageLite.addAll(iterable, this.types_);
    }

    private void addAllUserJourneys(Iterable<? extends SlangProtocolPB$SlangUserJourneyPB> iterable) {
        ensureUserJourneysIsMutable();
        AbstractMessageLite.addAll(iterable, this.userJourneys_);
    }

    private void addIntents(int i, SlangProtocolPB$SlangIntentMetadataPB slangIntentMetadataPB) {
        slangIntentMetadataPB.getClass();
        ensureIntentsIsMutable();
        this.intents_.add(i, slangIntentMetadataPB);
    }

    private void addIntents(SlangProtocolPB$SlangIntentMetadataPB slangIntentMetadataPB) {
        slangIntentMetadataPB.getClass();
        ensureIntentsIsMutable();
        this.intents_.add(slangIntentMetadataPB);
    }

    private void addOsLocaleConfigs(int i, SlangProtocolPB$SlangOSLocaleConfigPB slangOSLocaleConfigPB) {
        slangOSLocaleConfigPB.getClass();
        ensureOsLocaleConfigsIsMutable();
        this.osLocaleConfigs_.add(i, slangOSLocaleConfigPB);
    }

    private void addOsLocaleConfigs(SlangProtocolPB$SlangOSLocaleConfigPB slangOSLocaleConfigPB) {
        slangOSLocaleConfigPB.getClass();
        ensureOsLocaleConfigsIsMutable();
        this.osLocaleConfigs_.add(slangOSLocaleConfigPB);
    }

    private void addOsUiConfigs(int i, SlangProtocolPB$SlangOSUIConfigPB slangOSUIConfigPB) {
        slangOSUIConfigPB.getClass();
        ensureOsUiConfigsIsMutable();
        this.osUiConfigs_.add(i, slangOSUIConfigPB);
    }

    private void addOsUiConfigs(SlangProtocolPB$SlangOSUIConfigPB slangOSUIConfigPB) {
        slangOSUIConfigPB.getClass();
        ensureOsUiConfigsIsMutable();
        this.osUiConfigs_.add(slangOSUIConfigPB);
    }

    private void addRegionDefaults(int i, SlangProtocolPB$SlangRegionDefaultsMapPB slangRegionDefaultsMapPB) {
        slangRegionDefaultsMapPB.getClass();
        ensureRegionDefaultsIsMutable();
        this.regionDefaults_.add(i, slangRegionDefaultsMapPB);
    }

    private void addRegionDefaults(SlangProtocolPB$SlangRegionDefaultsMapPB slangRegionDefaultsMapPB) {
        slangRegionDefaultsMapPB.getClass();
        ensureRegionDefaultsIsMutable();
        this.regionDefaults_.add(slangRegionDefaultsMapPB);
    }

    private void addTypes(int i, SlangProtocolPB$SlangEntityTypeMetadataPB slangEntityTypeMetadataPB) {
        slangEntityTypeMetadataPB.getClass();
        ensureTypesIsMutable();
        this.types_.add(i, slangEntityTypeMetadataPB);
    }

    private void addTypes(SlangProtocolPB$SlangEntityTypeMetadataPB slangEntityTypeMetadataPB) {
        slangEntityTypeMetadataPB.getClass();
        ensureTypesIsMutable();
        this.types_.add(slangEntityTypeMetadataPB);
    }

    private void addUserJourneys(int i, SlangProtocolPB$SlangUserJourneyPB slangUserJourneyPB) {
        slangUserJourneyPB.getClass();
        ensureUserJourneysIsMutable();
        this.userJourneys_.add(i, slangUserJourneyPB);
    }

    private void addUserJourneys(SlangProtocolPB$SlangUserJourneyPB slangUserJourneyPB) {
        slangUserJourneyPB.getClass();
        ensureUserJourneysIsMutable();
        this.userJourneys_.add(slangUserJourneyPB);
    }

    private void clearAsrHints() {
        this.asrHints_ = null;
    }

    private void clearClarification() {
        this.clarification_ = null;
    }

    private void clearGreeting() {
        this.greeting_ = null;
    }

    private void clearHangup() {
        this.hangup_ = null;
    }

    private void clearIntents() {
        this.intents_ = emptyProtobufList();
    }

    private void clearLatestTrainTimestamp() {
        this.latestTrainTimestamp_ = 0;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearOsLocaleConfigs() {
        this.osLocaleConfigs_ = emptyProtobufList();
    }

    private void clearOsUiConfigs() {
        this.osUiConfigs_ = emptyProtobufList();
    }

    private void clearRegionDefaults() {
        this.regionDefaults_ = emptyProtobufList();
    }

    private void clearStopWords() {
        this.stopWords_ = null;
    }

    private void clearTypes() {
        this.types_ = emptyProtobufList();
    }

    private void clearUserJourneys() {
        this.userJourneys_ = emptyProtobufList();
    }

    private void clearUserPrivileges() {
        this.userPrivileges_ = null;
    }

    private void ensureIntentsIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangIntentMetadataPB> protobufList = this.intents_;
        if (!protobufList.isModifiable()) {
            this.intents_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void ensureOsLocaleConfigsIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangOSLocaleConfigPB> protobufList = this.osLocaleConfigs_;
        if (!protobufList.isModifiable()) {
            this.osLocaleConfigs_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void ensureOsUiConfigsIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangOSUIConfigPB> protobufList = this.osUiConfigs_;
        if (!protobufList.isModifiable()) {
            this.osUiConfigs_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void ensureRegionDefaultsIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangRegionDefaultsMapPB> protobufList = this.regionDefaults_;
        if (!protobufList.isModifiable()) {
            this.regionDefaults_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void ensureTypesIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangEntityTypeMetadataPB> protobufList = this.types_;
        if (!protobufList.isModifiable()) {
            this.types_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void ensureUserJourneysIsMutable() {
        Internal.ProtobufList<SlangProtocolPB$SlangUserJourneyPB> protobufList = this.userJourneys_;
        if (!protobufList.isModifiable()) {
            this.userJourneys_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static SlangProtocolPB$SlangApplicationMetadataPB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAsrHints(SlangProtocolPB$SlangASRHintsPB slangASRHintsPB) {
        slangASRHintsPB.getClass();
        SlangProtocolPB$SlangASRHintsPB slangASRHintsPB2 = this.asrHints_;
        if (slangASRHintsPB2 == null || slangASRHintsPB2 == SlangProtocolPB$SlangASRHintsPB.getDefaultInstance()) {
            this.asrHints_ = slangASRHintsPB;
            return;
        }
        GeneratedMessageLite.Builder newBuilder = SlangProtocolPB$SlangASRHintsPB.newBuilder(this.asrHints_);
        newBuilder.mergeFrom(slangASRHintsPB);
        this.asrHints_ = (SlangProtocolPB$SlangASRHintsPB) newBuilder.buildPartial();
    }

    private void mergeClarification(SlangProtocolPB$SlangPromptPB slangPromptPB) {
        slangPromptPB.getClass();
        SlangProtocolPB$SlangPromptPB slangPromptPB2 = this.clarification_;
        if (slangPromptPB2 == null || slangPromptPB2 == SlangProtocolPB$SlangPromptPB.getDefaultInstance()) {
            this.clarification_ = slangPromptPB;
            return;
        }
        GeneratedMessageLite.Builder newBuilder = SlangProtocolPB$SlangPromptPB.newBuilder(this.clarification_);
        newBuilder.mergeFrom(slangPromptPB);
        this.clarification_ = (SlangProtocolPB$SlangPromptPB) newBuilder.buildPartial();
    }

    private void mergeGreeting(SlangProtocolPB$SlangStatementPB slangStatementPB) {
        slangStatementPB.getClass();
        SlangProtocolPB$SlangStatementPB slangStatementPB2 = this.greeting_;
        if (slangStatementPB2 == null || slangStatementPB2 == SlangProtocolPB$SlangStatementPB.getDefaultInstance()) {
            this.greeting_ = slangStatementPB;
            return;
        }
        GeneratedMessageLite.Builder newBuilder = SlangProtocolPB$SlangStatementPB.newBuilder(this.greeting_);
        newBuilder.mergeFrom(slangStatementPB);
        this.greeting_ = (SlangProtocolPB$SlangStatementPB) newBuilder.buildPartial();
    }

    private void mergeHangup(SlangProtocolPB$SlangStatementPB slangStatementPB) {
        slangStatementPB.getClass();
        SlangProtocolPB$SlangStatementPB slangStatementPB2 = this.hangup_;
        if (slangStatementPB2 == null || slangStatementPB2 == SlangProtocolPB$SlangStatementPB.getDefaultInstance()) {
            this.hangup_ = slangStatementPB;
            return;
        }
        GeneratedMessageLite.Builder newBuilder = SlangProtocolPB$SlangStatementPB.newBuilder(this.hangup_);
        newBuilder.mergeFrom(slangStatementPB);
        this.hangup_ = (SlangProtocolPB$SlangStatementPB) newBuilder.buildPartial();
    }

    private void mergeStopWords(SlangProtocolPB$SlangStopWordsPB slangStopWordsPB) {
        slangStopWordsPB.getClass();
        SlangProtocolPB$SlangStopWordsPB slangStopWordsPB2 = this.stopWords_;
        if (slangStopWordsPB2 == null || slangStopWordsPB2 == SlangProtocolPB$SlangStopWordsPB.getDefaultInstance()) {
            this.stopWords_ = slangStopWordsPB;
            return;
        }
        GeneratedMessageLite.Builder newBuilder = SlangProtocolPB$SlangStopWordsPB.newBuilder(this.stopWords_);
        newBuilder.mergeFrom(slangStopWordsPB);
        this.stopWords_ = (SlangProtocolPB$SlangStopWordsPB) newBuilder.buildPartial();
    }

    private void mergeUserPrivileges(SlangProtocolPB$SlangUserPrivilegesPB slangUserPrivilegesPB) {
        slangUserPrivilegesPB.getClass();
        SlangProtocolPB$SlangUserPrivilegesPB slangUserPrivilegesPB2 = this.userPrivileges_;
        if (slangUserPrivilegesPB2 == null || slangUserPrivilegesPB2 == SlangProtocolPB$SlangUserPrivilegesPB.getDefaultInstance()) {
            this.userPrivileges_ = slangUserPrivilegesPB;
            return;
        }
        GeneratedMessageLite.Builder newBuilder = SlangProtocolPB$SlangUserPrivilegesPB.newBuilder(this.userPrivileges_);
        newBuilder.mergeFrom(slangUserPrivilegesPB);
        this.userPrivileges_ = (SlangProtocolPB$SlangUserPrivilegesPB) newBuilder.buildPartial();
    }

    public static SlangApplicationMetadataBuilder newBuilder() {
        return (SlangApplicationMetadataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SlangProtocolPB$SlangApplicationMetadataPB parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangApplicationMetadataPB parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Parser<SlangProtocolPB$SlangApplicationMetadataPB> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeIntents(int i) {
        ensureIntentsIsMutable();
        this.intents_.remove(i);
    }

    private void removeOsLocaleConfigs(int i) {
        ensureOsLocaleConfigsIsMutable();
        this.osLocaleConfigs_.remove(i);
    }

    private void removeOsUiConfigs(int i) {
        ensureOsUiConfigsIsMutable();
        this.osUiConfigs_.remove(i);
    }

    private void removeRegionDefaults(int i) {
        ensureRegionDefaultsIsMutable();
        this.regionDefaults_.remove(i);
    }

    private void removeTypes(int i) {
        ensureTypesIsMutable();
        this.types_.remove(i);
    }

    private void removeUserJourneys(int i) {
        ensureUserJourneysIsMutable();
        this.userJourneys_.remove(i);
    }

    private void setAsrHints(SlangProtocolPB$SlangASRHintsPB slangASRHintsPB) {
        slangASRHintsPB.getClass();
        this.asrHints_ = slangASRHintsPB;
    }

    private void setClarification(SlangProtocolPB$SlangPromptPB slangPromptPB) {
        slangPromptPB.getClass();
        this.clarification_ = slangPromptPB;
    }

    private void setGreeting(SlangProtocolPB$SlangStatementPB slangStatementPB) {
        slangStatementPB.getClass();
        this.greeting_ = slangStatementPB;
    }

    private void setHangup(SlangProtocolPB$SlangStatementPB slangStatementPB) {
        slangStatementPB.getClass();
        this.hangup_ = slangStatementPB;
    }

    private void setIntents(int i, SlangProtocolPB$SlangIntentMetadataPB slangIntentMetadataPB) {
        slangIntentMetadataPB.getClass();
        ensureIntentsIsMutable();
        this.intents_.set(i, slangIntentMetadataPB);
    }

    private void setLatestTrainTimestamp(long j) {
        this.latestTrainTimestamp_ = j;
    }

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.name_ = byteString.toStringUtf8();
    }

    private void setOsLocaleConfigs(int i, SlangProtocolPB$SlangOSLocaleConfigPB slangOSLocaleConfigPB) {
        slangOSLocaleConfigPB.getClass();
        ensureOsLocaleConfigsIsMutable();
        this.osLocaleConfigs_.set(i, slangOSLocaleConfigPB);
    }

    private void setOsUiConfigs(int i, SlangProtocolPB$SlangOSUIConfigPB slangOSUIConfigPB) {
        slangOSUIConfigPB.getClass();
        ensureOsUiConfigsIsMutable();
        this.osUiConfigs_.set(i, slangOSUIConfigPB);
    }

    private void setRegionDefaults(int i, SlangProtocolPB$SlangRegionDefaultsMapPB slangRegionDefaultsMapPB) {
        slangRegionDefaultsMapPB.getClass();
        ensureRegionDefaultsIsMutable();
        this.regionDefaults_.set(i, slangRegionDefaultsMapPB);
    }

    private void setStopWords(SlangProtocolPB$SlangStopWordsPB slangStopWordsPB) {
        slangStopWordsPB.getClass();
        this.stopWords_ = slangStopWordsPB;
    }

    private void setTypes(int i, SlangProtocolPB$SlangEntityTypeMetadataPB slangEntityTypeMetadataPB) {
        slangEntityTypeMetadataPB.getClass();
        ensureTypesIsMutable();
        this.types_.set(i, slangEntityTypeMetadataPB);
    }

    private void setUserJourneys(int i, SlangProtocolPB$SlangUserJourneyPB slangUserJourneyPB) {
        slangUserJourneyPB.getClass();
        ensureUserJourneysIsMutable();
        this.userJourneys_.set(i, slangUserJourneyPB);
    }

    private void setUserPrivileges(SlangProtocolPB$SlangUserPrivilegesPB slangUserPrivilegesPB) {
        slangUserPrivilegesPB.getClass();
        this.userPrivileges_ = slangUserPrivilegesPB;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[methodToInvoke.ordinal()]) {
            case 1:
                return new SlangProtocolPB$SlangApplicationMetadataPB();
            case 2:
                return new SlangApplicationMetadataBuilder();
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u000e\0\0\u0001\u000e\u000e\0\u0006\0\u0001\u0208\u0002\u001b\u0003\u001b\u0004\t\u0005\t\u0006\t\u0007\t\b\u0002\t\t\n\t\u000b\u001b\f\u001b\r\u001b\u000e\u001b", new Object[]{"name_", "types_", SlangProtocolPB$SlangEntityTypeMetadataPB.class, "intents_", SlangProtocolPB$SlangIntentMetadataPB.class, "greeting_", "clarification_", "hangup_", "userPrivileges_", "latestTrainTimestamp_", "asrHints_", "stopWords_", "userJourneys_", SlangProtocolPB$SlangUserJourneyPB.class, "osUiConfigs_", SlangProtocolPB$SlangOSUIConfigPB.class, "osLocaleConfigs_", SlangProtocolPB$SlangOSLocaleConfigPB.class, "regionDefaults_", SlangProtocolPB$SlangRegionDefaultsMapPB.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SlangProtocolPB$SlangApplicationMetadataPB> parser = PARSER;
                if (parser == null) {
                    synchronized (SlangProtocolPB$SlangApplicationMetadataPB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public SlangProtocolPB$SlangASRHintsPB getAsrHints() {
        SlangProtocolPB$SlangASRHintsPB slangASRHintsPB = this.asrHints_;
        return slangASRHintsPB == null ? SlangProtocolPB$SlangASRHintsPB.getDefaultInstance() : slangASRHintsPB;
    }

    public SlangProtocolPB$SlangPromptPB getClarification() {
        SlangProtocolPB$SlangPromptPB slangPromptPB = this.clarification_;
        return slangPromptPB == null ? SlangProtocolPB$SlangPromptPB.getDefaultInstance() : slangPromptPB;
    }

    public SlangProtocolPB$SlangStatementPB getGreeting() {
        SlangProtocolPB$SlangStatementPB slangStatementPB = this.greeting_;
        return slangStatementPB == null ? SlangProtocolPB$SlangStatementPB.getDefaultInstance() : slangStatementPB;
    }

    public SlangProtocolPB$SlangStatementPB getHangup() {
        SlangProtocolPB$SlangStatementPB slangStatementPB = this.hangup_;
        return slangStatementPB == null ? SlangProtocolPB$SlangStatementPB.getDefaultInstance() : slangStatementPB;
    }

    public SlangProtocolPB$SlangIntentMetadataPB getIntents(int i) {
        return this.intents_.get(i);
    }

    public int getIntentsCount() {
        return this.intents_.size();
    }

    public List<SlangProtocolPB$SlangIntentMetadataPB> getIntentsList() {
        return this.intents_;
    }

    public SlangProtoOrBuilder getIntentsOrBuilder(int i) {
        return this.intents_.get(i);
    }

    public List<? extends SlangProtoOrBuilder> getIntentsOrBuilderList() {
        return this.intents_;
    }

    public long getLatestTrainTimestamp() {
        return this.latestTrainTimestamp_;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public SlangProtocolPB$SlangOSLocaleConfigPB getOsLocaleConfigs(int i) {
        return this.osLocaleConfigs_.get(i);
    }

    public int getOsLocaleConfigsCount() {
        return this.osLocaleConfigs_.size();
    }

    public List<SlangProtocolPB$SlangOSLocaleConfigPB> getOsLocaleConfigsList() {
        return this.osLocaleConfigs_;
    }

    public ProtoMessage2 getOsLocaleConfigsOrBuilder(int i) {
        return this.osLocaleConfigs_.get(i);
    }

    public List<? extends ProtoMessage2> getOsLocaleConfigsOrBuilderList() {
        return this.osLocaleConfigs_;
    }

    public SlangProtocolPB$SlangOSUIConfigPB getOsUiConfigs(int i) {
        return this.osUiConfigs_.get(i);
    }

    public int getOsUiConfigsCount() {
        return this.osUiConfigs_.size();
    }

    public List<SlangProtocolPB$SlangOSUIConfigPB> getOsUiConfigsList() {
        return this.osUiConfigs_;
    }

    public RecommendationOrBuilder getOsUiConfigsOrBuilder(int i) {
        return this.osUiConfigs_.get(i);
    }

    public List<? extends RecommendationOrBuilder> getOsUiConfigsOrBuilderList() {
        return this.osUiConfigs_;
    }

    public SlangProtocolPB$SlangRegionDefaultsMapPB getRegionDefaults(int i) {
        return this.regionDefaults_.get(i);
    }

    public int getRegionDefaultsCount() {
        return this.regionDefaults_.size();
    }

    public List<SlangProtocolPB$SlangRegionDefaultsMapPB> getRegionDefaultsList() {
        return this.regionDefaults_;
    }

    public ProtoOptionsExtra getRegionDefaultsOrBuilder(int i) {
        return this.regionDefaults_.get(i);
    }

    public List<? extends ProtoOptionsExtra> getRegionDefaultsOrBuilderList() {
        return this.regionDefaults_;
    }

    public SlangProtocolPB$SlangStopWordsPB getStopWords() {
        SlangProtocolPB$SlangStopWordsPB slangStopWordsPB = this.stopWords_;
        return slangStopWordsPB == null ? SlangProtocolPB$SlangStopWordsPB.getDefaultInstance() : slangStopWordsPB;
    }

    public SlangProtocolPB$SlangEntityTypeMetadataPB getTypes(int i) {
        return this.types_.get(i);
    }

    public int getTypesCount() {
        return this.types_.size();
    }

    public List<SlangProtocolPB$SlangEntityTypeMetadataPB> getTypesList() {
        return this.types_;
    }

    public ProtoMessageOptions getTypesOrBuilder(int i) {
        return this.types_.get(i);
    }

    public List<? extends ProtoMessageOptions> getTypesOrBuilderList() {
        return this.types_;
    }

    public SlangProtocolPB$SlangUserJourneyPB getUserJourneys(int i) {
        return this.userJourneys_.get(i);
    }

    public int getUserJourneysCount() {
        return this.userJourneys_.size();
    }

    public List<SlangProtocolPB$SlangUserJourneyPB> getUserJourneysList() {
        return this.userJourneys_;
    }

    public ProtoExtension getUserJourneysOrBuilder(int i) {
        return this.userJourneys_.get(i);
    }

    public List<? extends ProtoExtension> getUserJourneysOrBuilderList() {
        return this.userJourneys_;
    }

    public SlangProtocolPB$SlangUserPrivilegesPB getUserPrivileges() {
        SlangProtocolPB$SlangUserPrivilegesPB slangUserPrivilegesPB = this.userPrivileges_;
        return slangUserPrivilegesPB == null ? SlangProtocolPB$SlangUserPrivilegesPB.getDefaultInstance() : slangUserPrivilegesPB;
    }

    public boolean hasAsrHints() {
        return this.asrHints_ != null;
    }

    public boolean hasClarification() {
        return this.clarification_ != null;
    }

    public boolean hasGreeting() {
        return this.greeting_ != null;
    }

    public boolean hasHangup() {
        return this.hangup_ != null;
    }

    public boolean hasStopWords() {
        return this.stopWords_ != null;
    }

    public boolean hasUserPrivileges() {
        return this.userPrivileges_ != null;
    }

    public static SlangApplicationMetadataBuilder newBuilder(SlangProtocolPB$SlangApplicationMetadataPB slangProtocolPB$SlangApplicationMetadataPB) {
        return (SlangApplicationMetadataBuilder) DEFAULT_INSTANCE.createBuilder(slangProtocolPB$SlangApplicationMetadataPB);
    }

    public static SlangProtocolPB$SlangApplicationMetadataPB parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangApplicationMetadataPB parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangApplicationMetadataPB parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SlangProtocolPB$SlangApplicationMetadataPB parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangApplicationMetadataPB parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SlangProtocolPB$SlangApplicationMetadataPB parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangApplicationMetadataPB parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SlangProtocolPB$SlangApplicationMetadataPB parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static SlangProtocolPB$SlangApplicationMetadataPB parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SlangProtocolPB$SlangApplicationMetadataPB parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static final class SlangApplicationMetadataBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangApplicationMetadataPB, SlangApplicationMetadataBuilder> implements MessageLiteOrBuilder {
        public SlangApplicationMetadataBuilder() {
            super(SlangProtocolPB$SlangApplicationMetadataPB.DEFAULT_INSTANCE);
        }
    }
}
