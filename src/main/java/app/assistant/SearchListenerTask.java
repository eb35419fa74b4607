/*
 * Runnable that converts its search result with ConfigUtils.searchResultToMap and sends it to Dart
 * as "onSearchListener"; a null result is sent as null arguments, and an exception from conversion
 * or sending goes to reportError.
 */
package app.assistant;

final class SearchListenerTask implements Runnable
{
    final SearchListenerCallbacks handler;
    final SearchResult            result;

    SearchListenerTask (SearchListenerCallbacks handler, SearchResult result)
    {
        this.handler = handler;
        this.result  = result;
    }

    @Override
    public final void run ()
    {
        final SearchListenerCallbacks handler = this.handler;

        try
        {
            handler.channel.methodChannel.invokeMethod("onSearchListener", ConfigUtils.searchResultToMap(result), null);
        }
        catch (Exception e)
        {
            handler.channel.reportError(e);
        }
    }
}
