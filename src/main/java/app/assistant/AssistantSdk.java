/*
 * Exposes one shared assistant instance (instance2) to the host app through static calls, and
 * keeps the state those calls share in static fields: the two mode numbers, the
 * RetailActionHandler in state, the pending-session fields and the hint lists. The host calls
 * initialize first, then initWithActivity or startSession; a session asked for before the engine
 * is ready is stored in pendingType/pendingValue with Assistant.active set, and SdkListener.onInit
 * replays it. loadGreetingPhrases picks the hints shown in the VoiceView, either from config
 * phrases or from a selection of clickable hints made by selectItems. refreshGreeting then pushes
 * greeting and clarification messages for each supported locale through applyLocaleResources.
 * SdkListener reacts to engine callbacks: it registers intent handlers, creates and resets intent
 * entities around a refresh, and reloads hints after each state change or locale change.
 */
package app.assistant;

import app.config.AssistantConfig;
import app.config.ConfigSpec;
import app.config.EntityMapHolder;
import app.config.SupportedLocales;
import app.media.QuestionHolder;
import app.result.ActionResult;
import app.result.ItemOutcome;
import app.result.NavigationResult;
import app.result.OrderOutcome;
import app.result.PromotionsResult;
import app.result.ResultBase;
import app.statement.LocalizedMessage;
import app.statement.YesNoLabels;
import app.ui.VoiceView;
import app.lorvonia.Assistant;
import app.lorvonia.AssistantError;
import app.lorvonia.AssistantListener;
import app.lorvonia.HintUtils;
import app.lorvonia.LocaleResultListener;
import app.lorvonia.UiHintSource;
import app.util.ArrowFlags;
import app.voice.ApiTracker;
import app.voice.AsrInfoEvent;
import app.voice.CustomAnalyticsEvent;
import app.voice.FeatureFlags2;
import app.voice.OnboardingController;
import app.voice.ExperimentManager;
import app.voice.StateMachine;
import app.voice.ThreadPools;
import app.voice.UiConfig;
import app.voice.AppContext;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * These are the functions exposed to the client use of the assistant.
 */
public final class AssistantSdk extends Assistant {
   //#region properties

   public static ComponentFactory2 eventSink;
   /**
    * Created by initialize around instance2, before the engine itself is initialized; it carries
    * the lifecycle callbacks defined in SdkListener below.
    */
   public static SdkListener sdkListener;
   /**
    * Saved by startSession when the engine is not ready; may be null, which is what
    * initWithActivity passes, and it is left in place after onInit replays it.
    */
   public static Boolean pendingValue;
   /**
    * Mode type saved with pendingValue; onInit replays it through startSession and then resets it
    * to 0, while 0 makes onInit only apply pendingValue to the hints.
    */
   public static int pendingType;
   /**
    * Settings given to initialize; onSettingsReceived reads allowAll from it, so if it is still
    * null there, the resulting exception skips the handler settings after enabledIntents.
    */
   public static SearchConfig searchConfig;

   /** whether consumed clickable hints are removed from the current list */
   public static boolean enabled2;
   /**
    * The single instance every static method reads and writes; its instance fields below hold the
    * hint lists.
    */
   public static final AssistantSdk instance2 = new AssistantSdk();
   /**
    * Shared action handler: setDataSource and setEventSink both assign its callback, so whichever
    * runs last wins, and its flags are written by onSettingsReceived, refreshGreeting and
    * onRefresh.
    */
   public static RetailActionHandler state = new RetailActionHandler();
   /**
    * Wraps the SearchListener given to setDataSource and becomes the callback of state.
    */
   public static ActionProvider dataHolder = new ActionProvider();
   /**
    * Returned as is by getSessionState.
    */
   public static NoopFlow sessionState = new NoopFlow();
   /** the defaults handed on to the engine's config (Assistant.initialize); no parser unless the host sets one */
   public static final Resources resources = new Resources();

   public static final class Resources {
      /**
       * Left null unless the host assigns it.
       */
      public Object defaultParser;
   }

   /** a map of items by category*/
   public static HashMap categoryItems = new HashMap<>();

   /** a map categories for each item*/
   public static HashMap itemCategories = new HashMap<>();

   /**
    * secondary mode for hints creation
    */
   public static int secondaryMode = 2;

   /**
    * primary mode for hints creation
    */
   public static int primaryMode = 1;
   /**
    * Type keys for which refreshGreeting turns state.featureEnabled on; replaced as a whole by
    * onSettingsReceived.
    */
   public static List<String> enabledIntents = new ArrayList<>();
   /**
    * Set by setListener; onCoachmarkEvent casts it to StateCallbacks, so a listener that does not
    * also implement that type fails there.
    */
   public StateListener listener;
   /**
    * Untouched per-list copy of the hint lists from onLocalesLoaded, used by refreshLocaleData to
    * refill localeData.
    */
   public HashMap localeMap = new HashMap<>();
   /**
    * Working hint lists by locale: selectItems sorts, shuffles and slices them in place, and
    * refreshLocaleData removes searched items from them.
    */
   public Map<Locale, List<String>> localeData = new HashMap<>();
   /**
    * The hint map last handed to the VoiceView; onInit passes it to fetchHints.
    */
   public HashMap resultMap = new HashMap<>();

   //#endregion

