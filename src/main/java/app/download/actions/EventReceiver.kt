/*
 * Registers this receiver on the application context for two actions built by the codec calls,
 * then branches on each incoming intent's action. One branch only logs a positive download id at
 * verbose level. Another logs a positive id at warn level and passes it, together with
 * DownloadHelper.queryInfo's result for that id, to DownloadHelper.notifyIfCompleted. A third
 * action is matched and ignored. The registered flag pairs register with unregister, so each
 * context call happens at most once per cycle.
 */
package app.download.actions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.kit.text.StringCodec

import java.util.concurrent.atomic.AtomicBoolean

import app.sdk.core.common.base.logbackend.LogHelper

import app.support.text.codec.impl.StringDecoder

/**
 * 事件接收器 - 处理注册的广播事件
 */
class EventReceiver(context: Context) : BroadcastReceiver() {

    /**
     * Both registerReceiver and unregisterReceiver go through this same context, which
     * unregistering requires.
     */
    private val appContext = context.applicationContext
    /**
     * compareAndSet on this flag makes repeated or concurrent register calls register only once.
     */
    private val registered = AtomicBoolean(false)

    /**
     * As a getter, this fetches the tag logger anew on every log call.
     */
    val logger: LogHelper.TagLogger
        get() = LogHelper.getTagLogger(
            StringDecoder.decode(
                byteArrayOf(),
                93
            )
        )

    /**
     * 注册接收器
     */
    fun register() {
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(StringDecoder.decode(byteArrayOf(), 235))
                addAction(StringCodec.decode(byteArrayOf(), 103))
            }
            appContext.registerReceiver(this, filter)
        }
    }

    /**
     * 注销接收器
     */
    fun unregister() {
        // Skips unregisterReceiver when not registered, which would otherwise throw.
        if (registered.compareAndSet(true, false)) {
            appContext.unregisterReceiver(this)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent ends handling with nothing logged.
        context ?: return
        val receivedIntent = intent ?: return

        when (receivedIntent.action) {
            StringDecoder.decode(byteArrayOf(), 19) -> {
                val downloadId = receivedIntent.getLongExtra(
                    StringCodec.decode(byteArrayOf(), 138),
                    -1L
                )
                // The extra defaults to -1, so a missing id, or an id of zero or less, is ignored.
                if (downloadId > 0L) {
                    logger.verboseDefault(
                        StringCodec.decode(byteArrayOf(), 29) + downloadId
                    )
                }
            }

            StringCodec.decode(byteArrayOf(), 77) -> {
                val downloadId = receivedIntent.getLongExtra(
                    StringDecoder.decode(byteArrayOf(), 143),
                    -1L
                )
                if (downloadId > 0L) {
                    logger.warnDefault(
                        StringCodec.decode(byteArrayOf(), 255) + downloadId
                    )
                    // Runs only after the warn log, using info queried now for this id.
                    DownloadHelper.notifyIfCompleted(
                        downloadId,
                        DownloadHelper.queryInfo(downloadId)
                    )
                }
            }

            StringDecoder.decode(byteArrayOf(), 203) -> {
                // 该事件无需处理
            }
        }
    }
}
