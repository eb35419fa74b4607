/*
 * Forwards the SDK's voice-assist start and end notifications to Dart: onEvent sends
 * "onVoiceAssistStarted" and onEventWithFlag sends "onVoiceAssistEnded", each with the prompt id
 * and text. Both post to the main looper so the MethodChannel call runs on the Android main
 * thread, build the argument map inside the posted task, and pass any exception to the channel's
 * reportError.
 */
package app.assistant;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

final class VoiceAssistCallbacks implements AssistantSdk.ResultListener
{
    final AssistantChannel channel;

    VoiceAssistCallbacks (AssistantChannel channel)
    {
        this.channel = channel;
    }

    @Override
    public final void onEvent(final String promptId, final String promptText)
    {
        // The argument map is an anonymous HashMap subclass filled in its initializer; it reads
        // the captured parameters, which is why they are declared final.
        new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public final void run()
                {
                    try
                    {
                        channel.methodChannel.invokeMethod("onVoiceAssistStarted", new HashMap()
                            {{
                                put("promptId", promptId);
                                put("promptText", promptText);
                            }}, null);
                    }
                    catch (Exception e)
                    {
                        channel.reportError(e);
                    }
                }
            });
    }

    @Override
    public final void onEventWithFlag(final String promptId, final String promptText, final boolean event)
    {
        // Same posting pattern as onEvent, with the extra flag added to the map.
        new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public final void run()
                {
                    try
                    {
                        channel.methodChannel.invokeMethod("onVoiceAssistEnded", new HashMap()
                            {{
                                put("promptId", promptId);
                                put("promptText", promptText);
                                // The flag travels under the literal key "boolean", so Dart must
                                // read it by that name.
                                put("boolean", event);    
                            }}, null);
                    }
                    catch (Exception e)
                    {
                        channel.reportError(e);
                    }
                }
            });
    }
}