   public static void setDataSource(final SearchListener dataSource) {
      // Builds the chain state.callback to dataHolder to dataSource; a later setEventSink replaces
      // state.callback, so the call order matters.
      try {
         dataHolder.callback = dataSource;
         state.callback = dataHolder;
      } catch(Exception e) {
         HintUtils.logVerbose(e,
               "I", e.getLocalizedMessage());
      }
   }

   /**
    * Adds a listener for tracking events.
    *
    * @param listener The listener.
    */
   public static void addListener(ResultListener listener) {
      // Hands the listener to the inherited setCustomerId of the engine instance.
      instance2.setCustomerId(listener);
   }

   /**
    * Initializes the assistant with an activity.
    *
    * @param mode     The mode to start the session with.
    * @param activity The hosting app's current activity.
    */
   public static void initWithActivity(final int mode, final Activity activity) {
      // The activity is bound only while the onboarding view is not visible; the provider from
      // UiConfig must be an OnboardingController, or the cast throws.
      if (!((OnboardingController) UiConfig.getProvider()).isVisible()) {
         EntityMapHolder.getVoiceView().bindActivity(activity);
      }

      // Passes null for show, so the hint setting is called with null, or null is stored as the
      // pending value.
      startSession(mode, null);
   }

   public static UiHintSource getCallbacks(AssistantSdk sdk) {
      // The inherited actionProvider, which may be null before the engine sets it; callers such as
      // onLocaleChanged check that.
      return sdk.actionProvider;
   }

   /**
    * Returns a map holding only the current locale, mapped to the first count entries of that
    * locale's list, or null when data is empty, the locale is absent or the list has fewer than
    * count entries. The list is sorted and shuffled in place, so the caller's data changes.
    * Example: five entries with count 3 give {locale: entries 0 to 2}, while count 0 gives an
    * empty list and not null.
    */
   public static HashMap selectItems(Map data, int count, boolean shouldSort, boolean randomlySelect) throws EntityMapHolder.EntityException {
      final HashMap selectedResults = new HashMap();
      if (data.size() > 0) {
         // fails with an EntityException before init
         EntityMapHolder.requireInstance();
         if (data.containsKey(AppContext.getInstance().currentLocale)) {
            EntityMapHolder.requireInstance();
            final List value = (List)data.get(AppContext.getInstance().currentLocale);
            // Too few entries returns null, so loadGreetingPhrases keeps the config phrases
            // instead of clickable hints.
            if (value.size() < count) {
               return null;
            }

            if (shouldSort) {
               // When both flags are set the shuffle runs after the sort, so the final order is
               // random.
               Collections.sort(value, new LengthDescendingComparator());
            }

            if (randomlySelect) {
               Collections.shuffle(value);
            }

            EntityMapHolder.requireInstance();
            // subList returns a view backed by the locale's list, not a copy.
            selectedResults.put(AppContext.getInstance().currentLocale, value.subList(0, count));
            return selectedResults;
         }
      }
      return null;
   }

   /**
    * Does nothing until the engine is ready. mode picks the type key sent in the AsrInfoEvent and
    * checked against enabledIntents, and speak picks the domain whose spec is applied to each
    * supported locale. Hints are reloaded for secondaryMode first.
    */
   public static void refreshGreeting(final int mode, final int speak) {
      final AssistantSdk sdk = instance2;
      if (EntityMapHolder.isReady()) {
         try {
            loadGreetingPhrases(secondaryMode, "greeting", null);
            // Must follow loadGreetingPhrases, which can set Assistant.enabled to true; that value
            // also picks the clickable message keys in the locale loop below.
            state.debugEnabled = Assistant.enabled;
            final String key = SdkInitializer.typeKey(mode);
            if (!EntityMapHolder.isReady()) {
               throw new EntityMapHolder.EntityException();
            }

            FeatureFlags2.getExperimentManager();
            StateMachine.getInstance().postEvent(new AsrInfoEvent(key));
            final Set<Locale> locales = sdk.getSupportedLocales();
            for (Locale locale : locales) {
               final ConfigSpec spec = EntityMapHolder.getSpec(AssistantEnums.getDomainName(speak), locale);
               // Locales without a spec for the domain keep their current messages.
               if (spec != null) {
                  applyLocaleResources(locale, spec, Assistant.enabled);
               }
            }
         } catch(EntityMapHolder.EntityException e) {
            e.printStackTrace();
            HintUtils.logDebug(e,
                  "I", e.getLocalizedMessage());
         }
         // Outside the try, so it runs even when an EntityException cut the locale loop short; it
         // overwrites the featureEnabled value set by onSettingsReceived.
         state.featureEnabled = enabledIntents.contains(SdkInitializer.typeKey(mode));
      }
   }

   /**
    * Starts a session for the given type, or keeps it pending until the assistant is ready.
    *
    * @param type The mode type.
    * @param show Passed on to {@link HintUtils#setHintsEnabled}.
    */
   public static void startSession(int type, Boolean show) {
      // When ready, greets with primaryMode as the type and the given type as the domain, then
      // returns. If the hint call throws, control falls through and the request is stored as
      // pending.
      if (EntityMapHolder.isReady()) {
         refreshGreeting(primaryMode, type);

         try {
            HintUtils.setHintsEnabled(show);
            return;
         } catch(Exception e) {
            e.printStackTrace();
            HintUtils.logDebug(e, "I", e.getLocalizedMessage());
         }
      }

      // Marks a pending request that onInit picks up through isPendingFlag.
      Assistant.active = true;
      pendingType = type;
      pendingValue = show;
   }

