package app.webview.ad.bridge

import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.protect.runtime.StringCipher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.events.LoggingLoadCallback
import app.cache.loader.CacheManager
import app.webview.common.core.logging.log
import app.net.model.request.LoadRequest
import app.webview.common.log.LogChannel
import app.text.crypto.string.decode.StringDecoder

/**
 * JavaScript bridge to handle ad display logic.
 *
 * Reports the ad id back to the page:
 * 1. If the ad is cached:
 *    - Registers a listener with the cache manager
 *    - On onFinish() and onResume(), it loads a page script with the id
 *
 * 2. If the ad is not cached:
 *    - Registers a plain listener with the cache manager
 *    - Loads a page script with the id right away
 */
class AdBridge(
    private val lifecycleOwner: LifecycleOwner,
    private val webView: WebView
) {
    @JavascriptInterface
    fun onAdShow(adId: Int) {
        LogChannel.DEFAULT.log(
            StringCipher.decode(byteArrayOf(), 174),
            StringCipher.decode(byteArrayOf(), 149) + adId
        )
        val manager = CacheManager
        if (manager.instance.isCached(StringDecoder.decode(byteArrayOf(), 248))) {
            // ✅ If ad is cached, register a listener that reports the id to the page
            manager.instance.removeListener(lifecycleOwner, StringCipher.decode(byteArrayOf(), 171), object :
                LoggingLoadCallback() {
                override fun onFinish(request: LoadRequest) {
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        LogChannel.DEFAULT.log(
                            StringDecoder.decode(byteArrayOf(), 22),
                            StringDecoder.decode(byteArrayOf(), 91)
                        )
                        webView.loadUrl(
                            StringDecoder.decode(byteArrayOf(), 43) + adId
                                    + StringCipher.decode(byteArrayOf(), 90)
                        )
                    }
                }
                override fun onResume(request: LoadRequest) {
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        LogChannel.DEFAULT.log(
                            StringDecoder.decode(byteArrayOf(), 46),
                            StringDecoder.decode(byteArrayOf(), 14)
                        )
                        webView.loadUrl(
                            StringCipher.decode(byteArrayOf(), 181) + adId
                                    + StringDecoder.decode(byteArrayOf(), 51)
                        )
                    }
                }
            })
        } else {
            // ✅ If ad is not cached, register a plain listener
            manager.instance.registerListener(
                lifecycleOwner,
                StringDecoder.decode(byteArrayOf(), 135),
                LoggingLoadCallback()
            )
            // ✅ Report the id to the page right away
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                LogChannel.DEFAULT.log(
                    StringCipher.decode(byteArrayOf(), 159),
                    StringDecoder.decode(byteArrayOf(), 232)
                )
                webView.loadUrl(
                    StringCipher.decode(byteArrayOf(), 34) + adId
                            + StringDecoder.decode(byteArrayOf(), 41)
                )
            }
        }
    }
}
