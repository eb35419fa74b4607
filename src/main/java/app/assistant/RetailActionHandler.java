/*
 * Routes assistant intents to one flow object per intent type and returns each flow's app-side
 * result to it. onIntentResolutionBegin creates a fresh flow for the intent name, stores it on
 * SessionManager and records a state number there. execute dispatches by intent name, and
 * onResolved dispatches by that stored state (through ArrowFlags.fromState), to the on* handlers.
 * Each handler lets the flow's applyTo consume the request, or else builds the flow's input and
 * finishes its session. It then asks callback, then fallbackCallback, then EmptyResult for a
 * result and posts a completion task when one is needed. Static helpers fill empty entities from
 * the shared search context in ResolutionHandler.instance and the order index in
 * OrderManagementHandler.holder.
 */
package app.assistant;

import app.action.ActionOutcome;
import app.action.ActionHandler;
import app.action.IntentResolutionListener;
import app.config.ActionRequest;
import app.config.Entity;
import app.config.EntityMapHolder;
import app.config.Modes;
import app.media.QuestionHolder;
import app.result.ActionResult;
import app.result.AttributeCondition;
import app.result.EmptyResult;
import app.result.ItemOutcome;
import app.result.NavigationResult;
import app.result.OrderOutcome;
import app.result.PromotionsResult;
import app.result.ResultBase;
import app.statement.LocalizedMessage;
import app.statement.YesNoLabels;
import app.lorvonia.AssistantSession;
import app.lorvonia.HintUtils;
import app.lorvonia.SessionAction;
import app.voice.AppContext;
import app.voice.DialogStateTracker;
import app.voice.RankedIntent;
import app.voice.SessionStatusQueue;
import app.util.ArrowFlags;

import android.os.Handler;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the action handler (execute, onResolved) and the intent-resolution listener
 * (onIntentResolutionBegin/End); the listener side sets up the flows the action side later reads.
 */
public final class RetailActionHandler implements ActionHandler, IntentResolutionListener
{
    // Entity whose selection is carried over into the next resolved request
    public static Entity pendingEntity;
    /**
     * Primary factory for app-side results; every on* handler consults it first and uses
     * fallbackCallback only when this is null.
     */
    public AssistantSdk.ComponentFactory2 callback;
    /**
     * Second-choice factory; onSmallTalk assigns it to a ComponentFactory2 variable, so it must be
     * usable as one. When both factories are null, handlers fall back to an EmptyResult.
     */
    public DeepLinkHandler fallbackCallback;
    public boolean featureEnabled;
    /**
     * matchPartial, matchContext and searchLimit are passed unchanged to
     * RetailUtils.parseRetailResult on every search.
     */
    public boolean matchPartial;
    public boolean matchContext;
    public boolean debugEnabled;
    public int searchLimit;
    public boolean handled = false;
    public String lastAction = null;
    
    /**
     * Reacts to a journey status. Domain 0 is rejected with FAILURE; every other path, including a
     * NotReadyException from the assistant, returns SUCCESS. When RetailUtils enables the
     * domain/action/status triple, the affirmative labels are spoken. Otherwise AppContext flags
     * are set and an intent entity may be created for domain 2 or 3.
     */
    public static ActionOutcome.ActionStatus resumeJourney(final int domain, final String action, final String status) {
        try {
            if (domain == 0) {
                AssistantSdk.instance2.reportError(7, "Cannot resume the inactive search user journey");
                return ActionOutcome.ActionStatus.FAILURE;
            }
            final String domainName = AssistantEnums.getDomainName(domain);
            if (RetailUtils.isEnabled(domain, action, status)) {
                final YesNoLabels labels = RetailUtils.getDetails(null, domainName, action, status);
                EntityMapHolder.speak(new LocalizedMessage(labels.affirmatives, labels.affirmativeVariants), null);
            }
            else {
                // Only the exact triple retail_search/add_to_cart/ambiguous makes this false, and
                // only while the assistant is disabled; any other combination, or an enabled
                // assistant, yields true.
                final boolean initialized = AssistantSdk.instance2.isAssistantEnabled() || !domainName.equals("retail_search") || !action.equals("add_to_cart") || !status.equals("ambiguous");
                AppContext.getInstance().initialized = initialized;
                // debugMode becomes true only for retail_order_management with cancel_order and
                // confirmation_required; any other combination resets it to false on each call.
                boolean debugMode = false;
                switch (domainName) {
                    case "retail_order_management": {
                        if (action.equals("cancel_order")) {
                            debugMode = status.equals("confirmation_required");
                        }
                        break;
                    }
                }
                AppContext.getInstance().debugMode = debugMode;
                switch (domain) {
                    case 3: {
                        // The status is matched case-insensitively: a status such as
                        // "Cancel_Pending" contains "cancel" and creates retail_cancel_order;
                        // "delivered" creates retail_view_order.
                        EntityMapHolder.createIntentEntity(status.toLowerCase().contains("cancel") ? "retail_cancel_order" : "retail_view_order");
                        break;
                    }
                    case 2: {
                        EntityMapHolder.createIntentEntity("retail_search");
                        break;
                    }
                }
            }
        }
        catch (EntityMapHolder.NotReadyException ex) {
            Log.e("o", "Cannot notify user when assistant is not initialised yet");
            HintUtils.logVerbose(ex, "o", "Cannot notify user when assistant is not initialised yet");
        }
        return ActionOutcome.ActionStatus.SUCCESS;
    }
    
