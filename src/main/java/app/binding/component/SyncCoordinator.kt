/*
 * Tracks whether the main screen has resumed and whether the primary configuration loaded, and
 * starts AdCache's preloads once both hold; a successful secondary configuration starts them one
 * extra time, apart from the other two flags. The flags only move from false to true, so after
 * both are set every later resume or successful primary load starts the preloads again.
 */
package app.binding.component

import android.os.Handler
import android.os.Looper
import app.ads.cache.AdCache
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts the ad preloads (AdCache.getAll: one StatusTask per configured rule not yet cached) once
 * the main screen has resumed and the SDK's configuration has loaded.
 */
object SyncCoordinator {

    private val screenResumed = AtomicBoolean(false)
    private val configLoaded = AtomicBoolean(false)
    private val refreshedOnce = AtomicBoolean(false)
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** The main screen resumed: refresh after its resume has run, if the configuration is in. */
    @JvmStatic
    fun startDelayedRefresh() {
        screenResumed.set(true)
        // Posting defers the check until the main looper has finished the work it is running now.
        handler.post { if (configLoaded.get()) refresh() }
    }

    /** The primary configuration loaded (or failed): refresh if the main screen is up. */
    @JvmStatic
    fun requestRefresh(success: Boolean) {
        if (!success) return
        configLoaded.set(true)
        if (screenResumed.get()) refresh()
    }

    /** The secondary configuration loaded (or failed): refresh the first time only. */
    @JvmStatic
    fun refreshOnce(success: Boolean) {
        if (success && refreshedOnce.compareAndSet(false, true)) refresh()
    }

    private fun refresh() {
        AdCache.getInstance().getAll()?.forEach { it.start() }
    }
}
