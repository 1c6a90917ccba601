/*
 * Immutable request settings with a default for every field, changed through copy. Among the flags
 * only isSecure defaults to true, and kind starts at UiState.Idle. The defaults of verb, url and
 * body come from util.decode, which runs again for each instance built without them.
 */
package app.request.options

import com.k.y.util

data class RequestOptions(
    val kind: UiState = UiState.Idle,
    val tag:  String? = null,
    val isSecure: Boolean = true,
    val isCompressed: Boolean = false,
    val isRetryable: Boolean = false,
    val isFollowRedirects: Boolean = false,
    val isStrict: Boolean = false,
    val isKeepAlive: Boolean = false,
    val userAgent: String? = null,
    val domain: String? = null,
    val path:   String? = null,
    val verb: String = util.decode(byteArrayOf(), 136),
    val url:  String = util.decode(byteArrayOf(), 13),
    val body: String = util.decode(byteArrayOf(), 145),
    val timeoutMillis: Int = 0,
    val retryCount: Int? = null,
    val contentType: String? = null
)
