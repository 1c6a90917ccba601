/*
 * Shows a full-screen ad page through AdLoader and reports how it went to a callback supplied by
 * whoever launched it. startActivity parks the callback in a process-wide map keyed by pageKey and
 * starts the activity with the ReaderParams as an extra. initData reads the params back, and
 * loadPage takes the callback out of the map before asking AdLoader to render into adContainer.
 * Listener events go straight to the callback, except ERROR and CLOSED, which are saved in result
 * and sent from onDestroy as the final event.
 */
package com.payment.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import java.io.Serializable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import app.ads.loader.AdLoader
import app.ui.host3.ViewGroupHost
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import app.log.MessageLogger
import app.ui.binding.layout.BaseBinding as LayoutBinding
import app.binding.callback.ItemConsumer
import app.core.sdk.ui.PageViewModel
import app.ui.base.BaseBindingActivity
import app.common.util.StringStore
import app.common.util.SystemBarUtils
import com.dkj.wfmrmfl.R
import com.k.y.lerq
import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO

class ReaderActivity : BaseBindingActivity<LayoutBinding, PageViewModel>() {

    /**
     * Filled from the intent by initData; the ad listener flips fullscreen to true once the ad is
     * shown.
     */
    private var params: ReaderParams? = null
    /**
     * The caller's consumer taken out of pendingCallbacks; onDestroy nulls it, so it is called at
     * most once from there.
     */
    private var callback: ItemConsumer<Tagged<LoadRequest>>? = null
    /**
     * Stays false until the first onResume ends, so only later resumes can close the screen.
     */
    private var hasResumed = false
    /**
     * ERROR or CLOSED event kept for onDestroy; while null, onDestroy builds its own ERROR
     * instead.
     */
    private var result: Tagged<LoadRequest>? = null

