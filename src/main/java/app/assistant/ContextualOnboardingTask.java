/*
 * Runnable that forwards a prepared payload map to Dart as "onContextualOnboardingResponse" over
 * the handler's channel, awaiting no reply; an exception from the call goes to the channel's
 * reportError rather than being thrown from run.
 */
package app.assistant;

import java.util.HashMap;
import java.util.Map;

final class ContextualOnboardingTask implements Runnable
{
    final ContextualOnboardingCallbacks handler;
    final Map                           payload;

    ContextualOnboardingTask (ContextualOnboardingCallbacks handler, HashMap payload)
    {
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public final void run ()
    {
        final ContextualOnboardingCallbacks handler = this.handler;

        try
        {
            handler.channel.methodChannel.invokeMethod("onContextualOnboardingResponse", payload, null);
        }
        catch (Exception e)
        {
            handler.channel.reportError(e);
        }
    }
}
