/*
 * The mutable state shared by capture: the current screen name, the active flag that
 * Callbacks.stop sets to false, and the recorded activity.
 */
package app.media;

import android.app.Activity;
import java.lang.ref.WeakReference;

/** The capture pipeline: the screen being recorded and whether recording runs. */
public final class Pipeline {
    public final UtteranceHelp frameQueue;
    public final FragmentUtils fragments;
    public final Uploader uploader;
    public final TrackCollector collector;
    /**
     * Empty until a writer such as FragmentCallbacks sets it.
     */
    public String screenName = "";
    public Boolean active = Boolean.FALSE;
    /**
     * A weak reference keeps the pipeline from holding a destroyed activity; get() gives null
     * before attach or after collection.
     */
    public WeakReference<Activity> activity = new WeakReference<>(null);

    public Pipeline(UtteranceHelp frameQueue, FragmentUtils fragments, Uploader uploader, TrackCollector collector) {
        this.frameQueue = frameQueue;
        this.fragments = fragments;
        this.uploader = uploader;
        this.collector = collector;
    }

    /** Records from this activity on. */
    public void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
