/*
 * Turns exceptions, error codes and message strings into one-entry maps for reporting. The keys
 * and fixed values are decoded from byte arrays by two decoders. The extension functions decode
 * their strings on every call. The public and private key fields are decoded once, when the object
 * initializes.
 */
package network.errors

import android.net.ParseException
import androidx.collection.arrayMapOf
import app.config.store.ApiException
import app.common.text.codec.strings.StringDecoder
import com.google.gson.JsonParseException
import com.s.g.TextDecoder
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.jvm.JvmStatic
import org.json.JSONException

object ErrorMessages {
    /**
     * 将异常转换为Map格式
     */
    @JvmStatic
    fun Throwable.toMap(): Map<String, String> {
        // The first matching branch wins. Only the ApiException branch carries the exception's own
        // code, and only the ServerException branch appends message() to a decoded prefix. Every
        // other throwable, including unlisted subclasses, gets the fixed entry from the else
        // branch.
        return when (this) {
            is ApiException -> arrayMapOf(TextDecoder.decode(byteArrayOf(), 43) to code.toString())
            is JsonParseException -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 77) to StringDecoder.decode(byteArrayOf(), 68))
            is JSONException -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 121) to StringDecoder.decode(byteArrayOf(), 4))
            is ParseException -> arrayMapOf(TextDecoder.decode(byteArrayOf(), 79) to StringDecoder.decode(byteArrayOf(), 202))
            is ConnectException -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 251) to StringDecoder.decode(byteArrayOf(), 42))
            is UnknownHostException -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 231) to TextDecoder.decode(byteArrayOf(), 179))
            is ServerException -> arrayMapOf(TextDecoder.decode(byteArrayOf(), 52) to TextDecoder.decode(byteArrayOf(), 125) + message())
            else -> arrayMapOf(TextDecoder.decode(byteArrayOf(), 155) to StringDecoder.decode(byteArrayOf(), 216))
        }
    }

    @JvmStatic
    fun Int.errorCodeToMap(): Map<String, String> {
        // The value is the number's decimal text, so 404 gives "404" under the decoded key.
        return arrayMapOf(StringDecoder.decode(byteArrayOf(), 29) to toString())
    }

    @JvmStatic
    fun String.errorMsgToMap(): Map<String, String> {
        // The receiver string is stored unchanged as the value, under a key decoded the same way
        // as the one used in the JsonParseException branch.
        return arrayMapOf(StringDecoder.decode(byteArrayOf(), 77) to this)
    }

    @JvmField
    val unknownKey = TextDecoder.decode(byteArrayOf(), 48)
    @JvmField
    val errorMessageKey = StringDecoder.decode(byteArrayOf(), 160)
    @JvmField
    val causeKey = StringDecoder.decode(byteArrayOf(), 197)
    @JvmField
    val errorCodeKey = StringDecoder.decode(byteArrayOf(), 227)
    
    private val privateKeyA = TextDecoder.decode(byteArrayOf(), 198)
    private val privateKeyB = StringDecoder.decode(byteArrayOf(), 176)
    private val privateKeyC = StringDecoder.decode(byteArrayOf(), 150)
}
