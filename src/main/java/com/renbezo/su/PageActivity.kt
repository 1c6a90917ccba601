/*
 * Shows a full-screen page that loads content for a url through AdLoader, then reports the outcome
 * to a callback supplied by the caller. Launcher.startActivity stores the callback in the shared
 * pendingLoads map under the url and starts the activity with PageParams as an extra. initData
 * reads the params back, and after a one-second delay loadPage takes the callback from the map and
 * starts the load. configureRequest adjusts each request, and handleLoadResult either hides the
 * progress frame or finishes the activity. onDestroy hands the callback a final result: the stored
 * pendingResult, or a FAILED result built from the url.
 */
package com.renbezo.su

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import java.io.Serializable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.layout.FrameProgressBinding
import app.ads.loader.AdLoader
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import app.ui.host3.ViewGroupHost
import app.binding.callback.ItemConsumer
import app.core.sdk.ui.PageViewModel
import app.ui.base.BaseBindingActivity
import app.common.util.StringStore
import app.common.util.SystemBarUtils
import app.strings.codec.text.decode.StringDecoder
import com.dkj.wfmrmfl.R
import com.qq.e.base.IOutApp
import com.text.cipher.TextCipher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PageActivity : BaseBindingActivity<FrameProgressBinding, PageViewModel>(), IOutApp {
    companion object {
        val launcher = Launcher
        // Callbacks waiting for a page, keyed by the page url.
        private val pendingLoads = HashMap<String, ItemConsumer<Tagged<LoadRequest>>?>()
        val extraKey = StringDecoder.decode(byteArrayOf(), 14)
        private val TAG = TextCipher.decode(byteArrayOf(), 226)

        /**
         * Every request gets a FullNativeRender config. The title-to-fallbackUrl extra is added
         * only when both values are non-empty, so a null title leaves the request with just the
         * config.
         */
        private fun configureRequest(params: PageParams, request: LoadRequest) {
            request.config = FullNativeRender()
            val title = params.title
            val fallbackUrl = params.fallbackUrl
            StringStore.LOG_CHANNEL.debug(
                StringDecoder.decode(byteArrayOf(), 49),
                StringDecoder.decode(byteArrayOf(), 229) + title + StringDecoder.decode(byteArrayOf(), 67) + fallbackUrl
            )
            if (title.isNullOrEmpty() || fallbackUrl.isNullOrEmpty()) {
                return
            }
            request.putExtra(title, fallbackUrl)
        }

        /**
         * Results that arrive while the activity is finishing or destroyed are dropped. SHOWN
         * hides the progress frame and marks the params dismissable, which stops onResume from
         * closing the page. CLOSED or FAILED is saved in pendingResult and the activity finishes,
         * so onDestroy delivers that result instead of the callback here. SHOWN and any other
         * result are passed to resultCallback right away.
         */
        private fun PageActivity.handleLoadResult(params: PageParams, result: Tagged<LoadRequest>) {
            val request = result
            StringStore.LOG_CHANNEL.debug(
                TextCipher.decode(byteArrayOf(), 172),
                StringDecoder.decode(byteArrayOf(), 78) + request
            )
            if (this.isFinishing || this.isDestroyed) {
                return
            }
            when (request.permission) {
                PermissionResult.SHOWN -> {
                    binding.contentFrame.visibility = View.GONE
                    params.dismissable = true
                }

                PermissionResult.CLOSED, PermissionResult.FAILED -> {
                    this.pendingResult = result
                    this.finish()
                    return
                }

                else -> {}
            }
            this.resultCallback?.accept(result) ?: return
        }
    }

    private var pageParams: PageParams? = null
    private var resultCallback: ItemConsumer<Tagged<LoadRequest>>? = null
    /**
     * Holds the closing result saved by handleLoadResult; onDestroy sends it in place of its
     * default FAILED result.
     */
    private var pendingResult: Tagged<LoadRequest>? = null
    /**
     * Set by the first onResume, so that any later resume can be told apart from the first one.
     */
    private var hasResumed = false

    /**
     * The fields are mutable because handleLoadResult sets dismissable after launch. A
     * backgroundColor of 0 leaves the window background unchanged.
     */
    data class PageParams(
        var url: String,
        var flagged: Boolean = true,
        var dismissable: Boolean = false,
        var title: String? = null,
        var fallbackUrl: String? = null,
        var backgroundColor: Int = 0
    ) : Serializable

    override fun initData(savedInstanceState: Bundle?) {
        pageParams = this.intent.getSerializableExtra(TextCipher.decode(byteArrayOf(), 76)) as? PageParams
        // Loading starts on the main scope after a one-second delay.
        this.lifecycleScope.launch {
            delay(1000)
            MainScope().launch {
                loadPage()
            }
        }
    }

    /**
     * Hides the system bars and both kinds of action bar. A non-zero backgroundColor replaces the
     * window background, and flagged == false hides the progress frame from the start.
     */
    override fun setupFullscreen() {
        SystemBarUtils.setImmersiveMode(this.window)
        this.actionBar?.hide()
        this.supportActionBar?.hide()
        pageParams?.let { params ->
            if (params.backgroundColor != 0) {
                ColorDrawable(params.backgroundColor).let { this.window?.setBackgroundDrawable(it) }
            }
        }
        if (pageParams?.flagged == false) {
            binding.contentFrame.visibility = View.GONE
        }
    }

    override fun createViewModel(): PageViewModel = ViewModelProvider(this).get(PageViewModel::class.java)
    override fun onReady() { }

    /**
     * If loadPage never claimed the callback, it is taken from pendingLoads directly, which also
     * clears that url's entry. Clearing resultCallback keeps it from being used again. The reason
     * text depends on whether content was shown, which handleLoadResult records in dismissable.
     */
    override fun onDestroy() {
        super.onDestroy()
        val result = resultCallback ?: pageParams?.let { pendingLoads.remove(it.url) }
        this.resultCallback = null
        val str = if (pageParams?.dismissable == true) TextCipher.decode(byteArrayOf(), 38) else StringDecoder.decode(byteArrayOf(), 104)
        val tagged = pendingResult
            ?: Tagged(
                LoadRequest(pageParams?.url ?: ""),
                PermissionResult.FAILED,
                str
            )
        result?.accept(tagged)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs initData again, which schedules another delayed loadPage.
        this.initData(savedInstanceState = null)
    }

    override fun onResume() {
        super.onResume()
        // Until content is shown, any resume after the first one finishes the activity, for
        // example when the user returns from another screen.
        if (pageParams?.dismissable != true && hasResumed) {
            finish()
        }
        hasResumed = true
    }

    override fun getLayoutId(): Int = R.layout.z36

    object Launcher {
        fun startActivity(context: Context, params: PageParams, callback: ItemConsumer<Tagged<LoadRequest>>?) {
            // A url that already has a non-null waiting callback is refused: the new callback gets
            // an immediate FAILED result and no activity starts. A null callback is stored as a
            // null entry, so it blocks no later launch, and loadPage will finish without loading.
            if (pendingLoads[params.url] != null) {
                callback.let { it?.accept(Tagged(LoadRequest(""), PermissionResult.FAILED, TextCipher.decode(byteArrayOf(), 140))) } ?: return
                return
            }
            pendingLoads[params.url] = callback
            val intent = Intent(context, PageActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 49), params)
                // A context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK
                // is needed to start an activity from it.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Finishes at once if the params or url are missing, or if no callback is waiting for this
     * url. Otherwise it moves the callback from pendingLoads into resultCallback, which frees the
     * url for a new launch. It then starts the load inside emptyFrame with this activity as the
     * host.
     */
    private fun loadPage() {
        val params = pageParams
        val url = params?.url
        if (params == null || url.isNullOrEmpty()) {
            StringStore.LOG_CHANNEL.debug(
                StringDecoder.decode(byteArrayOf(), 174),
                StringDecoder.decode(byteArrayOf(), 53) + params + TextCipher.decode(byteArrayOf(), 226) + url + StringDecoder.decode(byteArrayOf(), 97)
            )
            this.finish()
            return
        }
        resultCallback = pendingLoads[url]
        if (resultCallback == null) {
            StringStore.LOG_CHANNEL.debug(
                TextCipher.decode(byteArrayOf(), 106),
                StringDecoder.decode(byteArrayOf(), 92)
            )
            this.finish()
            return
        }
        pendingLoads.remove(url)
        AdLoader.shared.get().createAdWithListener(
            url,
            ViewGroupHost(binding.emptyFrame),
            this,
            { request ->
                configureRequest(params, request)
            },
            { result ->
                this.handleLoadResult(params, result)
            }
        )
    }
}
