/*
 * Runs a cleanup pass for owner: it hands owner.file to the pending FileCallback once, resets the
 * shared static state on Callbacks and the context-held count, and, unless UxConfig.disabled,
 * builds or reuses the AppContainer and its uploader. owner.resume() is called only when the
 * system memory info read through the uploader's context does not report low memory.
 */
package app.media

import android.app.ActivityManager
import android.content.Context
import appcontext.ContextHolder
import context.AppContext
import registry.SdkRegistry
import bootstrap.Bootstrapper

class LowMemoryCleanupTask(val owner: Callbacks) : MemoryCleanupCallback {

    override fun run() {
        Logging.forTag("gd")

        // Hand the file to the pending callback, then drop the callback.
        owner.fileCallback?.let { (it as FileCallback).onFile(owner.file); owner.fileCallback = null }

        // Reset shared state.
        ContextHolder.current().state().count = 0
        Callbacks.configLoaded = false
        Callbacks.cachedConfig = null
        Callbacks.cachedSettings = null
        // The list is cleared before it is dropped, so any other holder of the same list sees it
        // empty.
        Callbacks.pendingItems?.clear()
        Callbacks.pendingItems = null
        ContextHolder.current().state().count = 0

        if (!UxConfig.disabled) {
            val container = AppContainer.instance ?: run {
                if (ContextHolder.instanceOrNull() == null) ContextHolder.setInstance(ContextHolder())
                val context = ContextHolder.instanceOrNull()!!
                // initialize() must leave an SdkRegistry set, or the !! on the next line throws.
                if (SdkRegistry.instanceOrNull() == null) Bootstrapper.initialize()
                val registry = SdkRegistry.instanceOrNull()!!
                AppContainer(context, registry).also { AppContainer.instance = it }
            }

            // The uploader is created once from the application context and stored on the
            // container for later runs.
            val info = container.uploader ?: AppContext.getApplicationContext().let { app ->
                MemoryInfoProvider(app)
                    .also { container.uploader = it }
            }

            // If the system still thinks we're in low memory after cleanup, skip further action.
            val memInfo = ActivityManager.MemoryInfo()
            (info.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memInfo)
            if (!memInfo.lowMemory) {
                owner.resume()
            }
        }
    }

    override fun cancelCleanup() {
        Logging.forTag("gd")
        Callbacks.stop()
    }
}
