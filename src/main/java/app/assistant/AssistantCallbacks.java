/*
 * Forwards assistant SDK callbacks to the Flutter side as MethodChannel calls such as "onSearch",
 * "onNavigation", "onOrderManagement" and "onAssistantError". The search, navigation and order
 * callbacks first store the handler the SDK passes in on the shared channel, so a later reply from
 * Dart can reach it. They then post the forwarding to the main thread and return an
 * AttributeCondition at once, without waiting for Dart. In those three paths, exceptions during
 * forwarding go to channel.reportError. The analytics, store and small-talk factory methods return
 * fixed result objects.
 */
package app.assistant;

import app.result.ActionResult;
import app.result.AttributeCondition;
import app.result.EmptyResult;
import app.result.FarewellResult;
import app.result.GreetingResult;
import app.result.ItemOutcome;
import app.result.NavigationResult;
import app.result.OrderOutcome;
import app.result.PromotionsResult;
import app.result.ResultBase;
import app.media.QuestionHolder;
import io.flutter.plugin.common.MethodChannel;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

final class AssistantCallbacks implements AssistantSdk.ComponentFactory2
{
    /**
     * Shared bridge object: its methodChannel carries each event below to Dart, it keeps the
     * latest SDK handlers for replies, and its reportError receives forwarding failures.
     */
    final AssistantChannel channel;

    AssistantCallbacks (AssistantChannel channel)
    {
        this.channel = channel;
    }

    @Override
    public final ActionResult createAnalytics ()
    {
        return new EmptyResult();
    }

    @Override
    public final ResultBase createRequest (SmallTalkFlow.SmallTalkType type)
    {
        // GREETING gets a GreetingResult and FAREWELL a FarewellResult; any other type, null
        // included, gets an EmptyResult.
        if (type == SmallTalkFlow.SmallTalkType.GREETING)
            return new GreetingResult();
        if (type == SmallTalkFlow.SmallTalkType.FAREWELL)
            return new FarewellResult();
        return new EmptyResult();
    }

    @Override
    public final void onEvent(final EntityValue error)
    {
        // Posting to the main looper puts the MethodChannel call on the Android main thread, which
        // Flutter platform channels require, whatever thread this callback is called on.
        new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public final void run()
                {
                    Log.d("SlangRetailAssistant", String.valueOf(error));
                    // Dart receives a map with a single "description" key holding the error
                    // message; the null result callback means no reply is awaited.
                    channel.methodChannel.invokeMethod("onAssistantError", new HashMap()
                        {{
                            put("description", error.getMessage());
                        }}, null);
                }
            });
    }

    @Override
    public final ItemOutcome createResult(final SearchResult result, final ResolutionHandler resolutionHandler)
    {
        // The handler is saved before the post, so it is already on the channel when Dart gets
        // "onSearch" and answers; each new search replaces the previous handler.
        channel.resolutionHandler = resolutionHandler;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run()
                {
                    try
                    {
                        // searchResultToMap runs inside the try, so a conversion exception is
                        // reported rather than thrown on the main thread.
                        channel.methodChannel.invokeMethod("onSearch", ConfigUtils.searchResultToMap(result), null);
                    }
                    catch (Exception e)
                    {
                        channel.reportError(e);
                    }
                }
            });

        // Returned at once, before the posted event has reached Dart.
        return new AttributeCondition();
    }

    @Override
    public final PromotionsResult createStore()
    {
        return new EmptyResult();
    }

    @Override
    public final NavigationResult createOffer(final QuestionHolder question, final RetailNavigationHandler navigationHandler)
    {
        // Same order as for search: the navigation handler is stored before "onNavigation" is
        // posted.
        channel.navigationHandler = navigationHandler;

        new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public final void run()
                {
                    try
                    {
                        HashMap map = new HashMap();
                        // With a null question the map stays empty and "onNavigation" is still
                        // sent.
                        if (question != null)
                            map.put("target", question.value);
                        channel.methodChannel.invokeMethod("onNavigation", map, null);
                    }
                    catch (Exception e)
                    {
                        channel.reportError(e);
                    }
                }
            });
        
        return new AttributeCondition();
    }

    @Override
    public final OrderOutcome createAction(final Actionable actionable, final OrderManagementHandler orderManagementHandler)
    {
        // Stored before posting, for the same reason as the search handler.
        channel.orderHandler = orderManagementHandler;

        new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public final void run()
                {
                    try
                    {
                        MethodChannel methodChannel = channel.methodChannel;
                        HashMap map = new HashMap();
                        // A null actionable sends an empty map; otherwise the index, action name
                        // and cancel-confirmation name are all sent.
                        if (actionable != null)
                        {
                            map.put("index", actionable.index);
                            // The name lookups run inside the try, so if one throws, nothing is
                            // sent and the exception goes to reportError.
                            map.put("action", ActionNameMapper.requireName(actionable.actionType));
                            map.put("cancelConfirmationStatus", ConfirmationCallback.requireConfirmationName(actionable.confirmation));
                        }
                        methodChannel.invokeMethod("onOrderManagement", map, null);
                    }
                    catch (Exception e)
                    {
                        channel.reportError(e);
                    }
                }
            });

        return new AttributeCondition();
    }
}
