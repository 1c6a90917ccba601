/*
 * Holds four mutable text fields, each starting empty, which are never checked here.
 */
package app.net.model

import app.core.strings.codec.impl.StringDecoder
import com.text.codec.TextCipher

class ConnectionInfo {
    var name: String = ""
    var path: String = ""
    var host: String = ""
    var token: String = ""
    
    /**
     * Joins the fields in declaration order, with a decoded separator before each field and one
     * after the last.
     */
    override fun toString(): String {
        return TextCipher.decode(byteArrayOf(), 17) + name + StringDecoder.decode(byteArrayOf(), 176) + path + TextCipher.decode(byteArrayOf(), 56) + host + TextCipher.decode(byteArrayOf(), 234) + token + StringDecoder.decode(byteArrayOf(), 250)
    }
}
