/*
 * Wraps a response body so that reads go through a ProgressSource, while length and type come
 * straight from the wrapped body. The source is built on the first source() call, buffered and
 * cached, so later callers get the same stream.
 */
package app.download.listener

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.Source
import okio.buffer

/**
 * 携带进度监听功能的ResponseBody
 *
 * 数据源被读取时自动触发进度回调，通过 [DownloadListener2] 分发
 */
@Suppress("InvalidPackageDeclaration")
class ProgressResponseBody(
    internal val delegate: ResponseBody,
    internal val listener: DownloadListener2,
) : ResponseBody() {

    private var cachedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun source(): BufferedSource {
        var cached = cachedSource
        if (cached == null) {
            // request(Long.MAX_VALUE) pulls the whole body into the buffer at once, so progress
            // callbacks fire during the first source() call, not as the caller consumes bytes.
            cached = wrapSource(delegate.source()).buffer().also { it.request(Long.MAX_VALUE) }
            cachedSource = cached
        }
        return cached
    }

    private fun wrapSource(source: Source): Source {
        return ProgressSource(source, this)
    }
}
