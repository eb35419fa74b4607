package app.assistant;

/**
 * The plug-in's state listener: coach-mark actions and unrecognised utterances reach Dart through
 * its channel (CoachmarkActionTask, UnrecognisedUtteranceTask).
 */
class StateCallbacks
{
    final AssistantChannel channel;

    StateCallbacks (AssistantChannel channel)
    {
        this.channel = channel;
    }
}
