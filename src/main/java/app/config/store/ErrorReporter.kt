/*
 * Turns failures and raw codes or messages into small string maps. toErrorMap picks one entry by
 * the throwable's type, while codeToMap and messageToMap wrap a single value; each call returns a
 * new single-entry map. The key strings are decoded once, when the object is first used.
 */
package app.config.store

import android.net.ParseException
import androidx.collection.arrayMapOf
import app.common.text.StringDecoder
import app.config.store.ApiErrors.ApiCodeException
import com.google.gson.JsonParseException
import com.k.y.util
import kotlin.jvm.JvmStatic
import org.json.JSONException
import java.net.ConnectException
import java.net.UnknownHostException

object ErrorReporter {

    @JvmField
    val CODE_KEY: String = util.decode(byteArrayOf(), 121)

    @JvmField
    val MESSAGE_KEY: String = StringDecoder.decode(byteArrayOf(), 120)

    @JvmField
    val DETAIL_KEY: String = util.decode(byteArrayOf(), 243)

    @JvmField
    val TYPE_KEY: String = StringDecoder.decode(byteArrayOf(), 66)

    private val SOURCE_KEY: String = StringDecoder.decode(byteArrayOf(), 121)
    private val REASON_KEY: String = util.decode(byteArrayOf(), 145)
    private val VALUE_KEY: String = util.decode(byteArrayOf(), 16)

    /**
     * Branches are tested top to bottom, so a throwable matching more than one type gets the first
     * match's entry, and anything unmatched falls to the else entry. Only the ApiCodeException and
     * ApiException entries carry the exception's code; the ApiException one appends it to a fixed
     * prefix.
     */
    @JvmStatic
    fun toErrorMap(th: Throwable): Map<String, String> = when (th) {
        is ApiCodeException -> arrayMapOf(util.decode(byteArrayOf(), 139) to th.code.toString())
        is JsonParseException -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 226) to StringDecoder.decode(byteArrayOf(), 109))
        is JSONException -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 83) to util.decode(byteArrayOf(), 48))
        is ParseException -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 179) to util.decode(byteArrayOf(), 53))
        is ConnectException -> arrayMapOf(util.decode(byteArrayOf(), 179) to StringDecoder.decode(byteArrayOf(), 141))
        is UnknownHostException -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 182) to util.decode(byteArrayOf(), 15))
        is ApiException -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 231) to util.decode(byteArrayOf(), 54) + th.code)
        else -> arrayMapOf(util.decode(byteArrayOf(), 35) to util.decode(byteArrayOf(), 18))
    }

    @JvmStatic
    fun codeToMap(code: Int): Map<String, String> = arrayMapOf(util.decode(byteArrayOf(), 87) to code.toString())

    @JvmStatic
    fun messageToMap(message: String): Map<String, String> = arrayMapOf(util.decode(byteArrayOf(), 6) to message)
}
