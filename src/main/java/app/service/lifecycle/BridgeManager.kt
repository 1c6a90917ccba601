/*
 * Both entry points end in CacheManager.instance.loadWithCallbacks, differing only in where the
 * LifecycleOwner comes from. observe builds an owner around a caller's Lifecycle and logs the
 * request first. launch borrows the host's activity and picks one of two keys by cache state. The
 * key and tag properties are constants shared by every caller.
 */
package app.service.lifecycle

import ads.render.Ad
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.cache.loader.CacheManager
import app.core.sdk.ads.loader.api.Host
import app.databinding.LogBackend

/**
 * Shows the content of an ad area in a page's host through the app's cache manager. The pages
 * name the areas by these keys; they are hidden strings in this build, so they read as "".
 */
object BridgeManager {

    /**
     * Returns the object itself, exposed to Java as a static getInstance().
     */
    @JvmStatic
    val instance: BridgeManager
        get() = this

    /**
     * The renamed getter stops the property's JVM getter from clashing with the explicit
     * getFallbackTag below; secondaryKey is renamed for the same reason.
     */
    @get:JvmName("fallbackTagValue")
    val fallbackTag: String = ""

    val primaryKey: String = ""

    @get:JvmName("secondaryKeyValue")
    val secondaryKey: String = ""

    fun getFallbackTag(): String = fallbackTag

    fun getSecondaryKey(): String = secondaryKey

    fun primaryKey(): String = primaryKey

    fun secondaryKey(): String = secondaryKey

    /** Shows the content of [key] in [provide] for as long as [lifecycle] lives; [tagName] and [levelVal] name it in the log. */
    fun observe(lifecycle: Lifecycle, tagName: String, key: String, provide: Host, levelVal: Int, callback: NavigationListener) {
        // The log text is the key followed by the level, e.g. key "x" and level 2 log "x2".
        LogBackend.logTagged(tagName, key + levelVal)
        // loadWithCallbacks takes an owner, so the given Lifecycle is wrapped in one; no ad is
        // passed on this path.
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle = lifecycle
        }
        CacheManager.instance.loadWithCallbacks(owner, key, provide, null, callback)
    }

    /** Shows the content of [primaryKey] over the host's activity, or of [secondaryKey] when the first has none ready. */
    fun launch(primaryKey: String, secondaryKey: String, holder: Host, ad: Ad?, callback: NavigationListener) {
        // If the activity is not a LifecycleOwner, nothing loads and the callback is never called.
        val owner = holder.activity as? LifecycleOwner ?: return
        // The primary key wins only when already cached; e.g. primary "a" not cached loads "b".
        val key = if (CacheManager.instance.isCached(primaryKey)) primaryKey else secondaryKey
        CacheManager.instance.loadWithCallbacks(owner, key, holder, ad, callback)
    }
}
