/*
 * Turns assistant requests into app navigation driven by per-feature configuration. Each create
 * method reads one ConfigSpec from featureConfigs under a fixed feature key. It returns an
 * EmptyResult unless the spec exists, is enabled and its keySuffix names the expected action, and
 * then picks a status from the first recognised key in the spec's extras. It then either opens
 * keyPrefix as a URL with an ACTION_VIEW intent or starts an explicit activity built by
 * buildIntent from the spec's entry, and returns a result wrapping the chosen status. Any
 * exception is logged through HintUtils and also yields an EmptyResult.
 */
package app.assistant;

import app.config.ConfigSpec;
import app.media.QuestionHolder;
import app.lorvonia.HintUtils;

import app.result.ActionResult;
import app.result.EmptyResult;
import app.result.ItemOutcome;
import app.result.NavigationResult;
import app.result.NavigationStatus;
import app.result.OrderOutcome;
import app.result.OrderStatus;
import app.result.PromotionsResult;
import app.result.PromotionsStatus;
import app.result.ResultBase;
import app.result.SearchResultStatus;
import app.result.SuccessResult;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class DeepLinkHandler implements AssistantSdk.ComponentFactory2 {
  /**
   * Supplies the Application context, used both to start activities and, in buildIntent, as the
   * package context of the explicit intent.
   */
  public final AssistantSdk activity;
  /**
   * Raw map from feature key strings such as "retail_search" to ConfigSpec values. Each method
   * casts its own entry inside its try, so a value of another type throws ClassCastException and
   * ends in EmptyResult.
   */
  public final Map featureConfigs;

  public DeepLinkHandler(AssistantSdk activity, Map featureConfigs) {
    this.activity = activity;
    this.featureConfigs = featureConfigs;
  }

  /**
   * Promotions flow under "voice_promotions_management". It acts only when keySuffix equals
   * "view_promotions", ignoring case, and reports SUCCESS or FAILURE_GENERIC.
   */
  @Override
  public PromotionsResult createStore() {
    try {
      ConfigSpec spec = (ConfigSpec) featureConfigs.get("voice_promotions_management");
      // A missing feature entry means nothing is configured, so nothing is launched.
      if (spec == null) { return new EmptyResult(); }
      ConfigSpec.ConfigSettings settings = spec.options;
      if (!settings.enabled) { return new EmptyResult(); }
      ConfigSpec.ConfigSettings configSettings = spec.options;
      String q = configSettings.keySuffix;
      Map<String, String> options = configSettings.extras;
      PromotionsStatus.PromotionKind qres = null;
      // keySuffix is the receiver of equalsIgnoreCase, so a null value throws here and the outer
      // catch returns EmptyResult.
      if (q.equalsIgnoreCase("view_promotions")) {
          // Only the keys of extras matter; their values are never read. Scanning stops at the
          // first key, in the map's iteration order, that names a known status. With keys "debug"
          // and "failure_generic" the result is FAILURE_GENERIC, and unknown keys are skipped.
          if (options != null && options.size() > 0) {
              Iterator<String> it = options.keySet().iterator();
              while (it.hasNext()) {
                  String key = it.next();
                  if (key.equalsIgnoreCase("success")) {
                      qres = PromotionsStatus.SUCCESS;
                  }
                  else if (key.equalsIgnoreCase("failure_generic")) {
                      qres = PromotionsStatus.FAILURE_GENERIC;
                  }
                  if (qres != null) {
                      break;
                  }
              }
          }
          // Without a recognised status key no activity is started, even when the feature is
          // enabled.
          if (qres == null) { return new EmptyResult(); }
          // A non-empty keyPrefix takes priority: it is used as the complete URL and the entry
          // settings are not consulted.
          if (spec.options.keyPrefix != null && !spec.options.keyPrefix.isEmpty()) {
            String target = spec.options.keyPrefix;
            Uri webpage = Uri.parse(target);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            // The Application context is not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK for startActivity from such a context. Without it the call
            // throws, and the outer catch turns that into EmptyResult.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getApplication().startActivity(intent);
          } else {
            // Otherwise the entry names the target activity: type is the package and label the
            // simple class name. Its values are copied unchanged as string extras. A null entry
            // throws and ends in EmptyResult.
            ConfigSpec.ConfigSettings.ConfigDetail details = spec.options.entry;
            String packageName = details.type;
            String className = details.label;
            Map<String, String> extras = details.values;
            try {
              Intent intent = buildIntent(packageName, className);
              if (extras != null && extras.size() > 0) {
                Set<String> keys = extras.keySet();
                for (String key : keys) {
                  intent.putExtra(key, extras.get(key));
                }
              }
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              activity.getApplication().startActivity(intent);
            } catch (ClassNotFoundException ex) {
              // An activity class that cannot be loaded ends in EmptyResult instead of the chosen
              // status.
              Log.w("I", ex.getMessage() + "");
              return new EmptyResult();
            }
          }
          // The status comes from configuration alone; it is returned only after startActivity has
          // returned without throwing.
          return new PromotionsStatus(qres);
      }
      // Reached when keySuffix names a different action.
      return new EmptyResult();
    } catch (Exception e) {
      HintUtils.logDebug(e, "I", e.getMessage());
    }
    return new EmptyResult();
  }

  /**
   * Order flow under "retail_order_management" with action "view_order". It can report four
   * statuses: SUCCESS, FAILURE_GENERIC, NO_ORDERS and ORDER_DOES_NOT_EXIST.
   */
  @Override
  public OrderOutcome createAction(Actionable actionable, OrderManagementHandler callback) {
    try {
      ConfigSpec spec = (ConfigSpec) featureConfigs.get("retail_order_management");
      if (spec == null) { return new EmptyResult(); }
      ConfigSpec.ConfigSettings settings = spec.options;
      if (!settings.enabled) { return new EmptyResult(); }
      ConfigSpec.ConfigSettings configSettings = spec.options;
      String q = configSettings.keySuffix;
      Map<String, String> options = configSettings.extras;
      OrderStatus.ViewOrderKind qres = null;
      if (q.equalsIgnoreCase("view_order")) {
          // The if chain tests one key at a time and the loop breaks on the first match. A
          // "no_orders" key that comes before "success" in iteration order therefore yields
          // NO_ORDERS.
          if (options != null && options.size() > 0) {
              Iterator<String> it = options.keySet().iterator();
              while (it.hasNext()) {
                  String key = it.next();
                  if (key.equalsIgnoreCase("success")) {
                      qres = OrderStatus.SUCCESS;
                  }
                  else if (key.equalsIgnoreCase("failure_generic")) {
                      qres = OrderStatus.FAILURE_GENERIC;
                  }
                  else if (key.equalsIgnoreCase("no_orders")) {
                      qres = OrderStatus.NO_ORDERS;
                  }
                  else if (key.equalsIgnoreCase("order_does_not_exist")) {
                      qres = OrderStatus.ORDER_DOES_NOT_EXIST;
                  }
                  if (qres != null) {
                      break;
                  }
              }
          }
          if (qres == null) { return new EmptyResult(); }
          // The URL in keyPrefix is opened as is; order flows substitute no placeholder.
          if (spec.options.keyPrefix != null && !spec.options.keyPrefix.isEmpty()) {
            String target = spec.options.keyPrefix;
            Uri webpage = Uri.parse(target);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getApplication().startActivity(intent);
          } else {
            ConfigSpec.ConfigSettings.ConfigDetail details = spec.options.entry;
            String packageName = details.type;
            String className = details.label;
            Map<String, String> extras = details.values;
            try {
              // Same explicit-launch path as promotions: extras are copied unchanged, and a
              // missing class gives EmptyResult.
              Intent intent = buildIntent(packageName, className);
              if (extras != null && extras.size() > 0) {
                Set<String> keys = extras.keySet();
                for (String key : keys) {
                  intent.putExtra(key, extras.get(key));
                }
              }
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              activity.getApplication().startActivity(intent);
            } catch (ClassNotFoundException ex) {
              Log.w("I", ex.getMessage() + "");
              return new EmptyResult();
            }
          }
          // Wraps the status taken from the extras key, not any order data.
          return new OrderStatus(qres);
      }
      return new EmptyResult();
    } catch (Exception e) {
      HintUtils.logDebug(e, "I", e.getMessage());
    }
    return new EmptyResult();
  }

  /**
   * Search flow under "retail_search" with action "search_results". Unlike the order and
   * promotions flows, it fills the <query> placeholder with the matched item's label.
   */
  @Override
  public ItemOutcome createResult(SearchResult itemMatch, ResolutionHandler callback) {
    try {
      ConfigSpec spec = (ConfigSpec) featureConfigs.get("retail_search");
      if (spec == null) { return new EmptyResult(); }
      ConfigSpec.ConfigSettings settings = spec.options;
      if (!settings.enabled) { return new EmptyResult(); }
      ConfigSpec.ConfigSettings configSettings = spec.options;
      String q = configSettings.keySuffix;
      Map<String, String> options = configSettings.extras;
      SearchResultStatus.SearchResultKind qres = null;
      if (q.equalsIgnoreCase("search_results")) {
          // Five status keys are recognised here, from "success" through "failure_out_of_stock";
          // the first matching key in iteration order wins.
          if (options != null && options.size() > 0) {
              Iterator<String> it = options.keySet().iterator();
              while (it.hasNext()) {
                  String key = it.next();
                  if (key.equalsIgnoreCase("success")) {
                      qres = SearchResultStatus.SUCCESS;
                  }
                  else if (key.equalsIgnoreCase("failure_generic")) {
                      qres = SearchResultStatus.FAILURE_GENERIC;
                  }
                  else if (key.equalsIgnoreCase("failure_item_not_found")) {
                      qres = SearchResultStatus.FAILURE_ITEM_NOT_FOUND;
                  }
                  else if (key.equalsIgnoreCase("item_not_specified")) {
                      qres = SearchResultStatus.ITEM_NOT_SPECIFIED;
                  }
                  else if (key.equalsIgnoreCase("failure_out_of_stock")) {
                      qres = SearchResultStatus.FAILURE_OUT_OF_STOCK;
                  }
                  if (qres != null) {
                      break;
                  }
              }
          }
          if (qres == null) { return new EmptyResult(); }
          if (spec.options.keyPrefix != null && !spec.options.keyPrefix.isEmpty()) {
            String target = spec.options.keyPrefix;
            // The label is URL-encoded. For example, "basmati rice" becomes "basmati%20rice" before
            // it replaces <query>.
            String actualItemLabel = Uri.encode(itemMatch.item.getLabel());
            // String.replace substitutes every occurrence, so a template containing <query> twice
            // gets the label twice, and a template without it is opened unchanged.
            target = target.replace("<query>", actualItemLabel);
            Uri webpage = Uri.parse(target);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getApplication().startActivity(intent);
          } else {
            ConfigSpec.ConfigSettings.ConfigDetail details = spec.options.entry;
            String packageName = details.type;
            String className = details.label;
            Map<String, String> extras = details.values;
            try {
              Intent intent = buildIntent(packageName, className);
              if (extras != null && extras.size() > 0) {
                Set<String> keys = extras.keySet();
                for (String key : keys) {
                  // Extras with a null value are skipped. Each remaining value has <query>
                  // replaced by the raw, unencoded label, so "q=<query>" becomes "q=basmati rice".
                  if (extras.get(key) != null) {
                    String extraValue = extras.get(key).replace("<query>", itemMatch.item.getLabel());
                    intent.putExtra(key, extraValue);
                  }
                }
              }
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              activity.getApplication().startActivity(intent);
            } catch (Exception ex) {
              Log.w("I", ex.getMessage() + "");
              return new EmptyResult();
            }
          }
          // Reached only after the activity launch returned normally.
          return new SearchResultStatus(qres);
      }
      return new EmptyResult();
    } catch(Exception e) {
      HintUtils.logDebug(e, "I", e.getMessage());
    }
    return new EmptyResult();
  }

  /**
   * Entity events are received and dropped without effect.
   */
  @Override
  public void onEvent(EntityValue entity) {
  }

  /**
   * Navigation flow under "retail_navigation" with action "navigation". It fills the <target>
   * placeholder from query.value, which is cast to String, so a non-string value throws and ends
   * in EmptyResult.
   */
  @Override
  public NavigationResult createOffer(QuestionHolder query, RetailNavigationHandler callback) {
    try {
      ConfigSpec spec = (ConfigSpec) featureConfigs.get("retail_navigation");
      if (spec == null) { return new EmptyResult(); }
      ConfigSpec.ConfigSettings settings = spec.options;
      if (!settings.enabled) { return new EmptyResult(); }
      ConfigSpec.ConfigSettings configSettings = spec.options;
      String q = configSettings.keySuffix;
      Map<String, String> options = configSettings.extras;
      NavigationStatus.StatusKind qres = null;
      if ((q.equalsIgnoreCase("navigation"))) {
          if (options != null && options.size() > 0) {
              Iterator<String> it = options.keySet().iterator();
              while (it.hasNext()) {
                  String key = it.next();
                  if (key.equalsIgnoreCase("success")) {
                      qres = NavigationStatus.SUCCESS;
                  }
                  else if (key.equalsIgnoreCase("failure_generic")) {
                      qres = NavigationStatus.FAILURE_GENERIC;
                  }
                  if (qres != null) {
                      break;
                  }
              }
          }
          if (qres == null) { return new EmptyResult(); }
          // The empty-target check comes after the status scan. A spec without a recognised key
          // returns EmptyResult even for an empty target, while a recognised one returns
          // TARGET_NOT_SPECIFIED without launching anything.
          if (((String) query.value).isEmpty()) {
            return new NavigationStatus(NavigationStatus.TARGET_NOT_SPECIFIED);
          }
          if (spec.options.keyPrefix != null && !spec.options.keyPrefix.isEmpty()) {
            String target = spec.options.keyPrefix;
            // In the URL the target is encoded before substitution, so "order history" becomes
            // "order%20history".
            target = target.replace("<target>", Uri.encode((String) query.value));
            Uri webpage = Uri.parse(target);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getApplication().startActivity(intent);
          } else {
            ConfigSpec.ConfigSettings.ConfigDetail details = spec.options.entry;
            String packageName = details.type;
            String className = details.label;
            Map<String, String> extras = details.values;
            try {
              Intent intent = buildIntent(packageName, className);
              if (extras != null && extras.size() > 0) {
                Set<String> keys = extras.keySet();
                for (String key : keys) {
                  // Each extra value has every <target> replaced by the unencoded target, so
                  // "dest=<target>" becomes "dest=order history".
                  String extraValue = extras.get(key).replace("<target>", (String) query.value);
                  intent.putExtra(key, extraValue);
                }
              }
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              activity.getApplication().startActivity(intent);
            } catch (ClassNotFoundException ex) {
              Log.w("I", ex.getMessage() + "");
              return new EmptyResult();
            }
          }
          // The chosen status, not TARGET_NOT_SPECIFIED, is returned once a non-empty target has
          // been launched.
          return new NavigationStatus(qres);
      }
      return new EmptyResult();
    } catch (Exception e) {
      HintUtils.logDebug(e, "I", e.getMessage());
    }
    return new EmptyResult();
  }

  /**
   * Checkout flow under "voice_checkout" with action "checkout". It returns a SuccessResult
   * holding SUCCESS or FAILURE_GENERIC and, like promotions, substitutes no placeholders.
   */
  @Override
  public ActionResult createAnalytics() {
    try {
      ConfigSpec spec = (ConfigSpec) featureConfigs.get("voice_checkout");
      if (spec == null) { return new EmptyResult(); }
      ConfigSpec.ConfigSettings settings = spec.options;
      if (!settings.enabled) { return new EmptyResult(); }
      ConfigSpec.ConfigSettings configSettings = spec.options;
      String q = configSettings.keySuffix;
      Map<String, String> options = configSettings.extras;
      SuccessResult.SuccessStatus qres = null;
      if ((q.equalsIgnoreCase("checkout"))) {
          if (options != null && options.size() > 0) {
              Iterator<String> it = options.keySet().iterator();
              while (it.hasNext()) {
                  String key = it.next();
                  if (key.equalsIgnoreCase("success")) {
                      qres = SuccessResult.SUCCESS;
                  }
                  else if (key.equalsIgnoreCase("failure_generic")) {
                      qres = SuccessResult.FAILURE_GENERIC;
                  }
                  if (qres != null) {
                      break;
                  }
              }
          }
          if (qres == null) { return new EmptyResult(); }
          // keyPrefix is opened as a fixed URL; otherwise the entry's activity is started with its
          // extras copied unchanged.
          if (spec.options.keyPrefix != null && !spec.options.keyPrefix.isEmpty()) {
            String target = spec.options.keyPrefix;
            Uri webpage = Uri.parse(target);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getApplication().startActivity(intent);
          } else {
            ConfigSpec.ConfigSettings.ConfigDetail details = spec.options.entry;
            String packageName = details.type;
            String className = details.label;
            Map<String, String> extras = details.values;
            try {
              Intent intent = buildIntent(packageName, className);
              if (extras != null && extras.size() > 0) {
                Set<String> keys = extras.keySet();
                for (String key : keys) {
                  intent.putExtra(key, extras.get(key));
                }
              }
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              activity.getApplication().startActivity(intent);
            } catch (ClassNotFoundException ex) {
              Log.w("I", ex.getMessage() + "");
              return new EmptyResult();
            }
          }
          // Wraps the configured status once the launch has returned without throwing.
          return new SuccessResult(qres);
      }
      return new EmptyResult();
    } catch (Exception e) {
      HintUtils.logDebug(e, "I", e.getMessage());
    }
    return new EmptyResult();
  }

  /**
   * Small talk is not routed to any screen; every call gets an EmptyResult.
   */
  @Override
  public ResultBase createRequest(SmallTalkFlow.SmallTalkType callback) {
    return new EmptyResult();
  }
  // Builds an explicit intent for the activity class named by package and simple class name.
  public final Intent buildIntent(String packageName, String className) throws ClassNotFoundException {
    // The class name is joined with a dot, so "com.shop" and "OrdersActivity" load
    // "com.shop.OrdersActivity". If the class cannot be found, ClassNotFoundException reaches the
    // caller, which returns EmptyResult.
    return new Intent().setClass(activity.getApplication(), Class.forName(packageName + "." + className));
  }
}