   /**
    * mode is the domain whose variant is looked up, while phrases are chosen by the type key of
    * primaryMode. Only mode 2 can use clickable hints or change the view, and the view changes
    * only with no active journey and secondaryMode equal to 2.
    */
   public static void loadGreetingPhrases(final int mode, final String greetingKey, final String clarificationKey) {
      final int source = primaryMode;
      final AssistantSdk sdk = instance2;
      final Set<Locale> locales = sdk.getSupportedLocales();
      final String modeName = AssistantEnums.getDomainName(mode);
      final ConfigSpec.ConfigVariant variant = RetailUtils.findEntry(null, modeName, greetingKey, clarificationKey);
      Object voiceHints = new HashMap(); // no greeting entry: no hints (the view is dismissed)
      if (variant != null) {
         voiceHints = new HashMap();
         for (Locale locale : locales) {
            List<String> phrases;
            // Takes localized[typeKey(primaryMode)][locale] when each level exists, or else an
            // empty list; locales with no phrases are left out of the map.
            phrases = variant.localized != null && variant.localized.get(SdkInitializer.typeKey(source)) != null && variant.localized.get(SdkInitializer.typeKey(source)).containsKey(locale) ? variant.localized.get(SdkInitializer.typeKey(source)).get(locale) : new ArrayList(1);
            if (phrases != null && phrases.size() > 0) {
               ((HashMap)voiceHints).put(locale, phrases);
            }
         }
      }
      Map<Locale, List<String>> clickableHintsData = sdk.localeData;
      HashMap voiceHintsCopy = null;
      // Clickable hints are tried only for mode 2; when selectItems returns null, the config
      // phrases stay.
      if (clickableHintsData != null && mode == 2) {
         try {
            voiceHintsCopy = selectItems(clickableHintsData, Assistant.clickableHintsSize, Assistant.sortHintsEnabled, Assistant.shuffleHintsEnabled);
         } catch(EntityMapHolder.EntityException e) {
            // Before init, selectItems throws; the error is only logged and the config phrases are
            // used.
            Log.e("I", "" + e.getLocalizedMessage());
         }
      }

      // True only when a clickable selection succeeded, and it then replaces the config phrases
      // entirely.
      boolean shouldShowVoiceHints = false;
      if (voiceHintsCopy != null) {
         shouldShowVoiceHints = true;
         voiceHints = voiceHintsCopy;
      }

      // Example: mode 2, no journey, secondaryMode 2, a successful selection and clickable hints
      // enabled set Assistant.enabled and LIST mode; without a selection the view becomes STATIC.
      // Nothing here sets Assistant.enabled back to false.
      if (mode == 2 && !sdk.isJourneyActive() && secondaryMode == 2) {
         if (shouldShowVoiceHints) {
            if (Assistant.clickableHintsEnabled) {
               Assistant.enabled = true;
               EntityMapHolder.getVoiceView().setDisplayMode(VoiceView.DisplayMode.LIST);
            }
         } else {
            EntityMapHolder.getVoiceView().setDisplayMode(VoiceView.DisplayMode.STATIC);
         }

         // An empty map hides the view and keeps the previous resultMap; a non-empty one becomes
         // resultMap and the view's languages.
         if (((HashMap)voiceHints).size() > 0) {
            sdk.resultMap = (HashMap)voiceHints;
            EntityMapHolder.getVoiceView().setLanguages((HashMap)voiceHints);
         } else {
            EntityMapHolder.getVoiceView().hide();
         }
      }

   }

   /**
    * Parses the categories from the given JSON string.
    *
    * @param config The JSON string.
    */
   public static void parseCategories(String config) {
      // Expects a JSON object of category to array of item strings. Example:
      // {"fruit":["apple","pear"],"snacks":["apple"]} gives categoryItems fruit to [apple, pear]
      // and snacks to [apple], and itemCategories apple to [fruit, snacks] and pear to [fruit].
      // Null or empty input does nothing, so the call with null in onInit leaves both maps as they
      // are.
      if (config != null && !config.isEmpty()) {
         try {
            final JSONObject categories = new JSONObject(config);
            final Iterator keys = categories.keys();

            while (keys.hasNext()) {
               final String category = (String) keys.next();
               // A value that is not an array throws JSONException; categories handled before it
               // stay in both maps.
               final JSONArray items = categories.getJSONArray(category);
               final List quickResponses = new ArrayList();

               for (int i = 0; i < items.length(); ++i) {
                  final String key = items.getString(i);
                  if (!itemCategories.containsKey(key)) {
                     ((HashMap)itemCategories).put(key, new ArrayList());
                  }

                  // Each category is added to an item's list only once, and lists only grow across
                  // calls, while a category that is parsed again replaces its entry in
                  // categoryItems.
                  if (!((List) itemCategories.get(key)).contains(category)) {
                     ((List)((HashMap)itemCategories).get(key)).add(category);
                  }

                  String quickResponse = items.getString(i);
                  quickResponses.add(quickResponse);
               }

               ((HashMap)categoryItems).put(category, quickResponses);
            }
         } catch (JSONException e) {
            e.printStackTrace();
            HintUtils.logDebug(e,
                  "I", e.getLocalizedMessage());
         }
      }

   }

