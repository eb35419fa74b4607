/*
 * Produces the assistant's result objects. For a search result whose item has a non-empty query,
 * createResult returns an AttributeCondition at once and posts work to the main thread. That work
 * runs the listener task, which may place a request on a shared PendingResolutionHandler, and then
 * resolves with that request or with a no-response outcome. Without such an item it answers
 * synchronously with a no-item outcome. The other factory methods return fixed objects, and
 * onEvent does nothing.
 */
package app.assistant;

import app.media.QuestionHolder;

import android.os.Handler;
import android.os.Looper;

import app.result.ActionResult;
import app.result.AddToCartResult;
import app.result.AttributeCondition;
import app.result.DefaultResult;
import app.result.EmptyResult;
import app.result.GreetingResult;
import app.result.ItemOutcome;
import app.result.NavigationResult;
import app.result.OrderOutcome;
import app.result.PromotionsResult;
import app.result.ResultBase;
import app.result.SearchResultStatus;

import app.lorvonia.HintUtils;

public final class ActionProvider implements AssistantSdk.ComponentFactory2 {
    public SearchListener callback;

    @Override
    public ItemOutcome createResult(final SearchResult result, final ResolutionHandler resolution) {
        // Both a non-null item and a non-empty search query are needed for the asynchronous path;
        // anything else falls through to the synchronous no-item answer below.
        if (result.item != null && !result.item.getSearchQuery().isEmpty()) {
            // Posting to the main looper means the listener task and resolve run later on the UI
            // thread, after createResult has already returned.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The wrapper is handed to the listener through channel.pendingHandler, so a
                    // request the listener produces ends up in pending.pendingRequest.
                    PendingResolutionHandler pending = new PendingResolutionHandler(resolution);
                    // callback must be a SearchListenerCallbacks or the casts throw. The listener
                    // task runs here, before this runnable resolves.
                    if (callback != null) {
                        ((SearchListenerCallbacks) callback).channel.pendingHandler = pending;
                        new SearchListenerTask((SearchListenerCallbacks) callback, result).run();
                    }
                    ItemOutcome completion;
                    // No pending request (no callback, or the listener set none) falls back to a
                    // NO_RESPONSE outcome, chosen as the cart or search variant by result.success.
                    if (pending.pendingRequest == null) {
                        if (result.success) {
                            completion = new AddToCartResult(AddToCartResult.NO_RESPONSE);
                        } else {
                            completion = new SearchResultStatus(SearchResultStatus.NO_RESPONSE);
                        }
                    } else {
                        completion = pending.pendingRequest;
                    }
                    // A failure inside resolve is only logged, so it never propagates out of the
                    // posted runnable on the main thread.
                    try {
                        resolution.resolve(completion);
                    } catch (Exception e) {
                        HintUtils.logDebug(e, "DefaultAppAction", e.getLocalizedMessage());
                    }

                }
            });
            return new AttributeCondition();
        }
        // Same split as the asynchronous path, but with the NO_ITEM variants, because there was no
        // item or query to act on.
        if (result.success) {
            return new AddToCartResult(AddToCartResult.NO_ITEM);
        } else {
            return new SearchResultStatus(SearchResultStatus.NO_ITEM);
        }
    }

    @Override
    public ResultBase createRequest(SmallTalkFlow.SmallTalkType smallTalkType) {
        // Only GREETING gets GreetingResult; any other type, including null, gets DefaultResult.
        if (smallTalkType == SmallTalkFlow.SmallTalkType.GREETING) {
            return new GreetingResult();
        }
        return new DefaultResult();
    }

    @Override
    public ActionResult createAnalytics() {
        return new EmptyResult();
    }

    @Override
    public void onEvent(EntityValue entityValue) {
    }

    @Override
    public PromotionsResult createStore() {
        return new EmptyResult();
    }

    @Override
    public NavigationResult createOffer(QuestionHolder question, RetailNavigationHandler navigation) {
        return new EmptyResult();
    }

    @Override
    public OrderOutcome createAction(Actionable actionable, OrderManagementHandler orders) {
        return new EmptyResult();
    }
}
