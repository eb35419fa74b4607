package app.voice;

import app.statement.LocalizedMessage;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangApplicationMetadataPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangEntityMetadataPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangHandshakeResponsePB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangIntentMetadataPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangResponsePB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangStatementPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangUserJourneyPB;
import app.statement.Question;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The server's answer to the handshake: for each locale of the app, its metadata (name, greeting,
 * clarification and hang-up statements, intents with their entities), its user journeys and the
 * user's privileges; the caller's address as the server saw it, and when the app was last trained.
 * It is cached to a file, so it is Serializable.
 */
public final class AppHandshake extends ResponseParser implements Serializable {
    public final HashMap<Locale, ConfigSnapshot> appMetadataByLocale = new HashMap<>();
    public final HashMap<Locale, List<String>> journeysByLocale = new HashMap<>();
    public final HashMap<Locale, UserPrivileges> privileges = new HashMap<>();
    public final String realIp;
    public long lastTrainTimestamp;

    public AppHandshake(SlangProtocolPB$SlangResponsePB response, Locale locale) {
        SlangProtocolPB$SlangHandshakeResponsePB handshake = response.getHandshakeResponse();
        realIp = handshake.getRealIp();
        Map<String, SlangProtocolPB$SlangApplicationMetadataPB> byLanguage = handshake.getLanguageAppMetadataMap();
        if (byLanguage.isEmpty()) {
            put(locale, handshake.getAppMetadata());
        }
        for (Map.Entry<String, SlangProtocolPB$SlangApplicationMetadataPB> entry : byLanguage.entrySet()) {
            Locale key = LocaleUtils.findLocale(entry.getKey());
            put(key != null ? key : locale, entry.getValue());
        }
    }

    private void put(Locale locale, SlangProtocolPB$SlangApplicationMetadataPB metadata) {
        ArrayList<IntentDefinition> intents = new ArrayList<>();
        for (SlangProtocolPB$SlangIntentMetadataPB intent : metadata.getIntentsList()) {
            ArrayList<RankedIntent> entities = new ArrayList<>();
            for (SlangProtocolPB$SlangEntityMetadataPB entity : intent.getEntitiesList()) {
                Question question = new Question(new ArrayList(entity.getPrompt().getQuestionsList()), new ArrayList(), new ArrayList(), new ArrayList());
                entities.add(new RankedIntent(entity.getName(), intent.getName(), null, new TextPayload(entity.getType().getName()),
                        entity.getPriority(), entity.getIsRequired(), entity.getIsList(), entity.getDescription(), question, entity.getIsComposite()));
            }
            IntentSnapshot group = new IntentSnapshot(intent.getUtteranceHelp().getDescription(), new ArrayList<>(intent.getUtteranceHelp().getUtterancesList()));
            IntentDefinition definition = new IntentDefinition(intent.getName(), group, entities);
            definition.successStatements.addAll(intent.getCompletionStatement().getSuccessesList());
            definition.failureStatements.addAll(intent.getCompletionStatement().getFailuresList());
            intents.add(definition);
        }
        ConfigSnapshot snapshot = new ConfigSnapshot(metadata.getName(), new ArrayList(), message(metadata.getGreeting()), intents,
                message(metadata.getHangup()), new LocalizedMessage(new ArrayList<>(metadata.getClarification().getQuestionsList())),
                new HashMap(), new HashMap(), null, null, null, new ArrayList());
        appMetadataByLocale.put(locale, snapshot);
        ArrayList<String> journeys = new ArrayList<>();
        for (SlangProtocolPB$SlangUserJourneyPB journey : metadata.getUserJourneysList()) {
            if (journey.getEnabled()) {
                journeys.add(journey.getName());
            }
        }
        journeysByLocale.put(locale, journeys);
        privileges.put(locale, new UserPrivileges(metadata.getUserPrivileges()));
        lastTrainTimestamp = Math.max(lastTrainTimestamp, metadata.getLatestTrainTimestamp());
    }

    private static LocalizedMessage message(SlangProtocolPB$SlangStatementPB statement) {
        return new LocalizedMessage(new ArrayList<>(statement.getSuccessesList()));
    }

    /** The metadata of that locale, or null. */
    public final ConfigSnapshot getAppMetadata(Locale locale) {
        return appMetadataByLocale.get(locale);
    }
}
