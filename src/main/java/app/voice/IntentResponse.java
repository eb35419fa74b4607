/*
 * Builds an ActionRequest from a backend intent response. The constructor maps the header status
 * to a processing result, lets ResponseStatusMapper pick a branch, and fills the result through
 * buildResultBuilder or buildFailureResult. convertEntity recursively turns protobuf entities,
 * including list and composite values, into Entity objects, with metadata taken from the intent
 * definition or built from the protobuf. After the branches, the header's session and request IDs,
 * its error string and the locale are copied, and the prompt is added to perf metrics when
 * enabled.
 */
package app.voice;

import app.config.EntityType;
import app.config.Entity;
import app.config.Modes;
import app.config.ActionRequest;
import app.statement.Question;
import app.util.ResponseStatusMapper;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangEntityPB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangIntentResponsePB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangResponsePB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Turns a backend intent response into an ActionRequest for one locale. intentDefinition comes from
 * a lookup by intent string and may be null; convertEntity accepts that.
 */
public final class IntentResponse extends ResponseParser {
    /**
     * The final request; every branch of the constructor assigns it before its sessionId is set.
     */
    public final ActionRequest result;
    public final String sessionId;
    public final String requestId;
    public final String errorString;
    public final SlangProtocolPB$SlangIntentResponsePB intentResponse;
    public final IntentDefinition intentDefinition;
    public final Locale locale;