   /**
    * Sets the primary message of a locale from the greeting details and the secondary message from
    * the clarification details. Each half first looks in the spec's own domain, then in the
    * generic domain, and falls back to the spec's default options when no affirmative exists. When
    * both are null, that half is left unchanged. Throws EntityException if the engine is not
    * ready.
    */
   public static void applyLocaleResources(final Locale locale, final ConfigSpec spec, final boolean clickable) throws EntityMapHolder.EntityException {
      final String greetingKey = clickable ? "greeting_clickable" : "greeting";
      final String clarificationKey = clickable ? "clarification_clickable" : "clarification";
      YesNoLabels details = RetailUtils.getDetails(locale, spec.name, greetingKey, null);
      if (details == null) {
         details = RetailUtils.getDetails(locale, "greeting", greetingKey, null);
      }

      if (details != null) {
         // Tracked whenever details were found, even if they are then replaced by the spec's
         // defaults.
         ApiTracker.trackEvent(YesNoLabels.class.getSimpleName(), "hasAffirmative");
      }
      // The check uses the app's current locale, not the locale passed in.
      final LocalizedMessage localized = details != null && details.hasAffirmative(AppContext.getInstance().currentLocale) ? new LocalizedMessage(details.affirmatives, details.affirmativeVariants) : spec.primaryOptions;
      if (localized != null) {
         if (!EntityMapHolder.isReady()) {
            throw new EntityMapHolder.EntityException();
         }

         FeatureFlags2.getExperimentManager();
         AppContext.getInstance().getLocaleConfig(locale).primary.overrideWith(localized);
      }

      details = RetailUtils.getDetails(locale, spec.name, clarificationKey, null);
      if (details == null) {
         details = RetailUtils.getDetails(locale, "clarification", clarificationKey, null);
      }

      if (details != null) {
         ApiTracker.trackEvent(YesNoLabels.class.getSimpleName(), "hasAffirmative");
      }
      // Same choice as for the greeting: affirmatives from the details, or else the spec's
      // secondaryOptions.
      final LocalizedMessage localized2 = details != null && details.hasAffirmative(AppContext.getInstance().currentLocale) ? new LocalizedMessage(details.affirmatives, details.affirmativeVariants) : spec.secondaryOptions;
      if (localized2 != null) {
         if (!EntityMapHolder.isReady()) {
            throw new EntityMapHolder.EntityException();
         }

         FeatureFlags2.getExperimentManager();
         AppContext.getInstance().getLocaleConfig(locale).secondary.overrideWith(localized2);
      }

   }

   public static void clearPendingFlag() {
      // Cleared by onInit after the pending request has been replayed.
      Assistant.active = false;
   }

   public static UiHintSource getCallbackHolder(AssistantSdk sdk) {
      return sdk.actionProvider;
   }

   /**
    * Makes a new map with a new ArrayList per key, but the elements are shared. Every value must
    * be a Collection, or the cast throws, and a null map or null value throws
    * NullPointerException.
    */
   public static HashMap copyLocaleMap(final Map staticList) {
      final Set keys = staticList.keySet();
      final HashMap newMap = new HashMap();
      for (final Object key : keys) {
         final ArrayList copy = new ArrayList((Collection) staticList.get(key));
         newMap.put(key, copy);
      }

      return newMap;
   }

   /**
    * Runs only for English and only while a search flow exists: the searched item's text becomes a
    * hint. When enabled2 is set, it is removed in capitalized form from the working list.
    * actionProvider comes from instance2 while localeData comes from the sdk argument.
    */
   public static void refreshLocaleData(AssistantSdk sdk) {
      final AssistantSdk assistant = instance2;
      if (assistant.actionProvider != null && SessionManager.getInstance().searchFlow != null) {
         try {
            if (getCurrentLocale().getLanguage().equalsIgnoreCase("en")) {
               final String text = SessionManager.getInstance().searchFlow.searchResult.item.toText();
               assistant.actionProvider.addHint(text, getCurrentLocale());
               if (enabled2 && sdk.localeData.containsKey(getCurrentLocale())) {
                  // Example with clickableHintsSize 3: a list of 3 is first refilled from
                  // localeMap, which resets every locale, and then loses the item; a list of 4
                  // just drops to 3.
                  if (sdk.localeData.get(getCurrentLocale()).size() <= Assistant.clickableHintsSize) {
                     sdk.localeData = copyLocaleMap(sdk.localeMap);
                  }

                  // Removal by text; an item not in the list changes nothing.
                  sdk.localeData.get(getCurrentLocale()).remove(RetailUtils.capitalizeWords(text));
               }
            }
         } catch(Exception e) {
            HintUtils.logVerbose(e,
                  "I", e.getLocalizedMessage());
         }
      }
   }

   public static boolean isPendingFlag() {
      // True while a session request waits for onInit.
      return Assistant.active;
   }

   public static NoopFlow getSessionState() {
      return sessionState;
   }