    /**
     * Each case passes its own domain number, so this looks up the "unsupported" label for any
     * domain from 2 to 7. Every other domain leaves label null and the session is not paused.
     */
    public static void reportUnsupportedAction(final int domain, final ActionRequest actionRequest) {
        String label = null;
        switch (domain) {
            case 2: {
                label = RetailUtils.getLabel(2, "unsupported", null);
                break;
            }
            case 3: {
                label = RetailUtils.getLabel(3, "unsupported", null);
                break;
            }
            case 4: {
                label = RetailUtils.getLabel(4, "unsupported", null);
                break;
            }
            case 5: {
                label = RetailUtils.getLabel(5, "unsupported", null);
                break;
            }
            case 6: {
                label = RetailUtils.getLabel(6, "unsupported", null);
                break;
            }
            case 7: {
                label = RetailUtils.getLabel(7, "unsupported", null);
                break;
            }
        }
        if (label != null) {
            actionRequest.getSession().pauseSlangSession(label);
        }
    }
    
    /**
     * Restores the remembered order index into an empty retail_order_index entity. An index of 0
     * means none is remembered and the entity is left untouched. The confirmation entity is never
     * prefilled. holder.index is written by onOrderManagement and zeroed in
     * onIntentResolutionBegin when OrderManagementHandler.enabled is false.
     */
    public static void syncOrderEntities(final Entity entity) {
        final OrderManagementHandler.OrderHolder holder = OrderManagementHandler.holder;
        final String name = entity.getName();
        switch (name) {
            case "retail_order_index": {
                if (holder.index != 0) {
                    entity.value = String.valueOf(holder.index);
                    break;
                }
                break;
            }
            case "retail_cancel_order_confirmation": {
                break;
            }
        }
    }
    
