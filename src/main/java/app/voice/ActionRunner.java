/*
 * Drives one voice intent through a revision-numbered state machine kept on a per-session
 * IntentIndex obtained from getOrCreateSession. start and resume enter runStateMachine. Per stage,
 * it maps the revision through ResponseStatusMapper and then does one of three things: posts
 * begin, action or end tasks to the main thread, calls runActions to resolve the intent's entities
 * one at a time, or posts success or failure events to StateMachine. runActions and
 * sendFinishEvent set busy when they post an event that hands the dialog back to StateMachine, and
 * this makes the loop return until the next resume. Resolved entity values are stored in the
 * index's attributes, and fillVariables copies them into matching entities of later requests. stop
 * marks the revision finished and clears the per-run state.
 */
package app.voice;

import app.action.ActionFailureHandler;
import app.action.ActionHandler;
import app.action.ActionOutcome.ActionStatus;
import app.action.IntentResolutionListener;
import app.config.ActionRequest;
import app.config.Entity;
import app.config.Modes;
import app.statement.Question;
import app.util.ResponseStatusMapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class ActionRunner extends ErrorLogger {
    /**
     * Set once an event has been posted that the dialog must answer first: a prompt, a resolved
     * entity or a forced finish. runStateMachine clears it on entry and returns as soon as it sees
     * it set.
     */
    public boolean busy = false;
    /**
     * Maps an entity name to the number of prompts buildSpokenText has built for it, and the count
     * before each call becomes the SpokenText retryCount. Cleared by start, reset and stop but
     * kept across resume; an entry is removed once its entity is found resolved.
     */
    public HashMap attemptCounts = new HashMap();
    /**
     * Set when runActions meets an entity with forceResolve; when the name list is drained it
     * triggers one sendFinishEvent and is cleared.
     */
    public boolean pendingRecovery = false;

    public ActionRunner(ActionHost host) {
        super(host);
    }

    /**
     * Copies stored attribute values into those of the request's entities whose name is a key in
     * intentIndex.attributes, and getEntities must return an ArrayList or the cast throws. An
     * entity that is not updatable raises ReadOnlyException, which is logged and skips only that
     * entity, and a null stored value leaves the entity unchanged. Example: attributes
     * {size=large} and an updatable entity named size end with value large and hasValue true.
     */
    public static void fillVariables(ActionRequest request, IntentIndex intentIndex) {
        Iterator iter = ((ArrayList) request.getEntities()).iterator();
        while (true) {
            if (!iter.hasNext()) {
                return;
            }
            Entity entity = (Entity) iter.next();
            if (intentIndex.attributes.containsKey(entity.getName())) {
                try {
                    String attrKey = entity.getName();
                    String attrVal = (String) intentIndex.attributes.get(attrKey);
                    if (!entity.updatable) {
                        throw new Entity.ReadOnlyException();
                    }
                    if (attrVal != null) {
                        entity.value = attrVal;
                        entity.hasValue = true;
                    }
                } catch (Entity.ReadOnlyException exc) {
                    SlangLogger.logError("ga", exc.getLocalizedMessage(), null);
                }
            }
        }
    }

    /**
     * Clears only per-run bookkeeping; revision and busy are handled by stop.
     */
    @Override // app.voice.ErrorLogger
    public void reset() {
        this.attemptCounts.clear();
        this.pendingRecovery = false;
    }

    /**
     * Factory hooks used by runStateMachine for the begin and end stages; a subclass can override
     * them to post a different task.
     */
    public Runnable createIntentBeginTask(ActionHandler target, ActionRequest request, Modes modes) {
        return new IntentBeginTask(target, request, modes);
    }

    public Runnable createIntentEndTask(ActionHandler target, ActionRequest request, Modes modes) {
        return new IntentEndTask(target, request, modes);
    }

    @Override // app.voice.ErrorLogger
    public final void stop() {
        IntentIndex intentIndex = this.session;
        if (intentIndex != null) {
            // Revision 6 is the value runStateMachine treats as finished, so a loop still running
            // on this index exits at its next check. It is set before super.stop() wakes the loop.
            intentIndex.revision = 6;
        }
        super.stop();
        // Clearing busy and the counters here lets a later start begin with no leftover retries or
        // recovery flag.
        this.busy = false;
        reset();
    }

    // Advances the intent through its resolution stages until it stops or waits for input.
    public final synchronized void runStateMachine(ActionRequest request, ActionHandler target, SessionSnapshot index) {
        // Cleared on every entry so a resume after a posted prompt runs again; runActions and
        // sendFinishEvent set it again to stop the loop.
        this.busy = false;
        IntentIndex intentIndex = getOrCreateSession(index);
        while (true) {
            // Each pass re-reads the stage. Revision 6, written by the end and failure branches or
            // by stop, and busy are the loop's only exits.
            int revision = intentIndex.revision;
            if (revision == 6 || this.busy) {
                return;
            }
            // Stages are dispatched on the ordinal ResponseStatusMapper gives the revision, not on
            // the raw number, and each branch writes the next revision before the loop goes
            // around.
            int revCode = ResponseStatusMapper.ordinalOf(revision);
            // Ordinal 0 moves straight to revision 2 without posting anything.
            if (revCode == 0) {
                IntentIndex intentIndex2 = getOrCreateSession(index);
                intentIndex2.revision = 2;
            } else if (revCode != 1) {
                // The default 4 is used after runActions succeeds; the action stage switches it to
                // 5 on a non-failure outcome, and either stage switches it to 7 on FAILURE.
                int nextRevision = 4;
                if (revCode == 2) {
                    ActionStatus status = runActions(request, target, index);
                    // runActions handed control away, so continue lets the top of the loop return
                    // without touching revision, and a resume runs runActions again on the names
                    // still left.
                    if (this.busy) {
                        continue;
                    }
                    if (status == ActionStatus.FAILURE) {
                        nextRevision = 7;
                    }
                    // stop may have written 6 while runActions ran; overwriting it would keep a
                    // stopped run going.
                    if (intentIndex.revision != 6) {
                        intentIndex.revision = nextRevision;
                    }
                } else if (revCode == 3) {
                    // Attribute values gathered while resolving entities are copied into the
                    // request before the action is posted to the main thread, and its outcome is
                    // then read through takeStatus.
                    fillVariables(request, getOrCreateSession(index));
                    Modes modes = getOrCreateSession(index).config;
                    ThreadPools.postToMain(new ActionTask(this, target, request, modes));
                    if (takeStatus() != ActionStatus.FAILURE) {
                        nextRevision = 5;
                    } else {
                        nextRevision = 7;
                    }
                    if (intentIndex.revision != 6) {
                        intentIndex.revision = nextRevision;
                    }
                } else if (revCode == 4) {
                    // Success stage: posts the end callback, posts a success event with the text
                    // from buildSuccessText, and writes 6 to end the loop.
                    IntentIndex intentIndex4 = getOrCreateSession(index);
                    ThreadPools.postToMain(createIntentEndTask(target, request, intentIndex4.config));
                    SpokenText spoken2 = ErrorLogger.buildSuccessText(index);
                    StateMachine.getInstance().postEvent(new ActionSuccessEvent(index, spoken2));
                    intentIndex4.revision = 6;
                } else if (revCode == 6) {
                    // Failure stage: the callback runs on this thread rather than being posted. A
                    // target that implements IntentResolutionListener gets only
                    // onIntentResolutionEnd, never onActionFailed.
                    IntentIndex intentIndex3 = getOrCreateSession(index);
                    if (target instanceof IntentResolutionListener) {
                        IntentResolutionListener intentHandler = (IntentResolutionListener) target;
                        Modes modes2 = intentIndex3.config;
                        intentHandler.onIntentResolutionEnd();
                    } else if (target instanceof ActionFailureHandler) {
                        ActionFailureHandler failureHandler = (ActionFailureHandler) target;
                        Modes modes3 = intentIndex3.config;
                        failureHandler.onActionFailed();
                    }
                    SpokenText spoken = ErrorLogger.buildFailureText(index);
                    StateMachine.getInstance().postEvent(new ActionFailureEvent(index, spoken));
                    intentIndex3.revision = 6;
                }
            } else {
                // Ordinal 1 posts the begin callback and moves to revision 3.
                IntentIndex intentIndex5 = getOrCreateSession(index);
                ThreadPools.postToMain(createIntentBeginTask(target, request, intentIndex5.config));
                intentIndex5.revision = 3;
            }
        }
    }

    /**
     * Sets busy so the running loop returns, then posts EntityForceResolvedEvent. Its snapshot has
     * first argument 5, an empty entity chain, a null value slot and synchronous mode, while
     * label, tag, item, text and locale are copied from the given snapshot.
     */
    public void sendFinishEvent(SessionSnapshot index) {
        this.busy = true;
        Locale localizedFinishUtterance = AppContext.getInstance().currentLocale;
        ArrayList entityChain = new ArrayList();
        Modes.Mode waitForInput = Modes.Mode.SYNCHRONOUS;
        SessionSnapshot newIndex = new SessionSnapshot(5, index.label, index.tag, index.primaryItem, entityChain, index.text, index.locale, null, waitForInput);
        StateMachine.getInstance().postEvent(new EntityForceResolvedEvent(newIndex));
    }

    /**
     * Continues without clearing attemptCounts, so an entity that is still unresolved keeps its
     * retry count across prompts.
     */
    @Override // app.voice.ErrorLogger
    public final void resume(ActionRequest request, ActionHandler target, SessionSnapshot conversation) {
        runStateMachine(request, target, conversation);
    }

    /**
     * Clears the same per-run state as reset before the first pass.
     */
    @Override // app.voice.ErrorLogger
    public final void start(ActionRequest request, ActionHandler target, SessionSnapshot conversation) {
        this.attemptCounts.clear();
        this.pendingRecovery = false;
        runStateMachine(request, target, conversation);
    }

    /**
     * Picks the question text for an entity and records one more attempt. A text for the current
     * locale in localizedQuestions wins outright. Otherwise retries, the number of prompts already
     * built, selects a variant from localizedExtras first, then from variantKeys and variants, and
     * finally falls back to the base question.
     */
    public final SpokenText buildSpokenText(Entity entity, Locale locale) {
        String text = null;
        boolean picked = false;
        int retries = 0;
        if (this.attemptCounts.containsKey(entity.getName())) {
            retries = ((Integer) this.attemptCounts.get(entity.getName())).intValue();
        }
        Question question = entity.question;
        Locale currentLocale = AppContext.getInstance().currentLocale;
        if (question.localizedQuestions.containsKey(currentLocale)) {
            text = (String) question.localizedQuestions.get(AppContext.getInstance().currentLocale);
        } else {
            int variantIndex = retries;
            HashMap hashMap = question.localizedExtras;
            if (hashMap != null && hashMap.size() > 0) {
                // Example: three earlier attempts and two extra lists clamp variantIndex to 1, so
                // a random string is taken from the list under key 2.
                if (retries >= question.localizedExtras.size()) {
                    variantIndex = question.localizedExtras.size() - 1;
                }
                List extras = (List) question.localizedExtras.get(variantIndex + 1);
                if (extras != null && extras.size() > 0) {
                    text = (String) extras.get(new Random().nextInt(extras.size()));
                    picked = true;
                }
            }
            if (!picked) {
                // With at most one variant key, a repeat ask (variantIndex above 0) prefixes the
                // base question with a random item from LocaleUtils.getRandomStringArrayItem and a
                // space.
                if (question.variantKeys.size() <= 1) {
                    if (variantIndex > 0) {
                        text = LocaleUtils.getRandomStringArrayItem(AppContext.getInstance().currentLocale, 2130903050, AppContext.getInstance().application) + " " + question.getQuestion();
                    } else {
                        text = question.getQuestion();
                    }
                } else if (variantIndex < question.variantKeys.size()) {
                    int currentVariantId = ((Integer) question.variantKeys.get(variantIndex)).intValue();
                    if (question.variants.get(currentVariantId) != null) {
                        List variantList = (List) question.variants.get(currentVariantId);
                        int listSize = variantList.size();
                        if (listSize >= 1) {
                            text = (String) variantList.get(new Random().nextInt(listSize));
                        } else {
                            text = question.getQuestion();
                        }
                    } else {
                        text = question.getQuestion();
                    }
                } else {
                    text = question.getQuestion();
                }
            }
        }
        // The count is bumped on every call, so the next prompt for this entity moves one variant
        // on. The retryCount passed on is the value before the bump, which is 0 on the first ask.
        this.attemptCounts.put(entity.getName(), Integer.valueOf(retries + 1));
        // Placeholders in the chosen text are filled from the entity's request before it is
        // wrapped.
        return new SpokenText(ViewHighlighter.interpolatePlaceholders(text, entity.getRequest()), locale, entity.question.enabled, retries);
    }

    /**
     * Works through intentIndex.intentNames from the head and removes a name only after its entity
     * finishes without failure and without handing control away, so a resume restarts at the same
     * entity. It returns FAILURE as soon as an entity fails or is missing, and it returns early
     * with the current status when busy is set. Once the list is empty it returns SUCCESS.
     */
    public ActionStatus runActions(ActionRequest request, ActionHandler target, SessionSnapshot index) {
        ActionStatus status = ActionStatus.SUCCESS;
        IntentIndex intentIndex = getOrCreateSession(index);
        while (true) {
            status = ActionStatus.SUCCESS;
            if (intentIndex.intentNames.size() > 0) {
                String currentId = intentIndex.intentNames.size() > 0 ? (String) intentIndex.intentNames.get(0) : null;
                Entity currentEntity = request.getEntity(currentId);
                ActionStatus status2 = ActionStatus.FAILURE;
                // A name with no matching entity in the request shows a toast and counts as
                // failure.
                if (currentEntity == null) {
                    ThreadPools.postToMain(new ToastRunnable(index));
                    status = status2;
                } else {
                    if (currentEntity.forceResolve) {
                        this.pendingRecovery = true;
                    }
                    // An entity that is already resolved is dropped from attemptCounts and passed
                    // through EntityResolveTask on the main thread. A non-failure outcome with a
                    // value is stored under the entity's name for later fillVariables calls.
                    if (currentEntity.isResolved()) {
                        this.attemptCounts.remove(currentEntity.getName());
                        IntentIndex intentIndex2 = getOrCreateSession(index);
                        fillVariables(currentEntity.getRequest(), intentIndex2);
                        Modes modesForResolve = intentIndex2.config;
                        ThreadPools.postToMain(new EntityResolveTask(this, target, currentEntity, modesForResolve));
                        status = takeStatus();
                        if (status != status2 && currentEntity.hasValue) {
                            intentIndex2.attributes.put(currentEntity.getName(), currentEntity.getValue());
                        }
                    } else if (currentEntity.isRequired()) {
                        IntentIndex intentIndex3 = getOrCreateSession(index);
                        fillVariables(currentEntity.getRequest(), intentIndex3);
                        Modes modesForFallback = intentIndex3.config;
                        ThreadPools.postToMain(new EntityResolveTask(this, target, currentEntity, modesForFallback));
                        status = takeStatus();
                        if (status != status2) {
                            if (currentEntity.hasValue) {
                                intentIndex3.attributes.put(currentEntity.getName(), currentEntity.getValue());
                            }
                            // If the handler resolved it, EntityResolvedEvent carries a snapshot
                            // whose chain starts with this entity and whose value slot holds the
                            // entity value. busy then stops both loops until resume.
                            if (currentEntity.isResolved()) {
                                this.busy = true;
                                ArrayList updatedChain = new ArrayList(currentEntity.getRequest().entityChain);
                                updatedChain.add(0, currentEntity);
                                AppContext.getInstance();
                                SessionSnapshot nextIndex = new SessionSnapshot(3, index.label, index.tag, index.primaryItem, updatedChain, currentEntity.getValue(), index.locale, null, Modes.Mode.SYNCHRONOUS);
                                StateMachine.getInstance().postEvent(new EntityResolvedEvent(currentEntity.getValue(), nextIndex));
                            } else {
                                this.busy = true;
                                ArrayList newChain = new ArrayList(currentEntity.getRequest().entityChain);
                                newChain.add(0, currentEntity);
                                AppContext.getInstance();
                                ArrayList promptStates = new ArrayList();
                                SessionSnapshot nextIndex2 = new SessionSnapshot(3, index.label, index.tag, index.primaryItem, newChain, null, index.locale, null, Modes.Mode.SYNCHRONOUS);
                                SpokenText promptSpoken = buildSpokenText(currentEntity, index.locale);
                                ConfigFlagSet.ConfigFlag promptThreshold = FeatureFlags2.entityPromptThreshold;
                                // A threshold of -1 disables the limit. Example: with threshold 3,
                                // prompts with retryCount 0, 1 and 2 are asked, and the fourth ask
                                // (retryCount 3) sends RetriesExceededEvent instead.
                                if (promptThreshold.getInt() == -1 || promptSpoken.retryCount < promptThreshold.getInt()) {
                                    StateMachine.getInstance().postEvent(new EntityPromptEvent(promptSpoken, nextIndex2, 2));
                                } else {
                                    StateMachine.getInstance().postEvent(new RetriesExceededEvent(nextIndex2, promptSpoken, 1));
                                }
                                String promptEntityId = currentEntity.getName();
                                AppContext appContext = AppContext.getInstance();
                                // Keeps the prompt snapshot in AppContext.sessions under the
                                // entity name, replacing any earlier one; a null name skips the
                                // store.
                                if (promptEntityId != null) {
                                    appContext.sessions.put(promptEntityId, nextIndex2);
                                }
                            }
                        }
                    }
                }
                // A failure ends the whole pass whatever names remain, and writes 7 unless stop
                // already wrote 6.
                if (status == status2) {
                    if (intentIndex.revision != 6) {
                        intentIndex.revision = 7;
                    }
                    return status2;
                } else if (this.busy) {
                    return status;
                } else {
                    if (intentIndex.intentNames.size() > 0) {
                        intentIndex.intentNames.remove(0);
                    }
                }
            } else {
                // An empty list ends the pass. If any entity processed had forceResolve,
                // sendFinishEvent sets busy, so runStateMachine returns right after this.
                if (this.pendingRecovery) {
                    sendFinishEvent(index);
                    this.pendingRecovery = false;
                }
                return status;
            }
        }
    }
}
