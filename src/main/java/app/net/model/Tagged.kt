/*
 * Pairs a value of any type with a permission result and an optional name that defaults to empty;
 * toString joins decoded separators with the three fields in order.
 */
package app.net.model

import app.net.model.request.PermissionResult
import app.util.text.codec.impl.StringDecoder
import com.guard.text.StringCipher

data class Tagged<T>(val value: T, val permission: PermissionResult, val name: String = "") {
    override fun toString(): String {
        return StringCipher.decode(byteArrayOf(), 138) + value +
            StringCipher.decode(byteArrayOf(), 174) + permission +
            StringDecoder.decode(byteArrayOf(), 14) + name +
            StringCipher.decode(byteArrayOf(), 222)
    }
}
