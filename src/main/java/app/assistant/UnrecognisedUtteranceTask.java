/*
 * Runnable that wraps the utterance in a one-entry map under "utterance" and sends it to Dart as
 * "onUnrecognisedUtterance"; a null utterance is still sent, as a null value. An exception from
 * the call goes to the channel's reportError.
 */
package app.assistant;

import java.util.HashMap;

final class UnrecognisedUtteranceTask implements Runnable
{
    final StateCallbacks handler;
    final String         utterance;

    UnrecognisedUtteranceTask (StateCallbacks handler, String utterance)
    {
        this.handler   = handler;
        this.utterance = utterance;
    }

    @Override
    public final void run ()
    {
        final StateCallbacks handler = this.handler;

        try
        {
            HashMap params = new HashMap();
            params.put("utterance", utterance);

            handler.channel.methodChannel.invokeMethod("onUnrecognisedUtterance", params, null);
        }
        catch (Exception e)
        {
            handler.channel.reportError(e);
        }
    }
}
