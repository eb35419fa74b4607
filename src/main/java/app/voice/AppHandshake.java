/*
 * Turns a handshake response into maps keyed by locale. The constructor walks the metadata of each
 * language, and put() fills appMetadataByLocale, journeysByLocale and privileges for that locale.
 * put() also raises lastTrainTimestamp to the newest training time seen. Intents become
 * IntentDefinitions whose entities are RankedIntents that carry the prompt questions, and each
 * enabled user journey becomes a ConfigSpec built by spec(). putSpecs() flattens the journeys into
 * one map keyed by journey and locale tag, and getAppMetadata() reads back the snapshot for one
 * locale.
 */
package app.voice;

import app.config.ConfigSpec;
import app.statement.LocalizedMessage;
import app.statement.YesNoLabels;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangAppStateMetadataPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangApplicationMetadataPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangEntityMetadataPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangHandshakeResponsePB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangIntentMetadataPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangNoCodeActionConditionNamePB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangNoCodeActionMapPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangOtherActionPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangResponsePB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangStatementPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangUserJourneyPB;
import app.statement.Question;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * The server's answer to the handshake: for each locale of the app, its metadata (name, greeting,
 * clarification and hang-up statements, intents with their entities), its enabled user journeys
 * (journey name -> its config) and the user's privileges; the caller's address as the server saw it, and when the app was last trained.
 * It is cached to a file, so it is Serializable.
 */
public final class AppHandshake extends ResponseParser implements Serializable {
    /**
     * The three maps share keys; when two language keys resolve to the same locale, the one put
     * last replaces the earlier entries in all three maps.
     */
    public final HashMap<Locale, ConfigSnapshot> appMetadataByLocale = new HashMap<>();
    public final HashMap<Locale, HashMap<String, ConfigSpec>> journeysByLocale = new HashMap<>();
    public final HashMap<Locale, UserPrivileges> privileges = new HashMap<>();
    public final String realIp;
    /**
     * Starts at 0 and only grows, because put() keeps the largest training timestamp across every
     * locale it stores.
     */
    public long lastTrainTimestamp;

    public AppHandshake(SlangProtocolPB$SlangResponsePB response, Locale locale) {
        SlangProtocolPB$SlangHandshakeResponsePB handshake = response.getHandshakeResponse();
        realIp = handshake.getRealIp();
        Map<String, SlangProtocolPB$SlangApplicationMetadataPB> byLanguage = handshake.getLanguageAppMetadataMap();
        // With no per-language metadata, the single top-level metadata is stored under the
        // caller's locale.
        if (byLanguage.isEmpty()) {
            put(locale, handshake.getAppMetadata());
        }
        for (Map.Entry<String, SlangProtocolPB$SlangApplicationMetadataPB> entry : byLanguage.entrySet()) {
            // A language key that matches no locale falls back to the caller's locale, so it can
            // replace the entry that the caller's own language produced.
            Locale key = LocaleUtils.findLocale(entry.getKey());
            put(key != null ? key : locale, entry.getValue());
        }
    }

    private void put(Locale locale, SlangProtocolPB$SlangApplicationMetadataPB metadata) {
        ArrayList<IntentDefinition> intents = new ArrayList<>();
        for (SlangProtocolPB$SlangIntentMetadataPB intent : metadata.getIntentsList()) {
            ArrayList<RankedIntent> entities = new ArrayList<>();
            for (SlangProtocolPB$SlangEntityMetadataPB entity : intent.getEntitiesList()) {
                // Only the prompt's questions are copied; the other three lists of the Question
                // start empty.
                Question question = new Question(new ArrayList(entity.getPrompt().getQuestionsList()), new ArrayList(), new ArrayList(), new ArrayList());
                // The entity's type name becomes its payload, and each entity carries its intent's
                // name next to its own.
                entities.add(new RankedIntent(entity.getName(), intent.getName(), null, new TextPayload(entity.getType().getName()),
                        entity.getPriority(), entity.getIsRequired(), entity.getIsList(), entity.getDescription(), question, entity.getIsComposite()));
            }
            IntentSnapshot group = new IntentSnapshot(intent.getUtteranceHelp().getDescription(), new ArrayList<>(intent.getUtteranceHelp().getUtterancesList()));
            IntentDefinition definition = new IntentDefinition(intent.getName(), group, entities);
            definition.successStatements.addAll(intent.getCompletionStatement().getSuccessesList());
            definition.failureStatements.addAll(intent.getCompletionStatement().getFailuresList());
            intents.add(definition);
        }
        // Only the name, greeting, intents, hang-up and clarification come from the metadata; the
        // snapshot's other parts start empty or null.
        ConfigSnapshot snapshot = new ConfigSnapshot(metadata.getName(), new ArrayList(), message(metadata.getGreeting()), intents,
                message(metadata.getHangup()), new LocalizedMessage(new ArrayList<>(metadata.getClarification().getQuestionsList())),
                new HashMap(), new HashMap(), null, null, null, new ArrayList());
        appMetadataByLocale.put(locale, snapshot);
        HashMap<String, ConfigSpec> journeys = new HashMap<>();
        for (SlangProtocolPB$SlangUserJourneyPB journey : metadata.getUserJourneysList()) {
            // Disabled journeys are skipped, so putSpecs() never sees them.
            if (journey.getEnabled()) {
                journeys.put(journey.getName(), spec(journey));
            }
        }
        journeysByLocale.put(locale, journeys);
        privileges.put(locale, new UserPrivileges(metadata.getUserPrivileges()));
        lastTrainTimestamp = Math.max(lastTrainTimestamp, metadata.getLatestTrainTimestamp());
    }

