/*
 * Forwards reads to the wrapped source and, after each read, passes the chunk size, running total
 * and expected length to the body's listener.
 */
package app.download.listener

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * 转发读取的数据源，累计已读字节数并把进度交给 [ProgressResponseBody] 的监听器
 */
@Suppress("InvalidPackageDeclaration")
class ProgressSource(source: Source, private val responseBody: ProgressResponseBody) : ForwardingSource(source) {

    var bytesRead: Long = 0
    var totalBytes: Long = 0

    override fun read(sink: Buffer, byteCount: Long): Long {
        val result = super.read(sink, byteCount)
        // 读到末尾（-1）时按 0 字节计入进度
        val bytesReadThisTime = if (result == -1L) 0L else result

        // Re-read from the delegate on every call, so it is -1 whenever the length is unknown.
        totalBytes = responseBody.delegate.contentLength()
        bytesRead += bytesReadThisTime

        responseBody.listener.update(bytesReadThisTime, bytesRead, totalBytes)

        return result
    }
}
