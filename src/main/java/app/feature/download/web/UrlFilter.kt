package app.feature.download.web

import android.net.Uri
import android.webkit.URLUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * The web page's address filter: [openUri] reads an address and hands it to [consumer]
 * (0 when the address can't be read); [isHttpUri] tells http(s) addresses.
 */
class UrlFilter(private val consumer: Consumer<Uri>) {

    fun openUri(url: String): Int {
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            null
        }
        if (uri == null || uri.scheme.isNullOrEmpty()) return 0
        consumer.accept(uri)
        return 1
    }

    fun isHttpUri(uri: Uri): Boolean {
        val text = uri.toString()
        return URLUtil.isHttpUrl(text) || URLUtil.isHttpsUrl(text)
    }
}