    /**
     * Validates a promotion before it is pushed and returns false with a reported error at the
     * first failed check. Checks run in order: a promotion exists; it has a minimum quantity or
     * unit; the outcome is add_to_cart; the action type carries its matching field. itemOutcome
     * must be non-null because its name is read unconditionally.
     */
    public static boolean canPushPromotion(final ItemPromotion itemPromotion, final ItemOutcome itemOutcome) {
        if (itemPromotion == null) {
            AssistantSdk.instance2.reportError(7, "No promotion is set in context to push to user");
            return false;
        }
        // Either field alone is enough; the check fails only when both minimum quantity and
        // minimum unit are null.
        if (itemPromotion.minQuantity == null && itemPromotion.minQuantityUnit == null) {
            AssistantSdk.instance2.reportError(7, "Promotion to push doesn't have minimum quantity or size set");
            return false;
        }
        if (!itemOutcome.getName().equals("add_to_cart")) {
            AssistantSdk.instance2.reportError(7, "Asked to push promotion in incorrect app state (" + itemOutcome.getName() + ")");
            return false;
        }
        switch (itemOutcome.getActionInfo().actionType) {
            case "push_promotion_percentage": {
                // A discount of 0.0 or below counts as missing, so a promotion with
                // discountPercentage 0 is rejected.
                if (itemPromotion.discountPercentage <= 0.0f) {
                    AssistantSdk.instance2.reportError(7, "Asked to push promotion without mentioning the percentage to discount");
                    return false;
                }
                break;
            }
            case "push_promotion_price": {
                if (itemPromotion.discountPrice == null) {
                    AssistantSdk.instance2.reportError(7, "Asked to push promotion without mentioning the amount to discount");
                    return false;
                }
                break;
            }
            case "push_promotion_free_item": {
                if (itemPromotion.freeItemText == null) {
                    AssistantSdk.instance2.reportError(7, "Asked to push promotion without mentioning the free item name");
                    return false;
                }
                break;
            }
            case "push_promotion_quantity": {
                if (itemPromotion.freeQuantity == null && itemPromotion.freeQuantityUnit == null) {
                    AssistantSdk.instance2.reportError(7, "Asked to push promotion without mentioning the quantity or size to discount");
                    return false;
                }
                break;
            }
            case "push_promotion_app_text": {
                if (itemPromotion.appPromotionText == null) {
                    AssistantSdk.instance2.reportError(7, "Asked to push without mentioning the promotion text");
                    return false;
                }
                break;
            }
            // Unknown action types are rejected silently, without reporting an error, unlike the
            // other failed checks.
            default: {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Fills an entity from the shared search context. Each entity name yields at most one
     * candidate: a scalar (s), a list, or a key/value map. List entities get one child entity per
     * string. Composite entities get one child per map key that has metadata. Other entities get
     * the scalar as their value. Names not listed here, or context fields that are null, leave the
     * entity unchanged.
     */
    public static void resolveEntityFromContext(final Entity entity) {
        if (entity == null) {
            return;
        }
        final ResolutionHandler.SharedState instance = ResolutionHandler.instance;
        String s = null;
        Map<String, String> mapValues = null;
        List<String> singletonList = null;
        switch (entity.getName()) {
            case "retail_variants": {
                final String[] variants = instance.getItem().variants;
                if (variants != null) {
                    singletonList = Arrays.asList(variants);
                }
                break;
            }
            case "retail_quantity_unit": {
                final RatingView.Quantity quantity = instance.getItem().quantity;
                if (quantity != null) {
                    s = quantity.unit.toString();
                }
                break;
            }
            case "retail_quantity_amount": {
                final RatingView.Quantity quantity2 = instance.getItem().quantity;
                // An amount of 0 or less is treated as absent; an amount of 2 becomes the string
                // "2".
                if (quantity2 != null && quantity2.amount > 0) {
                    s = String.valueOf(quantity2.amount);
                }
                break;
            }
            case "retail_size": {
                if (instance.getItem().size != null) {
                    mapValues = new SizeParams(instance.getItem().size);
                }
                break;
            }
            case "retail_add_to_cart": {
                // active mirrors the success flag of the last search result copied in onSearch, so
                // "add" is offered only after a successful search.
                if (instance.active) {
                    s = "add";
                }
                break;
            }
            case "retail_price": {
                if (instance.getItem().price != null) {
                    mapValues = new PriceParams(instance.getItem().price);
                }
                break;
            }
            case "retail_category": {
                if (instance.getItem().category != null) {
                    s = instance.getItem().category;
                }
                break;
            }
            case "retail_product_type": {
                if (instance.getItem().productType != null) {
                    singletonList = new SingleValueList(instance);
                }
                break;
            }
            case "retail_product_name": {
                if (instance.getItem().productNames != null) {
                    singletonList = Arrays.asList(instance.getItem().productNames);
                }
                break;
            }
            case "retail_brand": {
                if (instance.getItem().brand != null) {
                    s = instance.getItem().brand;
                }
                break;
            }
            case "retail_apply_offer":
                // The offer answer depends only on whether the context holds entities: a null list
                // gives "no", any list, even an empty one, gives "yes".
                if (instance.entities == null) {
                    s = "no";
                    break;
                }
                s = "yes";
                break;
        }
        // Nothing to resolve: the matching context field was null or the name is not handled.
        if (s == null && singletonList == null && mapValues == null) {
            return;
        }
        // An entity already holding the same scalar, compared case-insensitively, is left alone so
        // a user-given value is not rewritten.
        if (s != null && entity.hasValue && entity.getValue().equalsIgnoreCase(s)) {
            return;
        }
        Log.e("o", "Resolving entity from context if exists. Name:" + entity.getName() + ", forced:" + true);
        // A map candidate is used only for composite entities; for any other entity the code falls
        // through to the list/scalar branch, where a map alone changes nothing.
        if (mapValues == null || !entity.isComposite) {
            // A list candidate applies only to list entities; a list offered to a non-list entity
            // with no scalar leaves it unchanged.
            if (singletonList != null && entity.isList) {
                if (singletonList.size() == 0) {
                    return;
                }
                if (entity.isList) {
                    final ArrayList<Entity> listValues = new ArrayList<Entity>();
                    for (final String value : singletonList) {
                        // Each child entity reuses the parent's metadata and holds one value; the
                        // boolean flags mark it as set without further resolution.
                        listValues.add(new Entity(entity.metadata, true, true, false, false, value, null, null, null, null));
                    }
                    entity.listValues.clear(); entity.listValues.addAll(listValues);
                    // Marking resolved and filled, registering with DialogStateTracker and
                    // removing the AppContext session under the entity name makes the dialog treat
                    // this entity as answered.
                    entity.resolved = true;
                    entity.filled = true;
                    DialogStateTracker.getInstance().putHandler(entity.getName(), entity);
                    AppContext.getInstance().removeSession(entity.getName());
                }
            }
            else if (s != null) {
                // A plain scalar only sets the value; unlike the list and composite paths it does
                // not mark the entity resolved or register it.
                entity.value = s;
            }
            return;
        }
        // An empty map resolves nothing, so the entity stays open for the user to fill.
        if (mapValues.size() == 0) {
            return;
        }
        if (entity.isComposite) {
            final HashMap<String, Entity> mapValues2 = new HashMap<String, Entity>();
            for (final String s2 : mapValues.keySet()) {
                RankedIntent intent;
                // A child is created only when both the entity's metadata and its
                // compositeMetadata exist and contain the key; keys without a RankedIntent are
                // dropped.
                if (entity.metadata != null) {
                    intent = entity.compositeMetadata != null ? ((Map<String, RankedIntent>) entity.compositeMetadata).get(s2) : null;
                }
                else {
                    intent = null;
                }
                if (intent != null) {
                    final String s3 = mapValues.get(s2);
                    mapValues2.put(s2, new Entity(intent, true, true, false, false, s3, null, null, null, null));
                }
            }
            // The composite values are replaced as a whole with the children built above, so
            // values from an earlier resolution do not survive.
            entity.compositeValues.clear(); entity.compositeValues.putAll(mapValues2);
            entity.resolved = true;
            entity.filled = true;
            DialogStateTracker.getInstance().putHandler(entity.getName(), entity);
            AppContext.getInstance().removeSession(entity.getName());
        }
    }
    
    /**
     * Prefills only entities that have no value yet: order intents use the remembered order index,
     * retail_search uses the shared search context. Other intent names and a null request are
     * ignored.
     */
    public static void resolveEntities(final ActionRequest actionRequest) {
        if (actionRequest == null) {
            return;
        }
        switch (actionRequest.getName()) {
            case "retail_view_order":
            case "retail_cancel_order": {
                for (final Entity entity : actionRequest.getEntities()) {
                    if (!entity.hasValue) {
                        syncOrderEntities(entity);
                    }
                }
                break;
            }
            case "retail_search": {
                for (final Entity entity2 : actionRequest.getEntities()) {
                    if (!entity2.hasValue) {
                        resolveEntityFromContext(entity2);
                    }
                }
                break;
            }
        }
    }
    
    /**
     * Handles retail_view_offers. If the offer flow's applyTo accepts the request, nothing else
     * runs. Otherwise it binds the request, resets the flow's action and last request, finishes
     * the session and obtains a promotions result from the factories. Always reports SUCCESS.
     */
    public final ActionOutcome.ActionStatus notifyOfferManagement(final ActionRequest actionRequest) {
        Log.d("o", "Calling notifyOfferManagement");
        final VoicePromotionsHandler offerFlow = SessionManager.getInstance().offerFlow;
        if (offerFlow.applyTo(actionRequest)) {
            return ActionOutcome.ActionStatus.SUCCESS;
        }
        offerFlow.getSession().setListener(actionRequest);
        offerFlow.action = new ActionInfo(1);
        offerFlow.lastRequest = null;
        offerFlow.finishSession();
        final AssistantSdk.ComponentFactory2 callback = this.callback;
        PromotionsResult promotionsResult;
        if (callback != null) {
            promotionsResult = callback.createStore();
        }
        else {
            final AssistantSdk.ComponentFactory2 fallback = this.fallbackCallback;
            if (fallback != null) {
                promotionsResult = fallback.createStore();
            }
            else {
                promotionsResult = new EmptyResult();
            }
        }
        // An incomplete result is handed to OfferTask through a new Handler; the Android Handler
        // binds to the calling thread's Looper, so the task runs after this call returns, on the
        // same thread.
        if (!promotionsResult.isComplete()) {
            new Handler().post(new OfferTask(offerFlow, promotionsResult));
        }
        return ActionOutcome.ActionStatus.SUCCESS;
    }
    
    /**
     * Handles greeting and farewell the same way as the other flows. The type is stored on the
     * flow before finishSession and read back from it when the result is requested.
     */
    public final ActionOutcome.ActionStatus onSmallTalk(final ActionRequest actionRequest, final SmallTalkFlow.SmallTalkType type) {
        Log.d("o", "Calling onSmallTalk");
        final SmallTalkFlow smallTalkFlow = SessionManager.getInstance().smallTalkFlow;
        if (smallTalkFlow.applyTo(actionRequest)) {
            return ActionOutcome.ActionStatus.SUCCESS;
        }
        smallTalkFlow.getSession().setListener(actionRequest);
        smallTalkFlow.type = type;
        smallTalkFlow.request = null;
        smallTalkFlow.finishSession();
        ResultBase emptyResult = new EmptyResult();
        AssistantSdk.ComponentFactory2 callback = this.callback;
        // Small talk combines the two factories into one variable: callback if present, else
        // fallbackCallback, else the EmptyResult created above.
        if (callback == null) {
            callback = this.fallbackCallback;
        }
        if (callback != null) {
            emptyResult = callback.createRequest(smallTalkFlow.type);
        }
        if (!emptyResult.isComplete()) {
            new Handler().post(new CheckoutCompletionTask(smallTalkFlow, emptyResult));
        }
        return ActionOutcome.ActionStatus.SUCCESS;
    }
    
    /**
     * Handles retail_checkout: reads name, delivery date and phone entities, clears the flow's
     * checkout request, finishes the session and obtains an analytics result from the factories.
     * An incomplete result is posted to CheckoutTask.
     */
    public final ActionOutcome.ActionStatus onCheckout(final ActionRequest actionRequest) {
        Log.d("o", "Calling onCheckout");
        final VoiceCheckoutFlow voiceCheckoutFlow = SessionManager.getInstance().voiceCheckoutFlow;
        if (voiceCheckoutFlow.applyTo(actionRequest)) {
            return ActionOutcome.ActionStatus.SUCCESS;
        }
        voiceCheckoutFlow.getSession().setListener(actionRequest);
        resolveEntities(actionRequest);
        String name;
        if ((name = HintUtils.asString(actionRequest.getEntity("retail_checkout_name"))) == null) {
            name = null;
        }
        final Entity entity = actionRequest.getEntity("retail_checkout_delivery_date");
        Date deliveryDate;
        // The delivery date must match yyyy-MM-dd; a value that does not parse is logged and
        // leaves deliveryDate null instead of failing the checkout.
        if (entity != null && entity.hasValue) {
            try {
                deliveryDate = new SimpleDateFormat("yyyy-MM-dd").parse(entity.getValue());
            }
            catch (ParseException ex) {
                Log.e("Utils", "Error while parsing date: ", ex);
                HintUtils.logDebug(ex, "Utils", "Error while parsing date");
                deliveryDate = null;
            }
        }
        else {
            deliveryDate = null;
        }
        if (deliveryDate == null) {
            deliveryDate = null;
        }
        String phoneNumber;
        if ((phoneNumber = HintUtils.asString(actionRequest.getEntity("retail_checkout_phone_number"))) == null) {
            phoneNumber = null;
        }
        new CheckoutDetails(name, phoneNumber, deliveryDate);
        voiceCheckoutFlow.checkoutRequest = null;
        voiceCheckoutFlow.finishSession();
        final AssistantSdk.ComponentFactory2 callback = this.callback;
        ActionResult actionResult;
        if (callback != null) {
            actionResult = callback.createAnalytics();
        }
        else {
            final AssistantSdk.ComponentFactory2 fallback = this.fallbackCallback;
            if (fallback != null) {
                actionResult = fallback.createAnalytics();
            }
            else {
                actionResult = new EmptyResult();
            }
        }
        if (!actionResult.isComplete()) {
            new Handler().post(new CheckoutTask(voiceCheckoutFlow, actionResult));
        }
        return ActionOutcome.ActionStatus.SUCCESS;
    }
    
    /**
     * Handles viewing (operation 1) and cancelling (operation 2) orders. It builds an Actionable
     * from the order index and a confirmation code, stores it on the flow and remembers the index
     * for later prefilling. A missing or empty index entity gives 0. A non-numeric index makes
     * Integer.parseInt throw.
     */
    public final ActionOutcome.ActionStatus onOrderManagement(final ActionRequest actionRequest, final int operation) {
        Log.d("o", "Calling onOrderManagement");
        final OrderManagementHandler orderFlow = SessionManager.getInstance().orderFlow;
        if (orderFlow.applyTo(actionRequest)) {
            return ActionOutcome.ActionStatus.SUCCESS;
        }
        orderFlow.getSession().setListener(actionRequest);
        final Entity entity = actionRequest.getEntity("retail_order_index");
        final Integer value = (entity != null && entity.hasValue) ? Integer.parseInt(entity.getValue()) : 0;
        // The starting 2 is always overwritten: viewing always yields 1. Cancelling yields 2 for
        // yes/true, 3 for no/false (case-insensitive) and 1 when the answer is missing or
        // unrecognised. Example: cancel with index "3" and confirmation "No" builds Actionable(3,
        // 2, 3).
        int confirmation = 2;
        if (operation == 2) {
            Boolean confirmed = null;
            final Entity entity2 = actionRequest.getEntity("retail_cancel_order_confirmation");
            if (entity2 != null && entity2.hasValue) {
                final String value2 = entity2.getValue();
                if (value2.equalsIgnoreCase("yes") || value2.equalsIgnoreCase("true")) {
                    confirmed = true;
                }
                else if (value2.equalsIgnoreCase("no") || value2.equalsIgnoreCase("false")) {
                    confirmed = false;
                }
            }
            if (confirmed != null) {
                confirmation = (confirmed ? 2 : 3);
            }
            else {
                confirmation = 1;
            }
        }
        else {
            confirmation = 1;
        }
        orderFlow.session3 = new Actionable(value, operation, confirmation);
        orderFlow.finishSession();
        // Copying the index into the shared holder lets syncOrderEntities refill
        // retail_order_index in a later request when the user does not repeat it.
        final OrderManagementHandler.OrderHolder holder = OrderManagementHandler.holder;
        final Actionable action = orderFlow.session3;
        holder.index = action.index;
        final AssistantSdk.ComponentFactory2 callback = this.callback;
        OrderOutcome orderOutcome;
        if (callback != null) {
            orderOutcome = callback.createAction(action, orderFlow);
        }
        else {
            final AssistantSdk.ComponentFactory2 fallback = this.fallbackCallback;
            if (fallback != null) {
                orderOutcome = fallback.createAction(action, orderFlow);
            }
            else {
                orderOutcome = new EmptyResult();
            }
        }
        if (!orderOutcome.isComplete()) {
            new Handler().post(new DeferredAction(orderFlow, orderOutcome));
        }
        return ActionOutcome.ActionStatus.SUCCESS;
    }
    
    /**
     * Dispatches a resolved intent by name. The handlers' own statuses are ignored: every known
     * name reports SUCCESS, and only unknown names are logged and return FAILURE.
     */
    @Override
    public final ActionOutcome.ActionStatus execute(final ActionRequest actionRequest) {
        Log.d("o", "action:" + actionRequest.getName());
        final String actionName = actionRequest.getName();
        switch (actionName) {
            case "small_talk_farewell": {
                this.onSmallTalk(actionRequest, SmallTalkFlow.SmallTalkType.FAREWELL);
                break;
            }
            case "small_talk_greeting": {
                this.onSmallTalk(actionRequest, SmallTalkFlow.SmallTalkType.GREETING);
                break;
            }
            case "retail_search": {
                this.onSearch(actionRequest);
                break;
            }
            case "retail_navigation": {
                this.onNavigation(actionRequest);
                break;
            }
            case "retail_view_order": {
                this.onOrderManagement(actionRequest, 1);
                break;
            }
            case "retail_cancel_order": {
                this.onOrderManagement(actionRequest, 2);
                break;
            }
            case "retail_view_offers": {
                this.notifyOfferManagement(actionRequest);
                break;
            }
            case "retail_checkout": {
                this.onCheckout(actionRequest);
                break;
            }
            default: {
                Log.e("o", "Unhandled Intent:" + actionRequest.getName());
                HintUtils.logDebug(null, "o", "Unhandled Intent: " + actionRequest.getName());
                return ActionOutcome.ActionStatus.FAILURE;
            }
        }
        return ActionOutcome.ActionStatus.SUCCESS;
    }
    
    /**
     * Handles retail_navigation: wraps the target entity's value, or an empty string when it is
     * missing or unset, in a QuestionHolder. That holder is stored on the flow and passed to the
     * factory's createOffer.
     */
    public final ActionOutcome.ActionStatus onNavigation(final ActionRequest actionRequest) {
        Log.d("o", "Calling onNavigation");
        final RetailNavigationHandler checkoutFlow = SessionManager.getInstance().checkoutFlow;
        if (checkoutFlow.applyTo(actionRequest)) {
            return ActionOutcome.ActionStatus.SUCCESS;
        }
        checkoutFlow.getSession().setListener(actionRequest);
        final Entity entity = actionRequest.getEntity("retail_navigation_target");
        QuestionHolder request;
        if (entity != null && entity.hasValue) {
            request = new QuestionHolder(entity.getValue());
        }
        else {
            request = new QuestionHolder("");
        }
        checkoutFlow.session2 = request;
        checkoutFlow.finishSession();
        final AssistantSdk.ComponentFactory2 callback = this.callback;
        NavigationResult navigationResult;
        if (callback != null) {
            navigationResult = callback.createOffer(checkoutFlow.session2, checkoutFlow);
        }
        else {
            final AssistantSdk.ComponentFactory2 fallback = this.fallbackCallback;
            if (fallback != null) {
                navigationResult = fallback.createOffer(checkoutFlow.session2, checkoutFlow);
            }
            else {
                navigationResult = new EmptyResult();
            }
        }
        if (!navigationResult.isComplete()) {
            new Handler().post(new NavigationTask(checkoutFlow, navigationResult));
        }
        return ActionOutcome.ActionStatus.SUCCESS;
    }
    
    /**
     * Handles retail_search. It prefills empty entities and merges the request into the previous
     * search result using the match flags and limit. It then copies the result's item attributes
     * into the shared context for later entity resolution and hands the result to the factories.
     * Always reports SUCCESS.
     */
    public final ActionOutcome.ActionStatus onSearch(final ActionRequest actionRequest) {
        Log.d("o", "Calling onSearch");
        final ResolutionHandler searchFlow = SessionManager.getInstance().searchFlow;
        if (searchFlow.applyTo(actionRequest)) {
            return ActionOutcome.ActionStatus.SUCCESS;
        }
        searchFlow.getSession().setListener(actionRequest);
        resolveEntities(actionRequest);
        // The previous searchResult is passed in, so a follow-up request refines the earlier
        // search rather than starting from scratch.
        searchFlow.searchResult = RetailUtils.parseRetailResult(searchFlow.searchResult, actionRequest, this.matchContext, this.matchPartial, this.searchLimit);
        searchFlow.finishSession();
        final ResolutionHandler.SharedState instance = ResolutionHandler.instance;
        final SearchResult result = searchFlow.searchResult;
        // Copy the search result's item attributes into the shared search context
        if (result != null) {
            final RatingView item = result.item;
            final String brand = item.brand;
            if (brand != null && !brand.isEmpty()) {
                // cachedItem is cleared with every builder write, so the context never keeps a
                // cached item older than the builder fields. Fields that are null or empty keep
                // the builder value from earlier searches in the same journey.
                instance.cachedItem = null;
                instance.builder.brand = brand;
            }
            final String category = item.category;
            if (category != null && !category.isEmpty()) {
                instance.cachedItem = null;
                instance.builder.category = category;
            }
            final String productType = item.productType;
            if (productType != null && !productType.isEmpty()) {
                instance.cachedItem = null;
                instance.builder.productType = productType;
            }
            final String sizeText = item.getSizeText();
            if (sizeText != null && !sizeText.isEmpty()) {
                instance.cachedItem = null;
                instance.builder.sizeText = sizeText;
            }
            final String id = item.id;
            if (id != null && !id.isEmpty()) {
                if (id.isEmpty()) {
                    AssistantSdk.instance2.reportError(7, "Context.setItemId:ItemId cannot be empty");
                }
                else {
                    instance.cachedItem = null;
                    instance.builder.id = id;
                }
            }
            final RatingView.Price price = item.price;
            if (price != null) {
                instance.cachedItem = null;
                instance.builder.price = price;
            }
            final RatingView.Size sizeInfo = item.size;
            if (sizeInfo != null) {
                instance.cachedItem = null;
                instance.builder.sizeInfo = sizeInfo;
            }
            final String[] variants = item.variants;
            if (variants != null && variants.length > 0) {
                instance.cachedItem = null;
                instance.builder.variants = variants;
            }
            final RatingView.Quantity quantity = item.quantity;
            if (quantity != null) {
                instance.cachedItem = null;
                instance.builder.quantity = quantity;
            }
            final String[] productNames = item.productNames;
            if (productNames != null && productNames.length > 0) {
                instance.cachedItem = null;
                instance.builder.productNames = productNames;
            }
            final String itemName = item.itemName;
            if (itemName != null) {
                instance.cachedItem = null;
                instance.builder.itemName = itemName;
            }
            // filters and active are overwritten on every non-null result, unlike the item fields,
            // which are only written when present.
            instance.filters = result.filters;
            instance.active = result.success;
        }
        final AssistantSdk.ComponentFactory2 callback = this.callback;
        ItemOutcome itemOutcome;
        if (callback != null) {
            itemOutcome = callback.createResult(searchFlow.searchResult, searchFlow);
        }
        else {
            final AssistantSdk.ComponentFactory2 fallback = this.fallbackCallback;
            if (fallback != null) {
                itemOutcome = fallback.createResult(searchFlow.searchResult, searchFlow);
            }
            else {
                itemOutcome = new EmptyResult();
            }
        }
        // The outcome is kept on the flow before any posting, so the flow can reach it later.
        searchFlow.request = itemOutcome;
        // Search posts its completion task unless the outcome is an AttributeCondition, whereas
        // the other handlers check isComplete.
        if (!(itemOutcome instanceof AttributeCondition)) {
            new Handler().post(new SearchCompletionTask(searchFlow, itemOutcome));
        }
        return ActionOutcome.ActionStatus.SUCCESS;
    }
    
    @Override
    public final void onIntentResolutionEnd() {
    }
    
    @Override
    public final void onIntentResolutionBegin(final ActionRequest actionRequest, final Modes modes) {
        Log.d("o", "onIntentResolutionBegin: " + actionRequest.getName());
        RetailActionHandler.pendingEntity = null;
        final SessionManager instance = SessionManager.getInstance();
        AssistantSdk.instance2.resetSession();
        // A request without a name stops here, after the pending entity and session have already
        // been reset.
        if (actionRequest.getName() == null) {
            return;
        }
        SessionAction session = null;
        switch (actionRequest.getName()) {
            case "small_talk_greeting":
            case "small_talk_farewell": {
                instance.state = 7;
                final SmallTalkFlow smallTalkFlow = new SmallTalkFlow(new AssistantSession(modes, actionRequest));
                session = smallTalkFlow;
                instance.smallTalkFlow = smallTalkFlow;
                break;
            }
            case "retail_search": {
                instance.state = 2;
                final ResolutionHandler searchFlow = new ResolutionHandler(new AssistantSession(modes, actionRequest));
                session = searchFlow;
                // Resetting the shared search context keeps attributes from an earlier search
                // journey from prefilling this one's entities.
                ResolutionHandler.instance.reset();
                instance.searchFlow = searchFlow;
                break;
            }
            case "retail_navigation": {
                instance.state = 4;
                final RetailNavigationHandler navigationFlow = new RetailNavigationHandler(new AssistantSession(modes, actionRequest));
                session = navigationFlow;
                instance.checkoutFlow = navigationFlow;
                break;
            }
            case "retail_view_order":
            case "retail_cancel_order": {
                instance.state = 3;
                final OrderManagementHandler orderFlow = new OrderManagementHandler(new AssistantSession(modes, actionRequest));
                session = orderFlow;
                // Unless OrderManagementHandler.enabled is set, the remembered order index is
                // dropped, so a new order journey starts without one.
                if (!OrderManagementHandler.enabled) {
                    OrderManagementHandler.holder.index = 0;
                }
                instance.orderFlow = orderFlow;
                break;
            }
            case "retail_view_offers": {
                instance.state = 5;
                final VoicePromotionsHandler offerFlow = new VoicePromotionsHandler(new AssistantSession(modes, actionRequest));
                session = offerFlow;
                instance.offerFlow = offerFlow;
                break;
            }
            case "retail_checkout": {
                instance.state = 6;
                final VoiceCheckoutFlow voiceCheckoutFlow = new VoiceCheckoutFlow(new AssistantSession(modes, actionRequest));
                session = voiceCheckoutFlow;
                instance.voiceCheckoutFlow = voiceCheckoutFlow;
                break;
            }
            default: {
                break;
            }
        }
        if (session != null) {
            session.getSession().setListener(actionRequest);
            session.getSession().setHost(modes);
        }
        // Prefilling runs after the flow is installed, so empty entities already carry context
        // values when resolution continues.
        resolveEntities(actionRequest);
    }
    
    @Override
    public final ActionOutcome.ActionStatus onResolved(final Map<String, Entity> map, final Modes modes) {
        if (map != null && map.size() > 0) {
            final ActionRequest request = map.entrySet().iterator().next().getValue().getRequest();
            final SessionManager instance = SessionManager.getInstance();
            switch (ArrowFlags.fromState(instance.state)) {
                case 1: {
                    instance.searchFlow.getSession().setHost(modes);
                    // modes must be a SessionStatusQueue for the cast below; pendingEntity is
                    // cleared once used, so it applies to a single resolution only.
                    if (RetailActionHandler.pendingEntity != null) {
                        final Entity entity = request.getEntity(RetailActionHandler.pendingEntity.getName());
                        entity.value = RetailActionHandler.pendingEntity.value;
                        ((SessionStatusQueue) modes).pendingTags = Collections.singletonList(entity.getName());
                        RetailActionHandler.pendingEntity = null;
                        return ActionOutcome.ActionStatus.SUCCESS;
                    }
                    this.onSearch(request);
                    break;
                }
                case 2: {
                    instance.orderFlow.getSession().setHost(modes);
                    if (RetailActionHandler.pendingEntity != null) {
                        final Entity entity2 = request.getEntity(RetailActionHandler.pendingEntity.getName());
                        entity2.value = RetailActionHandler.pendingEntity.value;
                        ((SessionStatusQueue) modes).pendingTags = Collections.singletonList(entity2.getName());
                        RetailActionHandler.pendingEntity = null;
                    }
                    else {
                        // Only the two order intent names dispatch; any other name in the order
                        // state does nothing.
                        switch (request.getName()) {
                            case "retail_view_order": {
                                this.onOrderManagement(request, 1);
                                break;
                            }
                            case "retail_cancel_order": {
                                this.onOrderManagement(request, 2);
                                break;
                            }
                        }
                    }
                    break;
                }
                case 3: {
                    instance.checkoutFlow.getSession().setHost(modes);
                    // The navigation branch ignores pendingEntity and always runs onNavigation.
                    this.onNavigation(request);
                    break;
                }
                case 4: {
                    instance.offerFlow.getSession().setHost(modes);
                    if (RetailActionHandler.pendingEntity != null) {
                        final Entity entity3 = request.getEntity(RetailActionHandler.pendingEntity.getName());
                        entity3.value = RetailActionHandler.pendingEntity.value;
                        ((SessionStatusQueue) modes).pendingTags = Collections.singletonList(entity3.getName());
                        RetailActionHandler.pendingEntity = null;
                    }
                    else if (request.getName().equals("retail_view_offers")) {
                        this.notifyOfferManagement(request);
                    }
                    break;
                }
                case 5: {
                    instance.voiceCheckoutFlow.getSession().setHost(modes);
                    if (RetailActionHandler.pendingEntity != null) {
                        final Entity entity4 = request.getEntity(RetailActionHandler.pendingEntity.getName());
                        entity4.value = RetailActionHandler.pendingEntity.value;
                        ((SessionStatusQueue) modes).pendingTags = Collections.singletonList(entity4.getName());
                        RetailActionHandler.pendingEntity = null;
                    }
                    else {
                        this.onCheckout(request);
                    }
                    break;
                }
                case 6: {
                    instance.smallTalkFlow.getSession().setHost(modes);
                    if (RetailActionHandler.pendingEntity != null) {
                        final Entity entity5 = request.getEntity(RetailActionHandler.pendingEntity.getName());
                        entity5.value = RetailActionHandler.pendingEntity.value;
                        ((SessionStatusQueue) modes).pendingTags = Collections.singletonList(entity5.getName());
                        RetailActionHandler.pendingEntity = null;
                    }
                    else {
                        switch (request.getName()) {
                            case "small_talk_greeting": {
                                this.onSmallTalk(request, SmallTalkFlow.SmallTalkType.GREETING);
                                break;
                            }
                            case "small_talk_farewell": {
                                this.onSmallTalk(request, SmallTalkFlow.SmallTalkType.FAREWELL);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
        return ActionOutcome.ActionStatus.SUCCESS;
    }
}
