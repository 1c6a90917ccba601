/*
 * Receives WebView download callbacks, rejects empty URLs or non-positive lengths, and passes
 * valid URLs to a router-resolved DownloadProvider, logging each outcome.
 */
package app.download.listener

import android.webkit.DownloadListener
import app.common.util.text.codec.StringDecoder
import app.base.lib.android.util.log.Logger
import app.routing.api.core.launcher.Router
import com.security.strings.StringCipher

/**
 * Forwards WebView download URLs to the [DownloadProvider] service.
 */
class DownloadStarter : DownloadListener {

    /** Lazy-resolves the [DownloadProvider] service once accessed. */
    private val serviceLazy = lazy {
        val router = Router.getInstance()
        val service = router.build(StringCipher.decode(byteArrayOf(), 111)).navigation()
        // Resolved once on first access; a result that is not a DownloadProvider is cached as null
        // and never looked up again.
        if (service is DownloadProvider) service else null
    }
    private val provider: DownloadProvider?
        get() = serviceLazy.value

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            Logger.error(StringDecoder.decode(byteArrayOf(), 225))
            return
        }
        // Downloads without a positive size never reach the provider.
        if (contentLength <= 0) {
            Logger.error(StringDecoder.decode(byteArrayOf(), 94))
            return
        }
        // The first download triggers the lazy route lookup here.
        if (provider != null) {
            // The URL is logged before forwarding, so it appears even if the provider call throws.
            Logger.info(StringDecoder.decode(byteArrayOf(), 110) + url + "]")
            provider?.onDownloadUrl(url)
        } else {
            Logger.error(StringDecoder.decode(byteArrayOf(), 122))
        }
    }
}
