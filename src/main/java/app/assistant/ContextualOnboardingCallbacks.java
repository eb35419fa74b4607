package app.assistant;

import android.os.Handler;
import android.os.Looper;

import app.lorvonia.OnboardingListener;

import java.util.HashMap;

/**
 * Answers a contextual onboarding request of Dart: its result and reason go back through the
 * channel on the main looper (ContextualOnboardingTask).
 */
final class ContextualOnboardingCallbacks implements OnboardingListener
{
    final AssistantChannel channel;

    ContextualOnboardingCallbacks (AssistantChannel channel)
    {
        this.channel = channel;
    }

    @Override
    public final void onResult (int result, int reason)
    {
        HashMap payload = new HashMap();
        payload.put("result", result);
        payload.put("reason", reason);
        new Handler(Looper.getMainLooper()).post(new ContextualOnboardingTask(this, payload));
    }
}
