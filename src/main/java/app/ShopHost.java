/*
 * Answers the assistant's host callbacks from in-memory state held by one shared instance, which
 * starts with three catalogue items and two orders and is registered by register() before the
 * assistant starts. Each create* callback records the request in last, checks the catalogue, cart
 * or order list, may change cart, orders or screen, and returns a status object for the assistant
 * to act on. The session and UI callbacks mostly do nothing; readiness and start failures are
 * logged under the tag "VoiceStart".
 */
package app;

import android.util.Log;
import app.assistant.Actionable;
import app.assistant.AssistantSdk;
import app.assistant.EntityValue;
import app.assistant.OrderManagementHandler;
import app.assistant.ResolutionHandler;
import app.assistant.RetailNavigationHandler;
import app.assistant.SearchListener;
import app.assistant.SearchResult;
import app.assistant.SmallTalkFlow;
import app.media.QuestionHolder;
import app.result.ActionResult;
import app.result.AddToCartResult;
import app.result.FarewellResult;
import app.result.GreetingResult;
import app.result.ItemOutcome;
import app.result.NavigationResult;
import app.result.NavigationStatus;
import app.result.OrderOutcome;
import app.result.OrderResult;
import app.result.OrderStatus;
import app.result.PromotionsResult;
import app.result.PromotionsStatus;
import app.result.ResultBase;
import app.result.SearchResultStatus;
import app.result.SuccessResult;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The example's shop as the retail assistant's host: its listener, data source and event sink. It
 * answers each voice request from a small catalogue (item -> units in stock) and an order list of
 * its own, and keeps what it was asked (last) and what it shows (cart, screen) for a reader.
 */
public final class ShopHost implements AssistantSdk.ComponentFactory2, AssistantSdk.StateListener, SearchListener {
    /**
     * The constructor is private, so this is the only instance; register() hands this same object
     * to the assistant three times.
     */
    public static final ShopHost instance = new ShopHost();

    /** item -> units in stock */
    public final Map<String, Integer> catalogue = new LinkedHashMap<>();
    /**
     * An order's 1-based index maps to list position index - 1, so index 1 names "tomato x2".
     */
    public final List<String> orders = new ArrayList<>(Arrays.asList("tomato x2", "onion x1"));
    public final List<String> cart = new ArrayList<>();
    /** the host's last request, e.g. "search tomato", "cancel 1 confirmed" */
    public String last;
    public String screen = "home";

    private ShopHost() {
        catalogue.put("tomato", 12);
        // Onion has zero units, so a search or add for it ends in OUT_OF_STOCK rather than
        // ITEM_NOT_FOUND.
        catalogue.put("onion", 0);
        catalogue.put("potato", 5);
    }

    /** Registers the shop as the assistant's listener, data source and event sink (the last answers). */
    static void register() {
        AssistantSdk.setListener(instance);
        AssistantSdk.setDataSource(instance);
        AssistantSdk.setEventSink(instance);
    }

    @Override
    public ItemOutcome createResult(SearchResult result, ResolutionHandler resolution) {
        // Lower-cased with Locale.ROOT so that matching against the lower-case catalogue keys does
        // not depend on the device locale.
        String query = result.item.getSearchQuery().toLowerCase(Locale.ROOT);
        // The same success flag later decides whether an AddToCartResult or a SearchResultStatus
        // comes back.
        last = (result.success ? "add " : "search ") + query;
        String found = null;
        // Matching is by substring, and a later key in insertion order overwrites an earlier one,
        // e.g. "tomato and potato" finds potato.
        for (String item : catalogue.keySet()) {
            if (query.contains(item)) {
                found = item;
            }
        }
        if (found == null) {
            return result.success ? new AddToCartResult(AddToCartResult.ITEM_NOT_FOUND)
                    : new SearchResultStatus(SearchResultStatus.ITEM_NOT_FOUND);
        }
        // The get cannot return null here, because found came from the catalogue's own key set.
        if (catalogue.get(found) == 0) {
            return result.success ? new AddToCartResult(AddToCartResult.OUT_OF_STOCK)
                    : new SearchResultStatus(SearchResultStatus.OUT_OF_STOCK);
        }
        if (result.success) {
            // Adding to the cart does not lower the stock count, so the same item can be added
            // again and again.
            cart.add(found);
            return new AddToCartResult(AddToCartResult.SUCCESS);
        }
        // A plain search changes only the screen, never the cart.
        screen = "search:" + found;
        return new SearchResultStatus(SearchResultStatus.SUCCESS);
    }

