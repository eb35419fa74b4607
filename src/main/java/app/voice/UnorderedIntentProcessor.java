/*
 * Runs an intent's actions by resolving its required entities in any order. Each runActions call
 * finds the required entities still unresolved, posts a resolution task to the main thread, reads
 * the resulting status with takeStatus, then asks the state machine to prompt for the next entity
 * or reports exceeded retries. The finished flag stops further work once a finish event has been
 * sent, and reset clears it. Session snapshots for the prompted entities and for every other
 * entity are stored in AppContext.sessions under entity names.
 */
package app.voice;

import app.action.ActionHandler;
import app.action.ActionOutcome;
import app.action.IntentResolutionListener;
import app.config.ActionRequest;
import app.config.Entity;
import app.config.Modes;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UnorderedIntentProcessor extends ActionRunner {
  public boolean finished;

  @Override
  public final void reset() {
    // Clearing finished lets runActions process requests again.
    super.reset();
    finished = false;
  }

  public UnorderedIntentProcessor(ExperimentManager a){
    super(a);
  }
  @Override
  public final Runnable createIntentBeginTask(final ActionHandler rawListener,
                                           final ActionRequest group, final Modes session) {
    return new Runnable() {
      @Override
      public void run() {
        // The cast sits outside the try, so a listener of another type throws when the task runs;
        // only exceptions from the callback itself are logged and dropped.
        IntentResolutionListener listener = (IntentResolutionListener)rawListener;
        try {
          listener.onIntentResolutionBegin(group, session);
        }
        catch (Exception ex) {
          ErrorLogger.logError(ex, "UnorderedIntentProcessor",
                  "onIntentResolutionBegin");
        }
      }
    };
  }

  @Override
  public final Runnable createIntentEndTask(final ActionHandler rawListener,
                                         final ActionRequest group, final Modes session) {
    return new Runnable() {
      @Override
      public void run() {
        // Same pattern as the begin task; group and session are not passed on here.
        IntentResolutionListener listener = (IntentResolutionListener)rawListener;
        try {
          listener.onIntentResolutionEnd();
        }
        catch (Exception ex) {
          ErrorLogger.logError(ex, "UnorderedIntentProcessor",
                  "onIntentResolutionEnd");
        }
      }
    };
  }

  @Override
  public final ActionOutcome.ActionStatus runActions(ActionRequest request, ActionHandler rawListener,
                                 SessionSnapshot data) {
    ActionOutcome.ActionStatus ret = ActionOutcome.ActionStatus.SUCCESS;
    // Once finished, every later call returns SUCCESS without touching the request.
    if (finished) { return ret; }

    // Keyed by name, so two unresolved required entities sharing a name keep only the last one.
    Map<String, Entity> resolverEntities = new HashMap<>();
    boolean hasUserEntity = false;
    for (Entity entity : request.getEntities()) {
      if (entity.isRequired() && !entity.isResolved()) {
        resolverEntities.put(entity.getName(), entity);
      }

      if (entity.isRequired() && entity.userProvided) {
        hasUserEntity = true;
      }
    }

    // All required entities are resolved: a finish event is sent only if at least one came from
    // the user; otherwise SUCCESS returns with finished left false.
    if (resolverEntities.size() == 0) {
      if (hasUserEntity) {
        super.sendFinishEvent(data);
        finished = true;
      }

      return ret;
    }

    IntentIndex state = getOrCreateSession(data);
    fillVariables(request, state);

    final Modes session = state.config;
    // Resolution runs on the main thread; takeStatus supplies its outcome, and a FAILURE is
    // returned at once.
    ThreadPools.postToMain(new IntentResolutionTask(this, rawListener, resolverEntities, session));

    ActionOutcome.ActionStatus state2 = takeStatus();
    if (state2 == ActionOutcome.ActionStatus.FAILURE) { return state2; }

    // state.config must be a SessionStatusQueue; a closed queue ends the intent with SUCCESS.
    final SessionStatusQueue data1 = (SessionStatusQueue)state.config;
    if (data1.isClosed) {
      super.sendFinishEvent(data);
      finished = true;
      return ret;
    }

    // Only filled entities are copied into the session attributes, name to value.
    for (Entity entity : request.getEntities()) {
      if (!entity.filled) { continue; }

      String name = entity.getName();
      String value = entity.getValue();
      state.attributes.put(name, value);
    }

    // Pending tags name the entities to prompt next; tags with no matching entity in the request
    // are skipped.
    List<String> tags = data1.pendingTags;
    List<Entity> allEntities = new ArrayList<>();
    if (tags != null) {
      for (String tag : tags) {
        Entity entity = request.getEntity(tag);
        if (entity == null) { continue; }

        allEntities.add(entity);
      }
    }

    // Nothing pending: fall back to the first unresolved required entity
    if (allEntities.size() == 0) {
      for (Entity entity : request.getEntities()) {
        if (!entity.isRequired() || entity.isResolved()) { continue; }

        allEntities.add(entity);
        break;
      }
    }

    if (allEntities.size() > 0) {
      SessionStatusQueue data2 = (SessionStatusQueue)state.config;
      // The saved version travels with the prompt event, and the queue's copy is reset to 0 after
      // being read.
      int version = data2.protocolVersion;
      data2.protocolVersion = 0;
      this.busy = true;

      // Candidates list the prompted entities first, then every required entity of the first one's
      // request, so a prompted entity can appear twice.
      List<Entity> entities = new ArrayList<>(allEntities.get(0).getRequest().entities);
      List<Entity> candidates = new ArrayList<>();
      for (Entity entity : entities) {
        if (!entity.isRequired()) { continue; }

        candidates.add(entity);
      }

      candidates.addAll(0, allEntities);

      AppContext.getInstance();
      new ArrayList<>();
      Modes.Mode mode = Modes.Mode.SYNCHRONOUS;
      SessionSnapshot somestateData = new SessionSnapshot(3,
              data.label, data.tag, data.primaryItem, candidates, null,
              data.locale, null, mode);
      SpokenText assistant = buildSpokenText(allEntities.get(0), data.locale);
      // E.g. threshold 3: retryCount 2 prompts again, while retryCount 3 posts
      // RetriesExceededEvent instead.
      ConfigFlagSet.ConfigFlag flag = FeatureFlags2.entityPromptThreshold;
      // -1 disables the retry limit
      if (flag.getInt() != -1 && (assistant.retryCount >= flag.getInt())) {
        StateMachine.getInstance().postEvent(new RetriesExceededEvent(somestateData, assistant, 1));
      }
      else {
        StateMachine
                .getInstance()
                .postEvent(new EntityPromptEvent(assistant, somestateData, version));
      }

      // Every prompted entity's name maps to the same snapshot; a later put for the same name
      // replaces the earlier one.
      for (Entity entity : allEntities) {
        AppContext context = AppContext.getInstance();
        String entityName = entity.getName();
        if (entityName != null) {
          context.sessions.put(entityName, somestateData);
        }
      }

      // For each other entity e the list becomes [e, prompted..., request...], is stored as a
      // copy, then restored. E.g. request [A,B,C] with prompted [A]: for B the snapshot holds
      // [B,A,A,B,C] and the list returns to [A,B,C].
      List<Entity> list = new ArrayList<>(request.entities);
      for (Entity e : request.entities) {
        if (e.getName().equals(allEntities.get(0).getName())) { continue; }
        list.addAll(0, allEntities);
        list.add(0, e);
        AppContext.getInstance();
        new ArrayList<>();
        somestateData = new SessionSnapshot(3,
                data.label, data.tag, data.primaryItem, new ArrayList<>(list), null,
                data.locale, null, mode);
        AppContext context = AppContext.getInstance();
        String entityName = e.getName();
        if (entityName != null) {
          context.sessions.put(entityName, somestateData);
        }
        list.remove(0);
        list.subList(0, allEntities.size()).clear();
      }
    }

    // This is the takeStatus result, which cannot be FAILURE here since that case returned
    // earlier.
    return state2;
  }

  @Override
  public final void sendFinishEvent(SessionSnapshot data) {
    // Marks finished whenever a finish event is sent, so the next runActions call returns early.
    super.sendFinishEvent(data);
    finished = true;
  }
}
