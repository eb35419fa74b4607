package app.media

/** The activity callbacks used when the process lifecycle is not available, or at a plain start. */
class ActivityLifecycleHandler(
    initialResume: Boolean,
    @JvmField val uploads: UploadController,
    sessionState: SessionIdProvider,
    fragments: FragmentHelper,
    deps: Pipeline,
) : SessionCallbacks(initialResume, sessionState, fragments, deps) {
    @JvmField var active = false
}

/** The activity callbacks used beside the process lifecycle observer. */
class ProcessLifecycleHandler(
    initialResume: Boolean,
    sessionState: SessionIdProvider,
    fragments: FragmentHelper,
    deps: Pipeline,
    @JvmField val stats: Stats,
) : SessionCallbacks(initialResume, sessionState, fragments, deps)