    @Override
    public NavigationResult createOffer(QuestionHolder target, RetailNavigationHandler handler) {
        // A missing target is still recorded, as "navigate null".
        last = "navigate " + (target == null ? null : target.value);
        if (target == null || target.value == null) {
            return new NavigationStatus(NavigationStatus.TARGET_NOT_SPECIFIED);
        }
        screen = String.valueOf(target.value);
        return new NavigationStatus(NavigationStatus.SUCCESS);
    }

    @Override
    public ActionResult createAnalytics() {
        last = "checkout";
        screen = "checkout";
        // The screen becomes "checkout" even when an empty cart makes the result FAILURE_GENERIC.
        return new SuccessResult(cart.isEmpty() ? SuccessResult.FAILURE_GENERIC : SuccessResult.SUCCESS);
    }

    @Override
    public OrderOutcome createAction(Actionable action, OrderManagementHandler handler) {
        // Only actionType 2 cancels; every other value is handled as a view.
        boolean cancel = action.actionType == 2;
        // Confirmation 1 (unknown) adds no suffix, e.g. "cancel 1" as against "cancel 1
        // confirmed".
        last = (cancel ? "cancel " : "view ") + action.index + (action.confirmation == 2 ? " confirmed"
                : action.confirmation == 3 ? " denied" : "");
        if (orders.isEmpty()) {
            return cancel ? new OrderResult(OrderResult.NO_ORDERS) : new OrderStatus(OrderStatus.NO_ORDERS);
        }
        // A missing index becomes 0, which passes the range check below: a view then shows the
        // order list, and a cancel asks the user to pick an order.
        int index = action.index == null ? 0 : action.index; // 0: no order named
        // With two orders, indexes 0 to 2 pass and 3 gives ORDER_DOES_NOT_EXIST.
        if (index < 0 || index > orders.size()) {
            return cancel ? new OrderResult(OrderResult.ORDER_DOES_NOT_EXIST) : new OrderStatus(OrderStatus.ORDER_DOES_NOT_EXIST);
        }
        if (!cancel) {
            screen = "orders";
            return new OrderStatus(OrderStatus.SUCCESS);
        }
        if (index == 0) {
            return new OrderResult(OrderResult.SELECT_ORDER);
        }
        // A cancel removes an order only when confirmed: unknown asks for confirmation and denied
        // stops.
        if (action.confirmation == 1) {
            return new OrderResult(OrderResult.CONFIRMATION_REQUIRED);
        }
        if (action.confirmation == 3) {
            return new OrderResult(OrderResult.USER_DENIED);
        }
        // "cancel 1 confirmed" removes "tomato x2" and leaves one order.
        orders.remove(index - 1);
        return new OrderResult(OrderResult.SUCCESS);
    }

    @Override
    public void onEvent(EntityValue error) {
        Log.w("VoiceStart", "voice engine start failed (" + error.code + "): " + error.getMessage());
    }

    @Override
    public ResultBase createRequest(SmallTalkFlow.SmallTalkType type) {
        last = "small talk " + type;
        // Every type other than GREETING gets a farewell.
        return type == SmallTalkFlow.SmallTalkType.GREETING ? new GreetingResult() : new FarewellResult();
    }

    @Override
    public PromotionsResult createStore() {
        last = "offers";
        screen = "offers";
        return new PromotionsStatus(PromotionsStatus.SUCCESS);
    }

    @Override
    public void onReady() {
        Log.i("VoiceStart", "voice engine ready");
    }

    /**
     * The session and UI callbacks below need no answer from the shop, so their bodies are empty.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onError(String error) {
        Log.w("VoiceStart", "voice engine start failed: " + error);
    }

    @Override
    public void onAction(String action) {
    }

    @Override
    public void onUtterance(String utterance) {
    }

    @Override
    public void onLocaleChanged(Locale locale) {
        // Recorded as a language tag, e.g. "locale en-IN".
        last = "locale " + locale.toLanguageTag();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
