/*
 * Runnable that sends its parameter map to Dart as "onCoachmarkAction" through the handler's
 * channel, awaiting no reply; an exception from the call goes to the channel's reportError instead
 * of escaping run.
 */
package app.assistant;

import java.util.HashMap;
import java.util.Map;

final class CoachmarkActionTask implements Runnable
{
    final StateCallbacks handler;
    final Map            params;

    CoachmarkActionTask (StateCallbacks handler, HashMap params)
    {
        this.handler = handler;
        this.params  = params;
    }

    @Override
    public final void run ()
    {
        final StateCallbacks handler = this.handler;

        try
        {
            handler.channel.methodChannel.invokeMethod("onCoachmarkAction", params, null);
        }
        catch (Exception e)
        {
            handler.channel.reportError(e);
        }
    }
}