    /**
     * A journey's config (its name is the domain): each app state's outcome (condition) with its
     * statement and whether it is enabled, and the Android no-code action (the URI, or the Activity
     * as package.Class, opened for its app state; its conditions are the outcomes it reports).
     */
    private static ConfigSpec spec(SlangProtocolPB$SlangUserJourneyPB journey) {
        // States are keyed by app state and condition joined with "_", so one app state with two
        // conditions gives two entries; a repeated pair replaces the earlier one.
        HashMap<String, ConfigSpec.ConfigVariant> states = new HashMap<>();
        for (SlangProtocolPB$SlangAppStateMetadataPB state : journey.getAppStatesMetadataList()) {
            YesNoLabels statement = new YesNoLabels(new ArrayList<>(state.getStatement().getSuccessesList()),
                    new ArrayList<>(state.getStatement().getFailuresList()), new ArrayList(), new ArrayList());
            states.put(state.getAppState() + "_" + state.getCondition(), new ConfigSpec.ConfigVariant(null, state.getAppState(),
                    state.getCondition(), state.getEnabled(), new HashSet(), statement, null));
        }
        // These defaults stand for no no-code action; each Android action replaces them, so when
        // several are listed the last one wins.
        ConfigSpec.ConfigSettings settings = new ConfigSpec.ConfigSettings(false, null, null, new HashMap(), null);
        for (SlangProtocolPB$SlangNoCodeActionMapPB map : journey.getNoCodeActions().getActionsList()) {
            // Actions for other OS types are ignored.
            if (map.getOsType() == OsType.ANDROID) {
                HashMap<String, String> conditions = new HashMap<>();
                for (SlangProtocolPB$SlangNoCodeActionConditionNamePB condition : map.getNoCodeAction().getConditionsList()) {
                    conditions.put(condition.getName(), condition.getValue());
                }
                SlangProtocolPB$SlangOtherActionPB action = map.getNoCodeAction().getAction().getActionOther();
                String target = action.getValue();
                // The URI is set only for URI actions and the activity detail only for ACTIVITY
                // actions. For example, "a.b.Home" splits into "a.b" and "Home"; with no dot,
                // lastIndexOf gives -1, so the package is "" and the class is the whole value.
                settings = new ConfigSpec.ConfigSettings(true, action.getType() == ActionType.URI ? target : null, map.getNoCodeAction().getAppState(),
                        conditions, action.getType() != ActionType.ACTIVITY ? null : new ConfigSpec.ConfigSettings.ConfigDetail(
                        target.substring(0, Math.max(0, target.lastIndexOf('.'))), target.substring(target.lastIndexOf('.') + 1), new HashMap()));
            }
        }
        // The greeting and clarification stay null unless the journey carries them.
        return new ConfigSpec(journey.getName(), new HashSet<>(journey.getIntentsList()), states,
                journey.hasGreeting() ? message(journey.getGreeting()) : null,
                journey.hasClarification() ? message(journey.getClarification()) : null, settings);
    }

    /** Puts every locale's journey configs into specs, keyed by ConfigSpec.buildKey(journey, locale tag). */
    public final void putSpecs(Map<String, ConfigSpec> specs) {
        // Journeys with the same name in different locales get distinct keys; an entry already in
        // specs under the same key is replaced.
        for (Map.Entry<Locale, HashMap<String, ConfigSpec>> locale : journeysByLocale.entrySet()) {
            for (ConfigSpec spec : locale.getValue().values()) {
                specs.put(ConfigSpec.buildKey(spec.name, locale.getKey().toLanguageTag()), spec);
            }
        }
    }

    /**
     * Only the statement's successes are kept; its failures are not used.
     */
    private static LocalizedMessage message(SlangProtocolPB$SlangStatementPB statement) {
        return new LocalizedMessage(new ArrayList<>(statement.getSuccessesList()));
    }

    /** The metadata of that locale, or null. */
    public final ConfigSnapshot getAppMetadata(Locale locale) {
        // The lookup uses Locale equality, so a locale that differs from the stored key in region
        // or variant gets null.
        return appMetadataByLocale.get(locale);
    }
}