   /**
    * Initializes the assistant.
    *
    * @param application The activity's application.
    * @param settings    The assistant configuration.
    */
   public static void initialize(
         final Application application,
         final SearchConfig settings
   ) {
      // Any exception, including null settings, is logged and not thrown; sdkListener may already
      // have been assigned by then.
      try {
         sdkListener = new SdkListener(instance2);
         searchConfig = settings;

         // A non-zero pageLimit replaces the default primary mode of 1 before the engine starts.
         if (settings.pageLimit != 0)
         {
            primaryMode = settings.pageLimit;
         }

         if (settings.pageOffset != 0)
         {
            secondaryMode = settings.pageOffset;
         }

         // settings must also be an app.lorvonia.AssistantConfig, or the cast throws and is
         // logged.
         instance2.initialize(application, (app.lorvonia.AssistantConfig) settings);

      } catch (Exception e) {
         HintUtils.logVerbose(e, "I", e.getLocalizedMessage());
      }
   }

   public static void searchProducts(final String searchResults) {
      // Same as searchItem; both go through performSearch.
      performSearch(searchResults);
   }

   /**
    * Sends an event.
    *
    * @param eventName The event name.
    * @param slots     The event slots.
    */
   public static void sendEvent(final int eventName, final Map slots) {
      // The session is cleared even when the event is not sent.
      SessionManager.getInstance().clear();

      try {
         final String eventNameInEnglish = AssistantEnums.getDomainEnumName(eventName);
         final AssistantError lastError = HintUtils.lastError;
         // Before the engine is ready the event is dropped without notice; the enum number is
         // turned into its English name for the event.
         if (EntityMapHolder.isReady()) {
            final ApiTracker.CallerResolver tracker = ApiTracker.resolver;
            StateMachine.getInstance().postEvent(new CustomAnalyticsEvent(eventNameInEnglish, slots, 2));
         }
      } catch (Exception e) {
         HintUtils.logVerbose(e, "I", e.getLocalizedMessage());
      }
   }

   public static void searchItem(String item) {
      performSearch(item);
   }

   /**
    * For a non-voice completion it first speaks the configured search success message. It then
    * posts a SEARCH event with the item in slots, shows a nudge only for voice completion, and,
    * with text caching on, adds the item's text as a hint.
    */
   public static void performSearch(final String item) {
      final HashMap slots = new HashMap<>();
      final AssistantSdk sdk = instance2;
      final boolean nonVoice = sdk.isNonVoiceCompletion();

      if (nonVoice) {
         final YesNoLabels statement = RetailUtils.getDetails(null, "retail_search", "search_results", "success");

         if (statement != null) {
            try {
               // The slots map is still empty here, because search_item is added only after the
               // message is built.
               EntityMapHolder.speak(new LocalizedMessage(RetailUtils.replacePlaceholders(statement.affirmatives, item, slots)), null);
            } catch(EntityMapHolder.EntityException e) {
               HintUtils.logDebug(e,
                     "I", e.getLocalizedMessage());
            }
         }
      }

      slots.put("search_item", item);
      SessionManager.getInstance().clear();
      try {
         final AssistantError lastError = HintUtils.lastError;
         if (EntityMapHolder.isReady()) {
            final ApiTracker.CallerResolver tracker = ApiTracker.resolver;
            StateMachine.getInstance().postEvent(new CustomAnalyticsEvent("SEARCH", slots, 2));
         }
      } catch (Exception e) {
         HintUtils.logVerbose(e, "I", e.getLocalizedMessage());
      }

      if (!nonVoice) {
         sdk.maybeShowNudge("retail_search");
      }

      final UiHintSource hintSource = sdk.actionProvider;
      if (hintSource != null && Assistant.textCacheEnabled) {
         final RatingView.OfferStatus kind = RatingView.OfferStatus.UNKNOWN;
         final String[] searchItems = {item};
         // A RatingView is built with only the search item and UNKNOWN status, so its toText gives
         // the text stored as a hint under DEFAULT_LOCALE.
         final RatingView ratingView = new RatingView(null, null, null, null, null, null, searchItems, null, kind, null, null, null, null, false);
         try {
            hintSource.addHint(ratingView.toText(), SearchConfig.DEFAULT_LOCALE);
         } catch(Exception e) {
            HintUtils.logVerbose(e,
                  "I", e.getLocalizedMessage());
         }

      }

   }

   public static void checkListenerState() {
      try {
         final StateListener current = instance2.listener;
      } catch (Exception e) {
         HintUtils.logVerbose(e, "I", e.getLocalizedMessage());
      }
   }

   public static void setEventSink(final ComponentFactory2 factory) {
      try {
         // Also replaces state.callback, undoing the chain made by setDataSource if that ran
         // earlier.
         eventSink = factory;
         state.callback = factory;
      } catch(Exception e) {
         HintUtils.logVerbose(e,
               "I", e.getLocalizedMessage());
      }
   }

   public static void setPrimaryMode(int mode) {
      // Zero is ignored, so an unset value cannot clear the mode; otherwise the greeting is
      // refreshed with the new primary mode.
      if (mode == 0) return;
      primaryMode = mode;
      refreshGreeting(mode, secondaryMode);
   }

   public static void setSecondaryMode(int mode) {
      // Zero is ignored; otherwise the greeting is refreshed for the new secondary domain.
      if (mode == 0) return;
      secondaryMode = mode;
      refreshGreeting(primaryMode, mode);
   }

   public static void setListener(StateListener l) {
      // Kept for onCoachmarkEvent and also registered with the engine as its session listener.
      instance2.listener = l;
      instance2.setSessionListener(l);
   }

