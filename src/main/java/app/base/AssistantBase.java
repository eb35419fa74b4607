package app.base;

import app.assistant.AssistantSettings;
import app.config.AssistantConfig;
import app.config.EntityMapHolder;
import app.statement.LocalizedMessage;
import app.voice.ExperimentManager;
import app.voice.FeatureFlags2;

/**
 * The assistant's hold on the voice engine: whether it runs, stopping it, the greeting it speaks,
 * and the hooks for the server's config and settings.
 */
public abstract class AssistantBase {
    /** The kind of assistant (4: the retail assistant). */
    protected final int kind;

    protected AssistantBase(int kind) {
        this.kind = kind;
    }

    /** Whether the engine has started and reported its init (client state 3). */
    public boolean isActive() {
        ExperimentManager manager = FeatureFlags2.getExperimentManager();
        synchronized (manager.lock) {
            return manager.state == 3;
        }
    }

    /** Ends the engine's session; canceled tells the engine the user cancelled it. */
    public void stop(boolean canceled) {
        FeatureFlags2.getExperimentManager().endSession(canceled);
    }

    public LocalizedMessage getGreetingMessage() {
        return EntityMapHolder.isInitialized() ? EntityMapHolder.getInstance().getConfig().greetingMessage : null;
    }

    public LocalizedMessage getClarificationMessage() {
        return null;
    }

    /** A new intent starts: the retry count of the previous one no longer applies. */
    public void resetSession() {
        FeatureFlags2.getExperimentManager().intentCount = 0;
    }

    public void onConfigReceived(AssistantConfig config) {
    }

    public void onSettingsReceived(AssistantSettings settings) {
    }
}
