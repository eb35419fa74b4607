/*
 * Resolves a retail search outcome inside an assistant session. resolve reads the outcome's status
 * code and picks the entities the user must still supply. It copies item and promotion details
 * from SharedState into the global EntityMap, then either asks for the next entity or closes
 * resolution, and reports a success or failure result. After reporting it may post a deferred
 * session start on the main thread, but only if setPending stored a non-zero code first.
 * SharedState is created once in the static initializer, and both static instance fields reach
 * that same object.
 */
package app.assistant;

import app.action.ActionOutcome;
import app.config.ActionRequest;
import app.config.Entity;
import app.config.EntityMap;
import app.config.EntityMapHolder;
import app.config.Modes;
import app.result.ItemOutcome;
import app.lorvonia.Assistant;
import app.lorvonia.AssistantSession;
import app.lorvonia.SessionAction;
import app.lorvonia.HintUtils;
import app.voice.SessionStatusQueue;
import app.voice.UiConfig;
import app.voice.OnboardingController;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ResolutionHandler extends SessionAction {
  /**
   * Set by resolve for every supported response when both a listener and a host exist.
   * postDeferredUpdate needs its name and status.
   */
  public ItemOutcome request;
  
  /**
   * Its item label is the fallback description when the shared item has none.
   */
  public SearchResult searchResult;
  
  /**
   * Code that postDeferredUpdate passes to AssistantSdk.startSession. A value of 0 means nothing
   * is pending, and no post is made.
   */
  public int pendingCode;
  
  public boolean pendingFlag;
  
  public static SharedState instance;
  
  static {
    // Creates the shared state only if none exists yet, so this class and SharedState share one
    // object.
    if (ResolutionHandler.SharedState.instance == null)
      ResolutionHandler.SharedState.instance = new ResolutionHandler.SharedState(); 
    instance = ResolutionHandler.SharedState.instance;
  }
  
  public ResolutionHandler(AssistantSession session) {
    // The action name matches getDomainName(2), and 2 is the domain code passed to the
    // RetailUtils, RetailActionHandler and AssistantSdk calls below.
    super("retail_search", session);
  }
  
  public void resolve(ItemOutcome response) throws Assistant.SetupException, Assistant.InactiveSessionException, Assistant.ConfigException {
    getSession().ensureOpen();
    // A cancelled response ends the session and returns at once, so no result is reported and no
    // deferred update is posted.
    if (response.isCancelled()) {
      finishSession();
      return;
    } 
    RetailActionHandler handler = AssistantSdk.state;
    ActionRequest listener = getSession().getListener();
    Modes host = getSession().getHost();
    // The result stays FAILURE when the listener or host is missing, when the response is
    // unsupported, when a promotion cannot be pushed, or when no end-resolution entity exists. It
    // becomes null only for ambiguous_bailout, which skips reporting.
    ActionOutcome.ActionStatus result = ActionOutcome.ActionStatus.FAILURE;
    // Every break resolution jumps to the reporting block below with the result as it stands.
    resolution: {
      if (listener != null && host != null) {
        if (response.isUnsupported()) {
          RetailActionHandler.reportUnsupportedAction(2, listener);
        } else {
          this.request = response;
          // With the assistant disabled, the journey is resumed directly and its status becomes
          // the result, so no entities are asked for.
          if (!AssistantSdk.instance2.isAssistantEnabled()) {
            result = RetailActionHandler.resumeJourney(2, response.getName(), response.getStatus().code);
          } else {
            String overridingEventName;
            // For item_not_specified in debug mode, a clickable hint is tried first. When it
            // yields null, the regular label for this name and status is used.
            if (response.getStatus().code.equalsIgnoreCase("item_not_specified") && handler.debugEnabled) {
              overridingEventName = HintUtils.pickHint(RetailUtils.getDetails(null, AssistantEnums.getDomainName(2), response.getName(), "item_not_specified_clickable"), null);
            } else {
              overridingEventName = null;
            }
            if (overridingEventName == null)
              overridingEventName = RetailUtils.getLabel(2, response.getName(), response.getStatus().code); 
            ArrayList<String> entityNames = new ArrayList<>();
            ActionOutcome.ActionStatus retValue = ActionOutcome.ActionStatus.SUCCESS;
            EntityMap responseMessages = EntityMapHolder.getInstance();
            if (!response.isCancelled()) {
              // Each status picks the entities to ask for, in order, and the first one becomes the
              // entity asked next. Codes not listed add none and keep SUCCESS.
              switch (response.getStatus().code) {
                case "size_required":
                  entityNames.add("retail_size");
                  break;
                // Terminal outcomes ask for nothing. They publish the item description, falling
                // back to the search result's label, and the price, then set the pending hint and
                // mark the host closed.
                case "success":
                case "failure_generic":
                case "failure_item_not_found":
                case "failure_out_of_stock":
                  if (responseMessages != null) {
                    responseMessages.put((ResolutionHandler.instance.getItem().description != null) ? ResolutionHandler.instance.getItem().description : this.searchResult.item.getLabel(), "item_description");
                    if (ResolutionHandler.instance.getItem().price != null)
                      responseMessages.put(ResolutionHandler.instance.getItem().price.toString(), "retail_price");
                  } 
                  setPendingHint(overridingEventName);
                  ((SessionStatusQueue)host).isClosed = true;
                  break;
                case "item_not_specified":
                case "ambiguous":
                  entityNames.add("retail_product_name");
                  entityNames.add("retail_product_type");
                  entityNames.add("retail_brand");
                  entityNames.add("retail_variants");
                  break;
                case "quantity_required":
                  entityNames.add("retail_quantity_amount");
                  entityNames.add("retail_quantity_unit");
                  break;
                // All promotion codes follow one pattern. If canPushPromotion rejects the
                // promotion, the result stays FAILURE. Otherwise the promotion's details go into
                // the map and retail_apply_offer is requested.
                case "push_promotion_app_text": {
                  ItemPromotion promotion = ResolutionHandler.instance.entities;
                  if (RetailActionHandler.canPushPromotion(promotion, response)) {
                    overridingEventName = promotion.appPromotionText;
                    entityNames.add("retail_apply_offer");
                    break;
                  }
                  break resolution;
                }
                case "push_promotion_percentage": {
                  ItemPromotion promotion = ResolutionHandler.instance.entities;
                  if (RetailActionHandler.canPushPromotion(promotion, response)) {
                    if (promotion.minQuantity != null)
                      responseMessages.put(String.valueOf(promotion.minQuantity), "min_quantity"); 
                    if (promotion.minQuantityUnit != null)
                      responseMessages.put(promotion.minQuantityUnit.getText(), "min_size"); 
                    // Whole percentages drop the fraction: 15.0 is stored as "15", while 12.5
                    // stays "12.5".
                    if (promotion.discountPercentage > 0.0F) {
                      String discountPercentage = String.valueOf(promotion.discountPercentage);
                      if (promotion.discountPercentage % 1.0F == 0.0F)
                        discountPercentage = String.valueOf((int) promotion.discountPercentage);
                      responseMessages.put(discountPercentage, "percentage_discount");
                    } 
                    entityNames.add("retail_apply_offer");
                    break;
                  }
                  break resolution;
                }
                case "push_promotion_price": {
                  ItemPromotion promotion = ResolutionHandler.instance.entities;
                  if (RetailActionHandler.canPushPromotion(promotion, response)) {
                    if (promotion.minQuantity != null)
                      responseMessages.put(String.valueOf(promotion.minQuantity), "min_quantity"); 
                    if (promotion.minQuantityUnit != null)
                      responseMessages.put(promotion.minQuantityUnit.getText(), "min_size"); 
                    if (promotion.discountPrice != null) {
                      String discountPrice = String.valueOf(promotion.discountPrice);
                      responseMessages.put(discountPrice, "price_discount");
                    } 
                    entityNames.add("retail_apply_offer");
                    break;
                  } 
                  break resolution;
                }
                case "push_promotion_free_item": {
                  ItemPromotion promotion = ResolutionHandler.instance.entities;
                  if (RetailActionHandler.canPushPromotion(promotion, response)) {
                    if (promotion.minQuantity != null)
                      responseMessages.put(String.valueOf(promotion.minQuantity), "min_quantity"); 
                    if (promotion.minQuantityUnit != null)
                      responseMessages.put(promotion.minQuantityUnit.getText(), "min_size"); 
                    if (promotion.freeItemText != null) {
                      String label = promotion.freeItemText;
                      responseMessages.put(label, "free_item");
                    } 
                    entityNames.add("retail_apply_offer");
                    break;
                  } 
                  break resolution;
                }
                // Pauses the session with the chosen text and sets the result to null, so nothing
                // is reported.
                case "ambiguous_bailout":
                  pauseSlangSession(overridingEventName);
                  result = null;
                  break resolution;
                case "push_promotion_quantity": {
                  ItemPromotion promotion = ResolutionHandler.instance.entities;
                  if (RetailActionHandler.canPushPromotion(promotion, response)) {
                    if (promotion.minQuantity != null)
                      responseMessages.put(String.valueOf(promotion.minQuantity), "min_quantity"); 
                    if (promotion.minQuantityUnit != null)
                      responseMessages.put(promotion.minQuantityUnit.getText(), "min_size"); 
                    if (promotion.freeQuantity != null)
                      responseMessages.put(String.valueOf(promotion.freeQuantity), "quantity_discount"); 
                    if (promotion.freeQuantityUnit != null) {
                      String label = String.valueOf(promotion.freeQuantityUnit);
                      responseMessages.put(label, "size_discount");
                    } 
                    entityNames.add("retail_apply_offer");
                    break;
                  } 
                  break resolution;
                }
                default:
                  break;
              } 
            } 
            Entity previousEntity = RetailActionHandler.pendingEntity;
            String entitiesToResolve = String.valueOf(entityNames);
            SessionStatusQueue status = (SessionStatusQueue)host;
            Log.d("o", "handleAppResponse: Entities to resolve:" + entitiesToResolve + ", session waiting:" + status.isOpen());
            // When the session is waiting, the first entity name becomes the one to ask, and all
            // other entities are resolved from context. For quantity_required that entity is
            // retail_quantity_amount, and retail_quantity_unit is resolved from context along with
            // the rest.
            if (status.isOpen()) {
              Entity primaryEntity;
              if (entityNames.size() > 0) {
                primaryEntity = listener.getEntity(entityNames.get(0));
              } else {
                primaryEntity = null;
              }
              for (Entity e : (ArrayList<Entity>)listener.getEntities()) {
                if (primaryEntity != null && e.getName().equals(primaryEntity.getName()))
                  continue; 
                RetailActionHandler.resolveEntityFromContext(e);
              } 
              // Having no primary entity still counts as success, whether no names were chosen or
              // the listener has no entity by that name.
              if (primaryEntity == null) {
                result = retValue;
              } else {
                // The full list, not only the first name, is stored as the host's pending tags.
                status.pendingTags = entityNames;
                if (overridingEventName != null)
                  primaryEntity.question.overrideQuestion(overridingEventName); 
                result = retValue;
                AssistantSdk.loadGreetingPhrases(2, response.getName(), response.getStatus().code);
              } 
            } else {
              // When the session is not waiting, every entity is resolved from context. Resolution
              // is then closed through the retail_search_end_resolution entity, tagged
              // retail_end_resolution if RetailUtils enables it for this name and status, and
              // retail_search otherwise.
              for (Entity entity : (ArrayList<Entity>)listener.getEntities())
                RetailActionHandler.resolveEntityFromContext(entity); 
              Entity endResolutionEntity = listener.getEntity("retail_search_end_resolution");
              String resolutionTag = RetailUtils.isEnabled(2, response.getName(), response.getStatus().code) ? "retail_end_resolution" : "retail_search";
              if (endResolutionEntity != null) {
                endResolutionEntity.setResolution(resolutionTag);
                result = retValue;
              } else {
                // Without that entity, the text becomes the response prompt and the result stays
                // FAILURE.
                listener.getResponse().setPrompt(overridingEventName);
              } 
              if (entityNames.size() > 0) {
                // The first requested entity is also kept in the static
                // RetailActionHandler.pendingEntity, where it may be null.
                Entity pendingEntity = RetailActionHandler.pendingEntity = listener.getEntity(entityNames.get(0));
                if (overridingEventName != null && pendingEntity != null)
                  pendingEntity.question.overrideQuestion(overridingEventName); 
                AssistantSdk.loadGreetingPhrases(2, response.getName(), response.getStatus().code);
              } 
            } 
          }
        }
      }
    }
    // Both flags are passed as false, and the deferred update runs only when the handler is not
    // suppressed.
    if (result != null) {
      Boolean flag = Boolean.FALSE;
      reportResult(result, flag, flag);
      if (!isSuppressed())
        postDeferredUpdate();
    }
  }
  
  /**
   * Clearing the code to 0 makes any later postDeferredUpdate do nothing.
   */
  public final void reset() {
    this.pendingCode = 0;
    this.pendingFlag = false;
  }
  
  /**
   * Must run with a non-zero code before postDeferredUpdate for a session start to be posted.
   */
  public final void setPending(int notificationCode, boolean notificationFlag) {
    this.pendingCode = notificationCode;
    this.pendingFlag = notificationFlag;
  }
  
  public static SharedState getSharedState() {
    return instance;
  }
  
  @Override
  public final void postDeferredUpdate() {
    // Posts only when the stored request has a name and a status, RetailUtils enables it for
    // domain 2, and a non-zero code is pending.
    if (this.request != null && this.request.getName() != null && this.request.getStatus() != null
        && RetailUtils.isEnabled(2, this.request.getName(), this.request.getStatus().code) && this.pendingCode != 0) {
      // The code and flag are read when the runnable is posted, so calls to setPending or reset
      // made after posting do not change what is sent.
      int notificationCode = ResolutionHandler.this.pendingCode;
      boolean notificationFlag = ResolutionHandler.this.pendingFlag;
      (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public final void run() {
              AssistantSdk host = AssistantSdk.instance2;
              Boolean flag = notificationFlag;
              // Runs on the main looper. The active entity is cleared only when the onboarding
              // provider is hidden, and then the session starts with the captured code and flag.
              if (!((OnboardingController)UiConfig.getProvider()).isVisible())
                EntityMapHolder.getInstance().setActiveEntity(null); 
              AssistantSdk.startSession(notificationCode, flag);
            }
          }); 
    } 
  }
  
  /**
   * Shared item, promotion and filter state that resolve reads through ResolutionHandler.instance.
   */
  public static final class SharedState {
    public ItemPromotion entities;
    
    /**
     * Built lazily from builder by getItem and cleared by reset.
     */
    public RatingView cachedItem;
    
    public RatingView.Builder builder;
    
    public boolean active;
    
    public List<SearchFilter> filters;
    
    public static SharedState instance;
    
    /**
     * reset also creates the builder, which getItem needs to be non-null.
     */
    public SharedState() {
      reset();
    }
    
    /**
     * Builds the item once from the builder's fields and returns that same object afterwards.
     * Builder changes made after the first call are not seen until reset clears the cache.
     */
    public final RatingView getItem() {
      if (this.cachedItem == null) {
        RatingView.Builder itemBuilder = this.builder;
        this.cachedItem = new RatingView(itemBuilder.id, itemBuilder.category, null, itemBuilder.brand, itemBuilder.productType, itemBuilder.variants, itemBuilder.productNames, itemBuilder.quantity, null, itemBuilder.sizeInfo, itemBuilder.price, null, null, false); 
      }
      return this.cachedItem;
    }
    
    public final void reset() {
      this.cachedItem = null;
      this.builder = new RatingView.Builder();
      this.active = false;
      this.entities = null;
      // Removes the seven promotion values written by resolve's push_promotion cases, leaving
      // item_description and retail_price in place.
      EntityMap responseMessages = EntityMapHolder.getInstance();
      if (responseMessages != null) {
        responseMessages.values.remove("min_quantity");
        responseMessages.values.remove("min_size");
        responseMessages.values.remove("percentage_discount");
        responseMessages.values.remove("price_discount");
        responseMessages.values.remove("quantity_discount");
        responseMessages.values.remove("size_discount");
        responseMessages.values.remove("free_item");
      } 
    }
  }
}