   @Override
   public final void onError(AssistantError error) {
      final ComponentFactory2 factory = eventSink;
      if (factory != null) {
         // The error type and description go to the event sink only when one is set; the error is
         // logged either way.
         factory.onEvent(new EntityValue(error.getType(), error.getDescription()));
      }
      final String description = error.getDescription();
      HintUtils.logVerbose(error.getThrowable(), "I", description);
   }

   @Override
   public final void onConfigReceived(AssistantConfig config) {
      super.onConfigReceived(config);
      final HashSet typeKeys = new HashSet<>(config.typeKeys);
      // Example: config keys [k1, k2] with primaryMode's key not among them switches primaryMode
      // to the type of k1; an empty list leaves it unchanged.
      if (typeKeys.size() > 0 && !typeKeys.contains(SdkInitializer.typeKey(primaryMode))) {
         primaryMode = SdkInitializer.typeFromKey(config.typeKeys.get(0));
      }
   }

   @Override
   public final void onSettingsReceived(AssistantSettings settings) {
      super.onSettingsReceived(settings);
      try {
         final String primaryName = settings.getDefaultSubdomain();
         if (primaryName != null) {
            final int primary = SdkInitializer.typeFromKey(primaryName);
            // Names that map to 0 are ignored, keeping the current mode.
            if (primary != 0) {
               primaryMode = primary;
            }
         }
         final String secondaryName = settings.getDefaultUserjourney();
         if (secondaryName != null) {
            final int secondary = AssistantEnums.parseDomain(secondaryName);
            if (secondary != 0) {
               secondaryMode = secondary;
            }
         }
         // Decides whether refreshLocaleData removes searched items from the clickable hints.
         enabled2 = settings.isRemoveUiHintPostSearchEnabled();
         enabledIntents = settings.getForcedSmartSearchSubdomains(new ArrayList<>());
         final RetailActionHandler handler = state;
         final boolean intentHandlingEnabled = searchConfig.allowAll;
         final boolean promptsEnabled = settings.isSmartAddToCartEnabled();
         final boolean nudgesEnabled = settings.isSmartSearchEnabled();
         final int retryCount = settings.getSmartSearchType();
         // featureEnabled comes from the host's allowAll; refreshGreeting later replaces it with
         // whether the mode's key is in enabledIntents.
         handler.featureEnabled = intentHandlingEnabled;
         handler.matchContext = promptsEnabled;
         handler.matchPartial = nudgesEnabled;
         handler.searchLimit = retryCount;
      } catch (Exception e) {
         HintUtils.logVerbose(e, "I", e.getMessage());
      }
   }

   @Override
   public final boolean isActive() {
      return super.isActive();
   }

   public final void killAssistant() {
      // Stops the engine first, then drops the current flow's data.
      stop(false);
      SessionManager.getInstance().clear();
   }

   @Override
   public final HashMap getJourneyDetails() {
      // Builds a map of strings for the current journey. State 0, a missing flow or an unknown
      // ordinal gives an empty map, and a search flow without a result also gives an empty map.
      final SessionManager session = SessionManager.getInstance();
      final int journey = session.state;
      if (journey == 0) {
         return new HashMap<>();
      }
      switch (ArrowFlags.ordinal(journey)) {
         case 1: {
            final ResolutionHandler searchFlow = session.searchFlow;
            if (searchFlow != null) {
               final HashMap map = new HashMap<>();
               final SearchResult result = searchFlow.searchResult;
               if (result != null) {
                  final RatingView item = result.item;
                  String itemText;
                  try {
                     // Indented JSON with two spaces; if that throws, the compact form is used.
                     itemText = item.toJson().toString(2);
                  } catch (JSONException e) {
                     itemText = item.toJson().toString();
                  }
                  map.put("Item", itemText);
                  map.put("IsAddToCart", String.valueOf(searchFlow.searchResult.success));
                  final JSONArray filters = new JSONArray();
                  final List<SearchFilter> filterList = searchFlow.searchResult.filters;
                  if (filterList != null) {
                     for (SearchFilter filter : filterList) {
                        final JSONObject object = new JSONObject();
                        try {
                           // Each filter becomes a one-key object. Example: brand=x and size=y
                           // give [{"brand":"x"},{"size":"y"}]; a failed put leaves an empty
                           // object in the array.
                           object.put(filter.name, filter.value);
                        } catch (JSONException e) {
                           e.printStackTrace();
                           HintUtils.logDebug(e, "FilterInfo", e.getLocalizedMessage());
                        }
                        filters.put(object);
                     }
                  }
                  map.put("Filters", filters.toString());
                  final SortingInfo sort = searchFlow.searchResult.sort;
                  if (sort != null) {
                     String sortText;
                     try {
                        sortText = sort.toJson().toString(2);
                     } catch (JSONException e) {
                        sortText = sort.toJson().toString();
                     }
                     map.put("Sort", sortText);
                  }
               }
               return map;
            }
            break;
         }
         case 2: {
            final OrderManagementHandler orderFlow = session.orderFlow;
            if (orderFlow != null) {
               final HashMap map = new HashMap<>();
               final Actionable actionable = orderFlow.session3;
               // Without an action the map is returned empty.
               if (actionable != null) {
                  map.put("action", ActionNameMapper.toName(actionable.actionType));
                  map.put("index", String.valueOf(orderFlow.session3.index));
                  map.put("confirmation", ConfirmationCallback.toConfirmationName(orderFlow.session3.confirmation));
               }
               return map;
            }
            break;
         }
         case 3: {
            final RetailNavigationHandler navigationFlow = session.checkoutFlow;
            if (navigationFlow != null) {
               final HashMap map = new HashMap<>();
               String target = "Unknown";
               final QuestionHolder holder = navigationFlow.session2;
               if (holder != null) {
                  // The holder value must be a String, or the cast throws; a null value keeps
                  // "Unknown".
                  final String value = (String) holder.value;
                  if (value != null) {
                     target = value;
                  }
               }
               map.put("target", target);
               return map;
            }
            break;
         }
         case 4: {
            final VoicePromotionsHandler offersFlow = session.offerFlow;
            if (offersFlow != null) {
               final HashMap map = new HashMap<>();
               final ActionInfo offer = offersFlow.action;
               if (offer == null) {
                  map.put("offerAction", "Unknown");
               } else {
                  ViewStateCallback.toViewName(offer.actionType);
                  map.put("offerAction", "VIEW");
               }
               map.put("offerItem", "Unknown");
               return map;
            }
            break;
         }
         default:
            break;
      }
      return new HashMap<>();
   }