    public IntentResponse(SlangProtocolPB$SlangResponsePB response, Locale locale) {
        this.intentResponse = response.getIntentResponse();
        String intentString = this.intentResponse.getIntentString();
        this.intentDefinition = (IntentDefinition) AppContext.getInstance().getLocaleConfig(locale).featureAdapters.get(intentString);
        ResponseStatus status = this.intentResponse.getHeader().getStatus();
        // Processing result: 1 = no match, 2 = matched, 3 = entity still to fill, 4 = unexpected status
        int ordinal = status.ordinal();
        int processingResult;
        // Status ordinal mapping: 0 gives 2, 1 gives 4, 2 gives 3, and 3 or 4 give 1; any other
        // ordinal first posts an ErrorEvent to the state machine and then also gives 1.
        if (ordinal != 0) {
            processingResult = 4;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3 && ordinal != 4) {
                        // The error event carries a fresh snapshot built from the header's session
                        // and request IDs and the query string, with synchronous mode and the
                        // app's current locale rather than this response's locale.
                        ErrorReporter error = new ErrorReporter(ErrorReporter.ErrorCode.FAILURE_PROCESSING_INTENTS, null, "VoiceIntentResponse", "Unexpected status return from backend - " + status);
                        Locale currentLocale = AppContext.getInstance().currentLocale;
                        ArrayList requests = new ArrayList();
                        Modes.Mode mode = Modes.Mode.SYNCHRONOUS;
                        String requestId = this.intentResponse.getHeader().getRequestId();
                        String sessionId = this.intentResponse.getHeader().getSessionId();
                        String queryString = this.intentResponse.getQueryString();
                        SessionSnapshot snapshot = new SessionSnapshot(2, sessionId, requestId, null, requests, queryString, currentLocale, null, mode);
                        BaseEvent event = new ErrorEvent(error, snapshot);
                        StateMachine.getInstance().postEvent(event);
                    }
                    processingResult = 1;
                } else {
                    processingResult = 3;
                }
            }
        } else {
            processingResult = 2;
        }

        // The mapper's index selects the branch: 0 builds a failure result, 1 a matched request, 2
        // a request with an entity still to fill, and any other index logs the status name and
        // falls back to a failure result.
        int resultIndex = ResponseStatusMapper.map(processingResult);
        if (resultIndex != 0) {
            if (resultIndex == 1) {
                ActionRequest.IntentResultBuilder builder = this.buildResultBuilder();
                // The result type stays 2, as set in buildResultBuilder.
                this.result = new ActionRequest(builder.intent, builder.resultType, builder.queryString, builder.entities, builder.entityToFill);
            } else {
                ActionRequest intentResult;
                if (resultIndex == 2) {
                    ActionRequest.IntentResultBuilder builder = this.buildResultBuilder();
                    // The entity still to fill is converted with the same intent definition, and
                    // result type 3 marks the request as waiting for that entity.
                    builder.entityToFill = convertEntity(this.intentResponse.getEntityToFill(), this.intentDefinition);
                    builder.resultType = 3;
                    intentResult = new ActionRequest(builder.intent, builder.resultType, builder.queryString, builder.entities, builder.entityToFill);
                    // A null entity list falls back to the failure result. Otherwise, for each
                    // persistent entity with a stored session under its name, that session is
                    // removed from AppContext.
                    if (intentResult.getEntities() == null) {
                        intentResult = this.buildFailureResult();
                    } else {
                        Iterator iterator = intentResult.getEntities().iterator();

                        while (iterator.hasNext()) {
                            Entity value = (Entity) iterator.next();
                            if (value.isPersistent()) {
                                SessionSnapshot session = (SessionSnapshot) AppContext.getInstance().sessions.get(value.getName());
                                if (session != null) {
                                    AppContext.getInstance().removeSession(value.getName());
                                }
                            }
                        }
                    }
                } else {
                    SlangLogger.logError("VoiceIntentResponse", "Unexpected status for intent response: ".concat(VoiceCallbackHandler.intentResultName(processingResult)), (Throwable) null);
                    intentResult = this.buildFailureResult();
                }
                this.result = intentResult;
            }
        } else {
            this.result = this.buildFailureResult();
        }

        // These header fields are read after all branches, so the result's sessionId is set from
        // the header in every case, failure results included.
        this.sessionId = this.intentResponse.getHeader().getSessionId();
        this.result.sessionId = this.sessionId;
        this.requestId = this.intentResponse.getHeader().getRequestId();
        this.errorString = this.intentResponse.getHeader().getErrorString();
        this.locale = locale;
        PerfMetrics perfMetrics = PerfMetrics.instance;
        String prompt = this.intentResponse.getPrompt();
        // The prompt is read whether or not metrics are enabled, but it is added to the
        // TEXT2INTENT metrics only when the server flag is on.
        if (ServerConfig.enablePerfMetrics.getBoolean()) {
            perfMetrics.addMetricsJson(PerfMetrics.MetricEntry.Stage.TEXT2INTENT, prompt);
        }
    }

    /**
     * Returns null for a null entity. Metadata comes from the intent definition's entity map,
     * keyed by the entity key; when none is found, a RankedIntent is built from the protobuf key,
     * type and list and composite flags, with empty question lists. At most one value shape is
     * filled (list, composite or string), and hasValue stays false when the matching source is
     * empty.
     */
    public static Entity convertEntity(SlangProtocolPB$SlangEntityPB responseEntity, IntentDefinition intentDefinition) {
        if (responseEntity == null) {
            return null;
        } else {
            RankedIntent metadata = intentDefinition == null ? null : (RankedIntent) intentDefinition.entities.get(responseEntity.getKey());
            if (metadata == null) {
                metadata = new RankedIntent(responseEntity.getKey(), null, null, new TextPayload(responseEntity.getType()), 0, false, responseEntity.getIsList(), (String) null, new Question(new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()), responseEntity.getIsComposite());
            }

            Map<String, RankedIntent> compositeMetadata = null;
            Map<String, Entity> compositeValues = null;
            List<Entity> listValues = null;
            boolean hasValue = false;
            boolean hasList = false;
            boolean hasComposite = false;
            String strValue = null;
            List<String> indicValues = null;
            if (!responseEntity.getIsList()) {
                // Composite values recurse once per key. Each child's metadata is also stored
                // under the same key in compositeMetadata, and LinkedHashMap keeps the protobuf
                // map's iteration order.
                if (responseEntity.getIsComposite()) {
                    Map<String, SlangProtocolPB$SlangEntityPB> pbCompositeValues = responseEntity.getCompositeValuesMap();
                    if (pbCompositeValues != null) {
                        hasValue = true;
                        hasComposite = true;
                        compositeValues = new LinkedHashMap<>();
                        compositeMetadata = new LinkedHashMap<>();
                        Iterator<String> keyIterator = pbCompositeValues.keySet().iterator();

                        while (keyIterator.hasNext()) {
                            String key = keyIterator.next();
                            Entity value = convertEntity(pbCompositeValues.get(key), intentDefinition);
                            compositeValues.put(key, value);
                            compositeMetadata.put(key, value.metadata);
                        }
                    }
                } else if (responseEntity.getStrVal() != null && !responseEntity.getStrVal().isEmpty()) {
                    hasValue = true;
                    strValue = responseEntity.getStrVal();
                    indicValues = responseEntity.getIndicValuesList();
                }
            } else {
                List<SlangProtocolPB$SlangEntityPB> pbListValues = responseEntity.getListValuesList();
                // A null or empty list leaves hasValue and hasList false; otherwise each element
                // is converted recursively, in order.
                if (pbListValues != null && !pbListValues.isEmpty()) {
                    hasValue = true;
                    hasList = true;
                    listValues = new ArrayList<>();
                    Iterator<SlangProtocolPB$SlangEntityPB> listIterator = responseEntity.getListValuesList().iterator();

                    while (listIterator.hasNext()) {
                        SlangProtocolPB$SlangEntityPB pbListValue = listIterator.next();
                        listValues.add(convertEntity(pbListValue, intentDefinition));
                    }
                }
            }

            return new Entity(metadata, hasValue, responseEntity.getIsAbsolute(), hasList, hasComposite, strValue, indicValues, listValues, compositeValues, compositeMetadata);
        }
    }

    /**
     * Converts every response entity in order with this response's intent definition, and returns
     * a builder holding result type 2, the definition and the query string. entityToFill is left
     * for the caller to set.
     */
    public ActionRequest.IntentResultBuilder buildResultBuilder() {
        ArrayList entities = new ArrayList();
        Iterator iterator = this.intentResponse.getEntitiesList().iterator();

        while (iterator.hasNext()) {
            SlangProtocolPB$SlangEntityPB entity = (SlangProtocolPB$SlangEntityPB) iterator.next();
            entities.add(convertEntity(entity, this.intentDefinition));
        }

        ActionRequest.IntentResultBuilder builder = new ActionRequest.IntentResultBuilder();
        builder.resultType = 2;
        builder.intent = this.intentDefinition;
        builder.queryString = this.intentResponse.getQueryString();
        this.intentResponse.getPrompt();
        builder.entities = entities;
        return builder;
    }

    /**
     * Builds a request of type 1 that keeps only the query string, with no intent, entities or
     * entity to fill. Each entity is still converted, and each conversion records two ApiTracker
     * events naming the Entity and EntityType getters.
     */
    public ActionRequest buildFailureResult() {
        String queryString = this.intentResponse.getQueryString();
        this.intentResponse.getQueryString();
        Iterator iterator = this.intentResponse.getEntitiesList().iterator();

        while (iterator.hasNext()) {
            SlangProtocolPB$SlangEntityPB entity = (SlangProtocolPB$SlangEntityPB) iterator.next();
            Entity entityValue = convertEntity(entity, this.intentDefinition);
            ApiTracker.trackEvent(Entity.class.getSimpleName(), "getType");
            EntityType type = entityValue.type;
            ApiTracker.trackEvent(EntityType.class.getSimpleName(), "getName");
            if (type.payload.text.equalsIgnoreCase("Clean.Utterance")) {
                entity.getStrVal();
            }
        }

        return new ActionRequest((IntentDefinition) null, 1, queryString, (List) null, (Entity) null);
    }
}
