/*
 * Starts downloads through the Android DownloadManager and keeps each one's id in a cache entry
 * keyed by a hash of its URL. enqueueDownload reads that entry asynchronously. With no stored id,
 * it enqueues a request, stores the new id and shows a toast. With a positive id, it reads the
 * row's status through queryInfo and passes it to notifyIfCompleted. It then clears the entry and
 * starts over when that status is failed or 0. fetchStatus follows the same cache lookup to return
 * the status as a Single.
 */
package app.download.actions

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.widget.Toast

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.text.util.ByteStrings

import app.base.ui.AppContext
import app.cache.store.CacheManager
import app.databinding.LogBackend.LogHelper
import app.deeplink.AnalyticsFactory
import app.download.listener.DownloadProvider.StatusInfo as DownloadInfo

import core.system.services.SystemServices

import app.common.text.StringDecoder

object DownloadHelper {
    /**
     * Looks up one download row by id, and cursor.use closes the cursor on every path. A status of
     * 0 matches no DownloadManager STATUS_ constant. So DownloadInfo(0, "") stands for both a
     * missing row and a missing status column, and enqueueDownload treats it that way.
     */
    fun queryInfo(id: Long): DownloadInfo {
        val query: DownloadManager.Query =
            DownloadManager.Query().setFilterById(id)
        val cursor: Cursor = downloadManager.query(query)
        return cursor.use {
            if (cursor.moveToFirst()) {
                var code = 0
                val statusIdx =
                    cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 12))
                // getColumnIndex returns -1 for an absent column, and the guard then keeps the
                // defaults of 0 and an empty message.
                if (statusIdx != -1)
                    code = cursor.getInt(statusIdx)
                var message: String? = null
                val msgIdx =
                    cursor.getColumnIndex(ByteStrings.decode(byteArrayOf(), 138))
                if (msgIdx != -1)
                    message = cursor.getString(msgIdx)
                DownloadInfo(code, message ?: "")
            }
            else {
                DownloadInfo(0, "")
            }
        }
    }

    /**
     * Only a STATUS_SUCCESSFUL (8) status creates the analytics object, giving it the application
     * context and the row's message. Any other status does nothing.
     */
    fun notifyIfCompleted(
        idLong: Long,
        info: DownloadInfo
    ) {
        if (info.statusCode == DownloadManager.STATUS_SUCCESSFUL) {
            AnalyticsFactory.DEFAULT_FACTORY
                .create()
                .init(appContext, info.message)
        }
    }

    /**
     * Function reference to queryInfo, called by toInfoSingle.
     */
    private val queryInfoStatic: (Long) -> DownloadInfo = ::queryInfo

    /**
     * Resolved on every access rather than stored, so the object keeps no Context of its own.
     */
    private val appContext: Context
        get() = AppContext.getApplication()

    @JvmField
    val configKey: String =
        StringDecoder.decode(byteArrayOf(), 6)

    @JvmField
    val configValue: String =
        ByteStrings.decode(byteArrayOf(), 142)

    /**
     * The URL is hashed and joined to a fixed prefix. The result is the cache key under which the
     * download id is stored, not the saved file's name.
     */
    private fun buildFileName(
        key: String
    ): String = CacheManager.hashKey(key).let { hash ->
        CacheManager.buildKey(
            StringDecoder.decode(byteArrayOf(), 94),
            hash
        )
    }

    /**
     * Turns a cached id string into a deferred status lookup, where a non-numeric or empty string
     * becomes 0L. Single.fromCallable runs the query only when the returned Single is subscribed.
     */
    private val toInfoSingle: (String) -> SingleSource<DownloadInfo>
        get() = { rawId: String ->
            rawId.toLongOrNull().let { id ->
                Single.fromCallable {
                    queryInfoStatic(
                        id
                            ?: 0L
                    )
                }
            }
        }

    private val downloadManager: DownloadManager
        get() = SystemServices.downloadManagerOf(appContext)

    fun enqueueDownload(
        downloadUrl: String
    ) {
        val key = buildFileName(downloadUrl)
        CacheManager.rxCache.getStringAsync(key).subscribeBy(
            onSuccess = { cachedId ->
                // No download id stored for this URL yet: start a new download.
                if (cachedId.isEmpty()) {
                    // The file is saved in the public Downloads directory under the URL's last
                    // path segment, and the directory is created first if missing.
                    val fileName: String = downloadUrl.getFileNameFromUrl()
                    val directory =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    if (!directory.exists()) directory.mkdirs()
                    val uri = Uri.parse(downloadUrl)
                    // Both Wi-Fi and mobile networks are allowed, and the title ends with the
                    // cache key followed by ']'.
                    val request =
                        DownloadManager.Request(uri)
                            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                            .setTitle(
                                ByteStrings.decode(byteArrayOf(), 221) + key + "]"
                            )
                            .setDescription(StringDecoder.decode(byteArrayOf(), 34))
                            .setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS,
                                fileName
                            )
                    val id = downloadManager
                        .enqueue(request)
                    // The id is stored as a decimal string, the form the else branch parses back
                    // with toLongOrNull.
                    CacheManager.putEntry(key, id.toString())
                    logger.warnDefault(
                        StringDecoder.decode(byteArrayOf(), 232) + key + StringDecoder.decode(
                            byteArrayOf(),
                            119
                        ) + downloadUrl + ByteStrings.decode(
                            byteArrayOf(),
                            224
                        ) + id
                    )
                    // Toast needs a thread with a Looper, and the callback's thread is not fixed
                    // here, so the toast is posted to Dispatchers.Main.
                    @Suppress("DeferredResultUnused")
                    GlobalScope.launch(
                        Dispatchers.Main
                    ) {
                        Toast.makeText(
                            appContext,
                            StringDecoder.decode(
                                byteArrayOf(),
                                46
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // A stored id that parses to a positive Long is looked up. An unparseable,
                    // zero or negative value is only logged.
                    cachedId.toLongOrNull().let { id: Long? ->
                        if ((id ?: 0L) > 0L) {
                            val info: DownloadInfo = queryInfo(
                                id ?: 0L
                            )
                            logger.verboseDefault(
                                ByteStrings.decode(
                                    byteArrayOf(),
                                    172
                                ) + info + StringDecoder.decode(
                                    byteArrayOf(),
                                    45
                                ) + key + ByteStrings.decode(
                                    byteArrayOf(),
                                    117
                                ) + downloadUrl + StringDecoder.decode(
                                    byteArrayOf(),
                                    192
                                ) + cachedId
                            )
                            // This runs before the retry check, so a successful download is
                            // reported each time enqueueDownload is called for its URL.
                            notifyIfCompleted(id ?: 0L, info)
                            // The earlier download failed or is gone from the download manager (no row: 0): start anew.
                            if (info.statusCode == DownloadManager.STATUS_FAILED || info.statusCode == 0) {
                                // The entry is deleted before the recursive call reads the same
                                // key again. For example, a row reporting STATUS_FAILED (16), or
                                // no row at all, leads to a fresh enqueue.
                                CacheManager.delete(key)
                                enqueueDownload(downloadUrl)
                            }
                        }
                        else {
                            logger.info(
                                ByteStrings.decode(
                                    byteArrayOf(),
                                    48
                                ) + key + StringDecoder.decode(
                                    byteArrayOf(),
                                    149
                                ) + downloadUrl + StringDecoder.decode(
                                    byteArrayOf(),
                                    189
                                ) + cachedId
                            )
                        }
                    }
                }
            }
        )
    }

    // Last path segment of the URL, without the query string.
    fun String.getFileNameFromUrl(): String {
        if (isEmpty()) return ""
        var slashIdx = -1
        var queryIdx = -1
        for (idx in 0..<length) {
            val ch = this[idx]
            if (ch == '/') {
                slashIdx = idx
            } else if (ch == '?') {
                queryIdx = idx
                break
            }
        }
        return if (queryIdx == -1) substring(slashIdx.plus(1))
        else substring(slashIdx.plus(1), queryIdx)
    }

    /**
     * A tagged logger is fetched from LogHelper on every access.
     */
    val logger
        get() = LogHelper.getTagLogger(
            ByteStrings.decode(byteArrayOf(), 139)
        )

    /**
     * Derives the key as enqueueDownload does and hands the cached string to toInfoSingle, so the
     * DownloadManager query waits until subscription.
     */
    fun fetchStatus(url: String): Single<DownloadInfo> =
        buildFileName(url)
            .let { key ->
                CacheManager.rxCache.getStringAsync(key)
                    .flatMap(toInfoSingle)
            }
}