   @Override
   public final String getJourneyName() {
      final int journey = SessionManager.getInstance().state;
      // State 0 means no journey and gives "UNKNOWN".
      return journey != 0 ? AssistantEnums.getDomainName(journey) : "UNKNOWN";
   }

   @Override
   public final Application getApplication() {
      return super.getApplication();
   }

   @Override
   public final LocalizedMessage getGreetingMessage() {
      return super.getGreetingMessage();
   }

   @Override
   public final LocalizedMessage getClarificationMessage() {
      return super.getClarificationMessage();
   }

   //#region listeners

   /**
    * Creates the results for the assistant's flows.
    */
   public interface ComponentFactory2 {

      /**
       * Builds the item outcome for a finished search flow.
       */
      ItemOutcome createResult(SearchResult result, ResolutionHandler resolution);

      NavigationResult createOffer(QuestionHolder offer, RetailNavigationHandler assistListener);

      ActionResult createAnalytics();

      OrderOutcome createAction(Actionable action, OrderManagementHandler handler);

      /**
       * Receives engine errors forwarded by onError.
       */
      void onEvent(EntityValue slangResult);

      ResultBase createRequest(SmallTalkFlow.SmallTalkType type);

      PromotionsResult createStore();
   }

   /**
    * Interface for state listener.
    */
   public interface StateListener extends Assistant.SessionListener {

   }

   /**
    * Public mirror of the engine's environments, each holding the matching EntityMapHolder value.
    */
   public enum Environment2 {
      STAGING(EntityMapHolder.Environment.STAGING),
      PRODUCTION(EntityMapHolder.Environment.PRODUCTION);

      public final EntityMapHolder.Environment environment;

      Environment2(EntityMapHolder.Environment environment){
         this.environment = environment;
      }
   }

   //endregion

   public static final class SdkListener extends AssistantListener {

      public SdkListener(AssistantSdk sdk) {
         super(sdk);
      }

      @Override
      public final void onInit() {
         // Any exception is logged and stops the remaining steps, including the pending replay and
         // the hint fetch.
         try {
            super.onInit();
            // The fallback handler gets the string map of the current locale from the experiment
            // manager.
            state.fallbackCallback = new DeepLinkHandler(instance2, (Map) FeatureFlags2.getExperimentManager().localeStrings.get(AppContext.getInstance().currentLocale));
            AssistantSdk.refreshGreeting(primaryMode, secondaryMode);

            sendSafely("retail_search", state);
            sendSafely("retail_view_order", state);
            sendSafely("retail_cancel_order", state);
            sendSafely("retail_navigation", state);
            sendSafely("retail_view_offers", state);
            sendSafely("retail_checkout", state);
            sendSafely("small_talk_farewell", state);
            sendSafely("small_talk_greeting", state);

            // Replayed now that the engine is initialized; the flag and type are cleared
            // afterwards even if startSession found the engine not ready and stored them again.
            if (AssistantSdk.isPendingFlag()) {
               if (pendingType != 0) {
                     startSession(pendingType, pendingValue);
               } else {
                     HintUtils.setHintsEnabled(pendingValue);
               }

               AssistantSdk.clearPendingFlag();
               pendingType = 0;
            }

            if (!EntityMapHolder.isReady()) {
               throw new EntityMapHolder.EntityException();
            }

            FeatureFlags2.getExperimentManager();
            parseCategories(null);
            AssistantSdk sdk = instance2;
            // The hints come back through LocaleCallback, which stores them and reloads the
            // greeting hints.
            getCallbacks(sdk).fetchHints(sdk.resultMap, new AssistantSdk.SdkListener.LocaleCallback());
         } catch(Exception e) {
            AssistantSdk sdk = instance2;
            HintUtils.logVerbose(e,
                  "I", e.getLocalizedMessage());
         }
      }

