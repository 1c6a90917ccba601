/*
 * Forwards messages to LogHelper only while AppContext.isDebugEnabled is true; otherwise each call
 * returns without logging. The methods without a tag argument take their tag from StringDecoder or
 * StringCipher, and the tagged ones pass the caller's tag through.
 */
package app.fragment.support

import app.codec.text.strings.impl.StringDecoder
import app.databinding.LogBackend.LogHelper
import com.kit.text.StringCipher

object DebugGatedLog {
    init {
        // Decoded once when the class loads; the result is not kept.
        StringCipher.decode(byteArrayOf(), 115)
    }

    /**
     * Goes to LogHelper.logTrace, like logDebugWithTag.
     */
    fun logError(message: String) {
        if (AppContext.isDebugEnabled) {
            LogHelper.logTrace(StringDecoder.decode(byteArrayOf(), 85), message)
        }
    }

    /**
     * Goes to LogHelper.logWarning, like logVerbose.
     */
    fun logErrorWithTag(tag: String, message: String) {
        if (AppContext.isDebugEnabled) {
            LogHelper.logWarning(tag, message)
        }
    }

    /**
     * Goes to LogHelper.logTagged, like logInfoWithTag.
     */
    fun logInfo(message: String) {
        if (AppContext.isDebugEnabled) {
            LogHelper.logTagged(StringCipher.decode(byteArrayOf(), 42), message)
        }
    }

    fun logVerbose(message: String) {
        if (AppContext.isDebugEnabled) {
            LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 124), message)
        }
    }

    fun logDebugWithTag(tag: String, message: String) {
        if (AppContext.isDebugEnabled) {
            LogHelper.logTrace(tag, message)
        }
    }

    fun logInfoWithTag(tag: String, message: String) {
        if (AppContext.isDebugEnabled) {
            LogHelper.logTagged(tag, message)
        }
    }
}
