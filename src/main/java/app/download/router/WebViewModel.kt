/*
 * Hosts a WebView's setup and exposes its page state, load progress and URL to observers as
 * LiveData of NamedValue, and routes the WebView's file requests through an Activity result.
 * configureWebView applies the settings, installs one of two page clients, a download listener and
 * a chrome client; that chrome client posts progress, runs a script built from startUrl once
 * progress reaches 100, and on a file request stores the WebView's callback and opens a chooser.
 * The host Activity must forward its results to handleActivityResult, which hands the picked Uri
 * or null to the stored callback.
 */
package app.download.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sdk.core.common.base.logbackend.LogHelper
import app.lifecycle.bind.NamedValue
import app.lifecycle.bind.NamedValue.Error
import app.lifecycle.bind.NamedValue.Progress
import app.lifecycle.bind.NamedValue.Success
import app.base.ui.AppContext
import app.download.listener.DownloadStarter
import app.lifecycle.activity.ActivityResolver
import app.feature.download.web.UrlFilter
import app.text.codec.runtime.core.impl.StringDecoder
import com.strings.util.StringUtil
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

class WebViewModel : ViewModel() {

    val loadingLiveData = MutableLiveData<NamedValue<Boolean>>(Success(true))
    /**
     * Starts as Error, then carries Progress for values below 100 and Success(100) when a page
     * finishes.
     */
    val progressLiveData = MutableLiveData<NamedValue<Int>>(Error(StringUtil.decode(byteArrayOf(), 231)))
    val urlLiveData = MutableLiveData<NamedValue<String?>>(Error(StringDecoder.decode(byteArrayOf(), 196)))
    /**
     * Lowercase schemes LoadStateClient lets the WebView load itself; while empty, every URL that
     * has a scheme is intercepted.
     */
    val allowedSchemes: MutableList<String> = mutableListOf()

    /**
     * Shared by launchFileChooser and handleActivityResult so only results from this chooser reach
     * fileCallback.
     */
    private val requestCode = 0x9001   // 36865
    /**
     * Set in onShowFileChooser and cleared once a matching result or a cancel is handled.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Only RESULT_OK and RESULT_CANCELED are handled; any other result code, or RESULT_OK with
     * another request code, leaves fileCallback pending.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode != this.requestCode) return
                val callback = fileCallback
                if (callback != null) {
                    val uri = if (resultCode == Activity.RESULT_OK) data?.data else null
                    callback.onReceiveValue(arrayOf(uri!!))
                }
                fileCallback = null
            }
            Activity.RESULT_CANCELED -> {
                // A null value tells the WebView that no file was picked.
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }
        }
    }

    /**
     * postValue allows calls from any thread, but the new value is applied later on the main
     * thread, so loadCurrentUrl called right after may still read the old URL.
     */
    fun postUrl(url: String) {
        urlLiveData.postValue(Success(url))
    }

    /**
     * The return tells the caller whether the back step was used by the WebView's history.
     */
    fun goBackIfPossible(webView: WebView?): Boolean {
        if (webView?.canGoBack() == true) {
            webView.goBack()
            return true
        }
        return false
    }

