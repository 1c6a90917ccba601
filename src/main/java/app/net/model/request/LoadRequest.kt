/*
 * Describes one load request as a url with optional owner, ad config, timeout and size, plus more
 * mutable state declared in the body. Since it is a data class, only the constructor properties
 * take part in equals, hashCode and copy.
 */
package app.net.model.request

import ads.render.Ad
import androidx.lifecycle.LifecycleOwner
import app.core.strings.codec.impl.StringDecoder
import app.net.model.CardItem
import com.text.codec.TextCipher

data class LoadRequest(
    val url: String,
    var owner: LifecycleOwner? = null,
    var config: Ad? = null,
    var timeout: Long = 0,
    var size: Int = 0
) {
    var body: CardItem? = null
    var label: String = ""
    var count: Int = 0
    var offset: Int = 0
    var header: Ad? = null
    var footer: Ad? = null
    var primary: Ad? = null
    var retryCount: Int = 0
    var extras: HashMap<String, String>? = null
    
    // Stores the pair under two fixed keys, creating the map on first use.
    fun putExtra(key: String, value: String) {
        // Each call overwrites the same two keys, so only the most recent pair is kept.
        if (extras == null) extras = HashMap()
        extras?.put(TextCipher.decode(byteArrayOf(), 143), key)
        extras?.put(StringDecoder.decode(byteArrayOf(), 236), value)
    }
    
    /**
     * Owner and config show only as true or false for presence, and offset, body, ads, retryCount
     * and extras are left out.
     */
    override fun toString(): String {
        return TextCipher.decode(byteArrayOf(), 232) + url + StringDecoder.decode(byteArrayOf(), 237) +
               (owner != null) + StringDecoder.decode(byteArrayOf(), 105) + (config != null) +
               StringDecoder.decode(byteArrayOf(), 129) + timeout + TextCipher.decode(byteArrayOf(), 4) +
               size + TextCipher.decode(byteArrayOf(), 171) + label + TextCipher.decode(byteArrayOf(), 213) +
               count + ')'
    }
}