      @Override
      public final void onStateChanged(boolean success) {
         final RetailActionHandler handler = state;
         // handled and lastAction come from onRefresh; the created intent context is reset before
         // the base handling runs, and neither field is cleared here.
         if (handler.handled) {
            final String pendingIntent = handler.lastAction;
            if (pendingIntent != null) {
               try {
                  EntityMapHolder.resetIntentContext(pendingIntent);
               } catch(EntityMapHolder.EntityException e) {
                  // Reported with code 1 when the engine is not initialized.
                  instance2.reportError(1, "Attempting to reset intent context before init");
               }
            }
         }

         super.onStateChanged(success);
         // After the base call: record the searched item as a hint, clear the flow, and then
         // reload hints for the secondary mode.
         refreshLocaleData(instance2);
         SessionManager.getInstance().clear();
         AssistantSdk.loadGreetingPhrases(secondaryMode, "greeting", null);
      }

      @Override
      public final void onLocaleChanged(Locale locale){
         try {
            super.onLocaleChanged(locale);
            // Rebuilt with the new locale's strings; the six retail intents are registered again,
            // but the small talk ones are not.
            state.fallbackCallback = new DeepLinkHandler(instance2, (Map) FeatureFlags2.getExperimentManager().localeStrings.get(locale));
            sendSafely("retail_search", state);
            sendSafely("retail_view_order", state);
            sendSafely("retail_cancel_order", state);
            sendSafely("retail_navigation", state);
            sendSafely("retail_view_offers", state);
            sendSafely("retail_checkout", state);
            // Hints are reloaded only when the engine's action provider exists.
            if(getCallbackHolder(instance2) != null) {
                  AssistantSdk.loadGreetingPhrases(secondaryMode, "greeting", null);
            }
         } catch(Exception e) {
            AssistantSdk sdk = instance2;
            HintUtils.logVerbose(e,
                  "I", e.getLocalizedMessage());
         }
      }

      @Override
      public final void onCoachmarkEvent(EntityMapHolder.CoachmarkType type, EntityMapHolder.CoachmarkAction action) {
         final AssistantSdk sdk = instance2;
         if (sdk.listener != null) {
            // Example: HINT with REPEATED gives type 3 and action 2; TRAP_SUCCESS keeps the preset
            // 4, and any unlisted value gives 1.
            int typeValue;
            switch(type) {
            case BUBBLE:
               typeValue = 2;
               break;
            case HINT:
               typeValue = 3;
               break;
            case TOOLTIP:
               typeValue = 4;
               break;
            default:
               typeValue = 1;
               break;
            }

            int actionValue = 4;
            switch(action) {
            case REPEATED:
               actionValue = 2;
               break;
            case TRAP:
               actionValue = 3;
               break;
            case TRAP_SUCCESS:
               break;
            default:
               actionValue = 1;
               break;
            }

            final StateCallbacks pluginListener = (StateCallbacks) sdk.listener;
            final HashMap map = new HashMap<>();
            map.put("coachmarkType", HapticFeedbackNames.hintName(typeValue));
            map.put("coachmarkAction", DeviceOrientationNames.clickActionName(actionValue));
            // Posted to the main looper, so the listener runs on the UI thread whatever thread
            // raised the event.
            new Handler(Looper.getMainLooper()).post(new CoachmarkActionTask(pluginListener, map));
         }
      }

      @Override
      public final void onRefresh() {
         // Maps the ordinal of secondaryMode (1 to 5) to an intent name. Example: 3 gives
         // retail_navigation. With featureEnabled set, it records the name and creates its entity,
         // and onStateChanged later resets it when handled is true. The base refresh runs in every
         // case.
         final RetailActionHandler handler = state;
         final int mode = secondaryMode;
         String intentName;
         if (mode != 0) {
            final int ordinal = ArrowFlags.ordinal(mode);
            if (ordinal == 1) {
               intentName = "retail_search";
            } else if (ordinal == 2) {
               intentName = "retail_view_order";
            } else if (ordinal == 3) {
               intentName = "retail_navigation";
            } else if (ordinal == 4) {
               intentName = "retail_view_offers";
            } else if (ordinal == 5) {
               intentName = "retail_checkout";
            } else {
               intentName = null;
            }
         } else {
            intentName = null;
         }

         if (intentName != null && handler.featureEnabled) {
            handler.lastAction = intentName;
            try {
               handler.handled = EntityMapHolder.createIntentEntity(intentName);
            } catch(EntityMapHolder.EntityException e) {
               instance2.reportError(1, "Attempting to create entity before init");
            }
         }

         super.onRefresh();
      }

      private static final class LocaleCallback implements LocaleResultListener {

         @Override
         public final void onLocalesLoaded(Map<Locale, List<String>> localeList) {
            final AssistantSdk temp = instance2;
            // localeMap gets an independent copy for later refills, while localeData keeps the
            // received map itself, so later removals change that map.
            temp.localeMap = AssistantSdk.copyLocaleMap(localeList);
            temp.localeData = localeList;
            // Uses mode 2 so the new lists can be offered as clickable hints.
            AssistantSdk.loadGreetingPhrases(2, "greeting", null);
         }

         @Override
         public final void onConfigReady(Assistant.InitException initError) {
            // Initialization errors reported here are only logged.
            HintUtils.logDebug(initError,
                  "I", initError.getLocalizedMessage());
         }
      }
   }

   /**
    * Listener type accepted by addListener.
    */
   public interface ResultListener extends Assistant.TrackingListener {
   }
}
