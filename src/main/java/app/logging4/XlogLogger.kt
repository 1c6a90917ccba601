/*
 * LogSink that writes through Mars xlog. Constructing it loads two native libraries, and start
 * opens the appender and registers a foreground observer. The appender directory is under the
 * external cache, or the internal cache when that is missing, and the file name prefix comes from
 * PrefixLogger. Going to the background triggers a flush, and log appends any stack trace to the
 * message and maps Android priorities to the matching xlog calls.
 */
package app.logging4

import app.autosize.adapt.AppLifecycleTracker
import app.binding.callback.OneTimeObserver
import app.common.util.AppContextHolder
import app.databinding.LogBackend.LogHelper
import app.log.LogSink
import app.log.PrefixLogger
import app.strings.StringDecoder
import com.strings.codec.ByteStrings
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File

internal class XlogLogger() : LogSink {
    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 117)

        /**
         * Only a false foreground value flushes; becoming foreground does nothing.
         */
        private fun flushWhenBackground(foreground: Boolean) {
            if (!foreground) {
                Log.appenderFlushSync(false)
            }
        }
    }

    /**
     * Runs at construction, so both libraries are loaded before start calls into xlog.
     */
    init {
        System.loadLibrary(StringDecoder.decode(byteArrayOf(), 251))
        System.loadLibrary(StringDecoder.decode(byteArrayOf(), 193))
    }

    private fun initXlog() {
        // cfg only carries values into appenderOpen below, which takes level, mode, cachedir,
        // logdir, nameprefix and cachedays in that order.
        val cfg = Xlog.XLogConfig()
        val app = AppContextHolder.getContext()

        // getExternalCacheDir can return null when external storage is unavailable, so the
        // internal cache is the fallback parent.
        val directory =
            File(
                app.getExternalCacheDir() ?: app.getCacheDir(),
                ByteStrings.decode(byteArrayOf(), 44),
            )

        val prefix: String = PrefixLogger.getInstance().getPrefix()
        cfg.mode = 0
        cfg.logdir = directory.getAbsolutePath()
        cfg.nameprefix = prefix
        cfg.compressmode = 0
        cfg.compresslevel = 0
        cfg.cachedir = ""
        cfg.cachedays = 0
        cfg.level = 0

        val xlog = Xlog()
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, and dividing by 1,000 passes 604,800 seconds
        // to setMaxAliveTime.
        val oneWeekMilli = 7 * 24 * 60 * 60 * 1000L
        xlog.setMaxAliveTime(0, oneWeekMilli / 1_000)
        Log.setLogImp(xlog)

        // Console echo follows PrefixLogger's enabled flag as read at start time.
        Log.setConsoleLogOpen(PrefixLogger.getInstance().enabled)
        Log.appenderOpen(
            cfg.level,
            cfg.mode,
            cfg.cachedir,
            cfg.logdir,
            cfg.nameprefix,
            cfg.cachedays,
        )
    }

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        // With a throwable the result is the message, a separator and the stack trace string;
        // otherwise the message is unchanged.
        val fullMessage =
            if (throwable != null) {
                "$message${ByteStrings.decode(byteArrayOf(), 94)}${LogHelper.getStackTraceString(throwable)}"
            } else {
                message
            }
        // Any other priority, such as ASSERT, is written at info level.
        when (priority) {
            android.util.Log.VERBOSE -> Log.v(tag, fullMessage)
            android.util.Log.DEBUG -> Log.d(tag, fullMessage)
            android.util.Log.INFO -> Log.i(tag, fullMessage)
            android.util.Log.WARN -> Log.w(tag, fullMessage)
            android.util.Log.ERROR -> Log.e(tag, fullMessage)
            else -> Log.i(tag, fullMessage)
        }
    }

    fun start() {
        initXlog()
        // observeForever has no lifecycle owner, so the observer stays registered until it is
        // removed.
        AppLifecycleTracker.instance
            .foreground
            .observeForever(OneTimeObserver(::flushWhenBackground))
    }
}
