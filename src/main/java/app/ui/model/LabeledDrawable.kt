/*
 * Pairs an icon with its text label, and its toString joins both between decoded prefix and
 * separator strings and a closing parenthesis.
 */
package app.ui.model

import android.graphics.drawable.Drawable
import app.strings.StringDecoder
import com.strings.cipher.StringCipher

data class LabeledDrawable(val icon: Drawable, val text: String) {
    override fun toString(): String =
        StringCipher.decode(byteArrayOf(), 16) + icon +
            StringDecoder.decode(byteArrayOf(), 218) + text + ")"
}
