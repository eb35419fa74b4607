/*
 * Holds the channel through which SearchListenerTask forwards search results to Dart.
 */
package app.assistant;

final class SearchListenerCallbacks implements SearchListener
{
    final AssistantChannel channel;

    SearchListenerCallbacks (AssistantChannel channel)
    {
        this.channel = channel;
    }
}
