/*
 * On each fragment resume, names the recorded screen by writing the fragment's simple class name
 * into the pipeline's screenName, when automatic tagging is on.
 */
package app.media;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Names the recorded screen after the fragment resumed, when screens are tagged automatically. */
public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final ConfigHolder config;

    public FragmentCallbacks(ConfigHolder config) {
        this.config = config;
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        // The flag is read on every resume, so a change takes effect at the next one; before an
        // AppContainer instance exists, resumes leave screenName as it was.
        if (config.getUXConfig().automaticScreenNameTagging && AppContainer.instance != null) {
            AppContainer.instance.getPipeline().screenName = fragment.getClass().getSimpleName();
        }
    }
}
