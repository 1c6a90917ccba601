package com.app.launch

import android.view.View
import app.base.ui.BaseViewModelActivity
import app.router.context.RouterContext
import app.base.ui.core.host.tasks.SharedDataStore
import app.coroutine.tasks.SuspendTaskQueue
import app.base.ui.core.storage.kv.KeyValueStore
import app.base.ui.route.core.paths.RouteConstants
import app.data.cache.marker.ActivityTracker
import app.cache.PageCache
import app.data.cache.page.store.PageType
import app.net.model.request.PermissionResult
import app.ad.overlay.AdOverlayFragment
import app.dialog.options.LinkGuard
import app.crash2.WindowStyler
import app.text.codec.core.impl.TextDecoder
import app.web.core.view.supply.WebViewSupplier
import com.support.strings.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Reads three intent extras, then runs two queued suspend steps in order: a gate chosen by
 * pageType, then a cached-page lookup that may leave this screen.
 */
class LaunchActivity : BaseViewModelActivity() {
    /**
     * Holds views found by findViewCached, keyed by id, so each id is searched in the hierarchy
     * once until clearViewCache empties the map.
     */
    @JvmField
    var viewCache4: MutableMap<Int, View> = LinkedHashMap()

    @JvmField
    var pageType: String = ""

    @JvmField
    var targetUrl: String = ""

    @JvmField
    var token: String = ""

    override fun initContent() {
        WebViewSupplier.getInstance().attach(this)

        // Each missing extra becomes "" rather than null, so the page-type match and the cache
        // lookup never receive null.
        pageType = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 11)) ?: ""
        targetUrl = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 115)) ?: ""
        token = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 213)) ?: ""

        WindowStyler.setImmersiveFullscreen(window)

        val scope = pageScope()
        // Tasks only start when drain is called at the end of initContent, after both steps are
        // enqueued.
        val queue = SuspendTaskQueue.create()

        // Runs the step for the page type; the queue goes on once it resumes with true.
        queue.enqueue(object : SuspendTaskQueue.Task() {
            override suspend fun execute(): Boolean = suspendCoroutine { raw ->
                val continuation = SuspendTaskQueue.ResumeOnce(raw)
                // The coroutine stays suspended until a branch calls resume, so a branch that
                // never resumes holds the queue at this step.
                when (pageType) {
                    PageType.AD.value -> {
                        AdOverlayFragment.newInstance().showIn(supportFragmentManager).subscribeBy(
                            onNext = { continuation.resume(true) }
                        )
                    }

                    PageType.REGISTER.value -> {
                        val permission = StringDecoder.decode(byteArrayOf(), 226)

                        LinkGuard.request(this@LaunchActivity, permission) { result ->
                            when (result) {
                                // DENIED and BLOCKED only record a route and do not resume, and
                                // unlisted results do nothing, so in these cases the queue stays
                                // suspended here.
                                PermissionResult.DENIED -> {
                                    ActivityTracker.trackPage(RouteConstants.deniedRoute())
                                }
                                PermissionResult.BLOCKED -> {
                                    ActivityTracker.trackPage(RouteConstants.blockedRoute())
                                }
                                // Only GRANTED or SKIPPED let the queue move on to the cache
                                // lookup.
                                PermissionResult.GRANTED, PermissionResult.SKIPPED -> {
                                    continuation.resume(true)
                                }
                                else -> {}
                            }
                        }
                    }

                    else -> {
                        // Any other page type, including the "" default from a missing extra,
                        // passes straight through.
                        continuation.resume(true)
                    }
                }
            }
        })

        // Opens a cached page if there is one and closes this screen; never lets the queue go on.
        queue.enqueue(object : SuspendTaskQueue.Task() {
            override suspend fun execute(): Boolean {
                // findPage reports through a callback, and execute returns false without waiting,
                // so the callback may run after this step has already ended.
                PageCache.getInstance().findPage(targetUrl, token) { cached ->
                    if (cached.isNotEmpty()) {
                        SharedDataStore.getInstance().put(StringDecoder.decode(byteArrayOf(), 184), true)

                        val ctx = RouterContext(this@LaunchActivity)

                        // The postcard is built from this activity's RouterContext before finish
                        // is called, and navigation then uses ctx.baseContext.
                        val postcard = ctx.router.build(cached)
                        finish()
                        postcard.navigation(ctx.baseContext)
                    }
                }
                return false
            }
        })

        // drain runs the tasks in enqueue order inside the scope returned by pageScope.
        scope.launch { queue.drain() }
    }

    override fun clearViewCache() {
        viewCache4.clear()
    }

    /**
     * Null lookups are not stored, so an id with no view is searched again on every call.
     */
    override fun findViewCached(id: Int): View? {
        var view = viewCache4[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache4[id] = view
            }
        }
        return view
    }

    companion object {
        /**
         * Opens the key-value table on every call rather than keeping a reference.
         */
        private fun preferences(): KeyValueStore.Table =
            KeyValueStore.open(TextDecoder.decode(byteArrayOf(), 162))
    }
}
