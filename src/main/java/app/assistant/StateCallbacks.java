package app.assistant;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * The plug-in's state listener: coach-mark actions and unrecognised utterances reach Dart through
 * its channel (CoachmarkActionTask, UnrecognisedUtteranceTask).
 */
class StateCallbacks implements AssistantSdk.StateListener
{
    final AssistantChannel channel;

    StateCallbacks (AssistantChannel channel)
    {
        this.channel = channel;
    }

    /** The text of an utterance that matched no intent (DeferredAction, through StringSink). */
    @Override
    public void onAction (String utterance)
    {
        new Handler(Looper.getMainLooper()).post(new UnrecognisedUtteranceTask(this, utterance));
    }

    @Override public void onStart () { }
    @Override public void onEnd () { }
    @Override public void onCancel () { }
    @Override public void onDismiss () { }
    @Override public void onError (String error) { }
    @Override public void onUtterance (String utterance) { }
    @Override public void onLocaleChanged (Locale locale) { }
    @Override public void onClose () { }
    @Override public void onVisibilityChanged (boolean visible) { }
    @Override public void onReady () { }
}
