/*
 * Singleton LogSink that puts a prefix before every tag and hands the call to an AndroidLogger,
 * which LazyValue.getOrCreate obtains on first use. setPrefix can add the current process suffix,
 * so logs from other processes of the app carry a different prefix. createHolder gives a
 * MessageLogger that carries the given tag.
 */
package app.log

import app.common.strings.StringDecoder
import app.common.util.ProcessUtils
import app.util.lazy.LazyValue
import com.common.strings.Decoder

class PrefixLogger : LazyValue<LogSink>(), LogSink {
    private var prefix: String = StringDecoder.decode(byteArrayOf(), 165)

    var enabled: Boolean = false

    private fun withPrefix(tag: String): String {
        // The final tag is the prefix, then a fixed separator, then the caller's tag.
        return prefix + Decoder.decode(byteArrayOf(), 177) + tag
    }

    fun createHolder(tag: String): MessageLogger {
        return object : MessageLogger() {
            override var tag: String = tag
        }
    }

    fun getPrefix(): String {
        return prefix
    }

    // Appends the current process suffix to the prefix when there is one.
    fun setPrefix(prefix: String) {
        val subname = ProcessUtils.extractProcessSuffix(ProcessUtils.getProcessName())
        // When the suffix is null or empty, the prefix is stored exactly as given.
        this.prefix = if (subname.isNullOrEmpty()) prefix else prefix + StringDecoder.decode(byteArrayOf(), 221) + subname
    }

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        // The call goes to the lazily obtained sink, never to this object's own log, so there is
        // no recursion.
        getOrCreate().log(priority, withPrefix(tag), message, throwable)
    }

    /**
     * Supplies the sink that getOrCreate hands back to log.
     */
    override fun create(): LogSink {
        return AndroidLogger()
    }

    companion object SingletonHolder {
        @JvmField
        val TAG: String = Decoder.decode(byteArrayOf(), 76)
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance share
         * one PrefixLogger.
         */
        private val instanceLazy = lazy(::PrefixLogger)
        @JvmStatic
        fun getInstance(): PrefixLogger {
            return instanceLazy.value
        }
    }
}