    companion object Launcher {
        private val TAG = lerq.oOOOoOOO(byteArrayOf(), 10)

        @JvmField
        val EXTRA_KEY: String = oOOOoOOO.oOOOoOOO(byteArrayOf(), 17)

        // Callbacks of started screens, keyed by page key until the screen picks them up
        private var pendingCallbacks: HashMap<String, ItemConsumer<Tagged<LoadRequest>>?> = hashMapOf()

        fun startActivity(
            context: Context,
            params: ReaderParams,
            callback: ItemConsumer<Tagged<LoadRequest>>?
        ) {
            // A launch for a pageKey whose callback is still waiting is refused with an immediate
            // ERROR to the new callback, and the waiting one is left alone. A null callback is
            // stored as null, so it blocks nothing.
            if (pendingCallbacks[params.pageKey] != null) {
                callback?.accept(
                    Tagged(
                        LoadRequest(""),
                        PermissionResult.ERROR,
                        lerq.oOOOoOOO(byteArrayOf(), 201)
                    )
                )
                return
            }

            // Later launches with this key are refused until loadPage removes this entry.
            pendingCallbacks[params.pageKey] = callback
            val intent = Intent(context, ReaderActivity::class.java).apply {
                putExtra(lerq.oOOOoOOO(byteArrayOf(), 167), params)
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun setupFullscreen() {
        SystemBarUtils.setImmersiveMode(window)
        actionBar?.hide()
        supportActionBar?.hide()
        // A backgroundColor of 0 keeps the theme's window background.
        params?.apply {
            if (backgroundColor != 0) {
                window?.setBackgroundDrawable(ColorDrawable(backgroundColor))
            }
        }
        if (params?.enabled == false) binding.progressBar.visibility = View.GONE
    }

    override fun createViewModel(): PageViewModel =
        ViewModelProvider(this)[PageViewModel::class.java]

    override fun onReady() {}

    override fun getLayoutId(): Int = R.layout.t9m

    override fun initData(savedInstanceState: Bundle?) {
        params =
            intent.getSerializableExtra(lerq.oOOOoOOO(byteArrayOf(), 179)) as? ReaderParams
        loadPage()
    }

    private fun loadPage() {
        val readerParams = params
        val key = readerParams?.pageKey

        // With no params or an empty pageKey the screen closes, and callback is still null, so
        // onDestroy reports nothing.
        if (readerParams == null || key.isNullOrEmpty()) {
            MessageLogger.debug(
                StringStore.TAG,
                oOOOoOOO.oOOOoOOO(byteArrayOf(), 64),
                oOOOoOOO.oOOOoOOO(byteArrayOf(), 11) + readerParams + oOOOoOOO.oOOOoOOO(byteArrayOf(), 202) + key + lerq.oOOOoOOO(byteArrayOf(), 140)
            )
            finish()
            return
        }

        // A missing entry, including one stored as null, closes the screen with nothing reported.
        callback = pendingCallbacks[readerParams.pageKey]
        if (callback == null) {
            MessageLogger.debug(
                StringStore.TAG,
                lerq.oOOOoOOO(byteArrayOf(), 84),
                oOOOoOOO.oOOOoOOO(byteArrayOf(), 176)
            )
            finish()
            return
        }

        // Once the entry is removed, startActivity accepts a new launch for the same key even
        // while this screen is open.
        pendingCallbacks.remove(readerParams.pageKey)
        AdLoader.shared.get().createAdWithListener(
            key,
            ViewGroupHost(binding.adContainer),
            this,
            ParamsLoader(readerParams),
            ItemConsumer {
                MessageLogger.debug(
                    StringStore.TAG,
                    lerq.oOOOoOOO(byteArrayOf(), 188),
                    lerq.oOOOoOOO(byteArrayOf(), 232) + it
                )

                // After finish() has been called, further events are dropped, so nothing follows
                // the terminal event sent by onDestroy.
                if (isFinishing || isDestroyed) return@ItemConsumer
                when (it.permission) {
                    PermissionResult.SHOWN -> {
                        binding.progressBar.visibility = View.GONE
                        // Marks the ad as shown, so returning to the screen no longer closes it
                        // and onDestroy's fallback uses the other message.
                        readerParams.fullscreen = true
                    }

                    PermissionResult.ERROR, PermissionResult.CLOSED -> {
                        // The result is delivered from onDestroy
                        result = it
                        finish()
                        return@ItemConsumer
                    }
                    else -> {}
                }

                // Reached for SHOWN and every other non-terminal state, which are forwarded at
                // once.
                callback?.accept(it)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Copying and clearing before accept means a second onDestroy, or a call back into this
        // code, cannot deliver twice.
        val copy = callback
        callback = null
        copy?.accept(
            result ?: Tagged(
                LoadRequest(params?.pageKey ?: ""),
                PermissionResult.ERROR,
                if (params?.fullscreen == true) oOOOoOOO.oOOOoOOO(byteArrayOf(), 208)
                else oOOOoOOO.oOOOoOOO(byteArrayOf(), 109)
            )
        )
    }

    /**
     * Reruns initData with the new intent, replacing params and callback and loading again for the
     * new pageKey.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initData(null)
    }

    override fun onResume() {
        super.onResume()
        // Coming back here without the fullscreen flag set closes the screen
        if ((params == null || !params!!.fullscreen) && hasResumed) finish()
        hasResumed = true
    }

    /**
     * Prepares each LoadRequest AdLoader passes in: it always sets FullNativeRender, and adds
     * title as the extra's key with source as its value only when both are non-empty. For example,
     * title "a" with a null source adds nothing.
     */
    class ParamsLoader(val params: ReaderParams) : ItemConsumer<LoadRequest> {
        override fun accept(request: LoadRequest) {
            request.config = FullNativeRender()
            val extras = params.title
            val extra = params.source

            MessageLogger.debug(
                StringStore.TAG,
                lerq.oOOOoOOO(byteArrayOf(), 202),
                oOOOoOOO.oOOOoOOO(byteArrayOf(), 18) + extras + oOOOoOOO.oOOOoOOO(byteArrayOf(), 24) + extra
            )

            if (!extras.isNullOrEmpty() && !extra.isNullOrEmpty())
                request.putExtra(extras, extra)
        }
    }

    /**
     * Serializable so it can travel as an intent extra; pageKey is also the key into
     * pendingCallbacks.
     */
    data class ReaderParams(
        var pageKey: String,
        var enabled: Boolean = true,
        var fullscreen: Boolean = false,
        var title: String? = null,
        var source: String? = null,
        var backgroundColor: Int = 0
    ) : Serializable
}