    fun configureWebView(
        view: WebView,
        startUrl: String,
        navigator: WebHandler?,
        enforceSchemes: Boolean
    ) {
        val settings = view.settings
        view.settings.blockNetworkImage = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Pages are always fetched from the network rather than the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // enforceSchemes picks URL checking through UrlFilter; otherwise allowedSchemes decides.
        view.webViewClient = if (enforceSchemes) {
            ScriptFilterClient(navigator)
        } else {
            LoadStateClient(navigator)
        }

        view.setDownloadListener(DownloadStarter())
        view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(wv: WebView, newProgress: Int) {
                when {
                    newProgress == 100 -> {
                        progressLiveData.postValue(Success(100))
                        evaluateScript(startUrl, view)
                    }
                    else -> progressLiveData.postValue(Progress(newProgress))
                }
                super.onProgressChanged(wv, newProgress)
            }

            override fun onShowFileChooser(
                wv: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Stored before launching so handleActivityResult can deliver to it; returning
                // true tells the WebView the app will answer the callback.
                fileCallback = filePathCallback
                launchFileChooser(ActivityResolver.findActivity(wv!!.context!!)!!)
                return true
            }
        }
    }

    /** Resets the client's failure flag (API 26+) and reloads the last posted URL. */
    fun loadCurrentUrl(view: WebView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (view.webViewClient as? PageWebViewClient)?.errorFlag = false
        }
        // Nothing is loaded when the LiveData or its NamedValue holds no URL.
        urlLiveData.value?.value?.let { view.loadUrl(it) }
    }

    /**
     * Does nothing for null or empty input; input that already starts with the decoded prefix runs
     * as is, any other gets a decoded prefix prepended, and the result is only logged.
     */
    private fun evaluateScript(scriptSource: String?, webView: WebView) {
        val script = when {
            scriptSource.isNullOrEmpty() -> return
            scriptSource.startsWith(StringDecoder.decode(byteArrayOf(), 250)) -> scriptSource
            else -> StringUtil.decode(byteArrayOf(), 14) + scriptSource
        }
        webView.evaluateJavascript(script) { _ ->
            LogHelper.logVerboseMessage(StringDecoder.decode(byteArrayOf(), 235) + urlLiveData)
        }
    }

    /**
     * Wraps an intent with a decoded action, category and MIME type in a chooser; if starting it
     * throws, shows a toast and returns false instead of propagating.
     */
    fun launchFileChooser(hostActivity: Activity): Boolean {
        val baseIntent = Intent(StringUtil.decode(byteArrayOf(), 17)).apply {
            addCategory(StringUtil.decode(byteArrayOf(), 50))
            type = StringUtil.decode(byteArrayOf(), 156)
        }

        return try {
            val chooserIntent = Intent.createChooser(
                baseIntent,
                StringUtil.decode(byteArrayOf(), 235)
            )
            hostActivity.startActivityForResult(chooserIntent, requestCode)
            true
        } catch (e: Exception) {
            Toast.makeText(AppContext.application, StringDecoder.decode(byteArrayOf(), 221), Toast.LENGTH_SHORT).show()
            false
        }
    }

    inner class LoadStateClient(loader: WebHandler?) : PageWebViewClient(loader) {
        override fun onPageLoaded(view: WebView, url: String, isError: Boolean) {
            super.onPageLoaded(view, url, isError)
            if (!isError) {
                loadingLiveData.postValue(Success(true))
            } else {
                loadingLiveData.postValue(Error(StringUtil.decode(byteArrayOf(), 255), true))
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            val target: Uri = Uri.parse(url)
            // Lowercased with the default locale, so entries in allowedSchemes only match if
            // written in lowercase.
            val scheme = target.scheme?.lowercase(Locale.getDefault())
            if (scheme != null) {
                return scheme !in allowedSchemes
            }
            return false
        }
    }

    inner class ScriptFilterClient(navigator: WebHandler?) : PageWebViewClient(navigator) {

        private val acceptor = UriAcceptor()
        private val urlFilter = UrlFilter(acceptor)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            // Cleared first so an acceptance recorded for an earlier URL can't let this one
            // through.
            acceptor.reset()
            val mode = urlFilter.openUri(url)
            // Blocked when openUri returns 0 or the acceptor did not record acceptance; otherwise
            // the parent client decides.
            if (mode == 0 || !acceptor.accepted) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * The consumer given to UrlFilter; on each Uri it receives, it records whether
         * urlFilter.isHttpUri accepts that Uri.
         */
        inner class UriAcceptor : Consumer<Uri> {
            /**
             * Whether the last URI passed to [accept] was accepted by the filter.
             */
            var accepted: Boolean = false

            fun reset() {
                accepted = false
            }

            override fun accept(uri: Uri) {
                accepted = urlFilter.isHttpUri(uri)
            }
        }
    }
}
