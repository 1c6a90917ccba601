/*
 * Shows one web page inside a fragment. On activity creation it copies cached route parameters
 * into its own fields, looks up a handler provider, configures the WebView through the
 * activity-scoped WebViewModel and loads url. Back presses step back through the WebView history
 * via the view model. Once no history is left, the callback disables itself and exits the host
 * activity. A one-shot scroll listener reports url to a routed callback, and the WebView is
 * stopped and destroyed along with the view.
 */
package app.download.router

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.base.ui.core.host.tasks.SharedDataStore
import app.base.ui.BaseBindingFragment
import app.base.ui.BaseViewModelActivity
import app.base.ui.params.resolveCached
import app.databinding.LogBackend
import app.deeplink.AppRouter
import app.module.common.provider.action.ObjectCallbackProvider
import app.download.databinding.FragmentWebBinding
import app.routing.registry.FragmentRouter as RouterRegistry
import app.util.codec.StringDecoder
import com.text.codec.StringCipher
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Hosts a single [WebView], wiring it to [WebViewModel] and an optional [WebHandlerProvider].
 */
class WebPageFragment:BaseBindingFragment<FragmentWebBinding>() {
    var navigator: WebHandlerProvider? = null
    @JvmField
    var clearHistory: Boolean = false
    @JvmField
    var url: String = ""
    @JvmField
    var title: String = ""
    @JvmField
    var pagePath: String = StringDecoder.decode(byteArrayOf(), 1)
    /**
     * Set after the first report, so handleScroll notifies the router only once per fragment
     * instance.
     */
    private var scrollTriggered = AtomicBoolean(false)
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!viewModel.goBackIfPossible(binding.webView)) {
                // Disabling the callback lets later back presses go to other dispatchers instead
                // of returning here.
                isEnabled = false
                LogBackend.v(StringCipher.decode(byteArrayOf(), 38))
                val activityHost = activity as? BaseViewModelActivity
                if (activityHost != null) {
                    activityHost.pageScope().launch {
                        activityHost.exitActivity()
                    }
                }
            }
        }
    }



    /**
     * The view model is scoped to the activity, so any other fragment of that activity asking for
     * WebViewModel gets the same instance. It also outlives this fragment's view.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }

    private val viewModel: WebViewModel get() = viewModelLazy.value
    private fun handleScroll(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The threshold is two thirds of the screen height in pixels, using integer division. On a
        // screen 2400 pixels tall, scrollY must reach 2*2400/3 = 1600.
        if (!scrollTriggered.get() && scrollY >= 2*ScreenUtils.getScreenSize(activity)[1]/3) {
            val callback=AppRouter.navigate<Any?>(StringCipher.decode(byteArrayOf(), 245))as? ObjectCallbackProvider
            callback?.onObject(url)
            scrollTriggered.set(true)
        }
    }

    /**
     * Notifies the router once, after the page is scrolled past two thirds of the screen height.
     */
    private fun setupScrollListener() {
        // View.setOnScrollChangeListener needs API 23, so devices below that never send the scroll
        // report.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.webView.setOnScrollChangeListener() { view, scrollX, scrollY, oldScrollX, oldScrollY->
                handleScroll(
                    view,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.loadCurrentUrl(binding.webView)
    }

    override fun onRestoreViewState(savedInstanceState: Bundle?) {
        super.onRestoreViewState(savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner, so the dispatcher
        // drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without cached parameters the method returns before any WebView setup, so nothing is
        // loaded.
        val params = resolveCached<RouteLauncher.RouteParams>(SharedDataStore.getInstance(), StringCipher.decode(byteArrayOf(), 110))?: return
        params.copyTo(this)
        val provider = RouterRegistry.getInstance().build(StringCipher.decode(byteArrayOf(), 234)).navigation() as? WebHandlerProvider
        if (provider != null) {
            navigator = provider
        }
        binding.setViewModel(viewModel)
        // Falls back to a default path when copyTo left pagePath null or empty.
        if (pagePath.isNullOrEmpty()) {
            pagePath = StringCipher.decode(byteArrayOf(), 174)
        }
        val webHandler = navigator?.getWebHandler(pagePath)
        val webView = binding.webView
        // Configuration runs before postUrl and loadUrl, so the client and handler are in place
        // when the first page starts loading.
        viewModel.configureWebView(webView, title, webHandler, clearHistory)
        webHandler?.attach(requireActivity(), requireActivity(), binding.webView)
        viewModel.postUrl (url)
        binding.retryButton.setOnClickListener { onRetryClick(it) }
        binding.webView.loadUrl(url)
        setupScrollListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping before destroy halts any load still in progress. Exceptions here are caught so
        // the rest of teardown continues.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        }catch (e:Exception){

        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWebBinding {
        return FragmentWebBinding.inflate(inflater, container, false)
    }
}
