/*
 * Holds one card entry: display fields fixed at construction, plus mutable per-item state,
 * listeners and an optional key-value extras map. Only constructor properties take part in the
 * generated equals, hashCode and copy, so changing count, state, listeners or extras never affects
 * equality. The text constants and the toString separators come from decoder calls rather than
 * literals.
 */
package app.net.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.binding.callback.PairConsumer
import app.util.text.codec.impl.StringDecoder
import com.guard.text.StringCipher

data class CardItem(
    val type: Int,
    val title: String,
    val subtitle: String,
    val view: View,
    val index: Int,
    val tags: List<String>?,
    val label: String,
    val desc: String,
    val icon: Bitmap?,
) {
    /**
     * Created by the first putExtra call and null until then, so items that never get extras hold
     * no map.
     */
    private var extras: MutableMap<String, Any>? = null

    var count: Int = 0
    var extra: String = ""

    var state: Int = 0
    var clickListener: View.OnClickListener? = null
    var binder: PairConsumer<ViewGroup, List<View>>? = null

    /**
     * Storing under a key that already exists replaces its earlier value, since the backing store
     * is a HashMap.
     */
    fun putExtra(key: String, value: Any) {
        if (extras == null) extras = HashMap()
        extras!![key] = value
    }

    /**
     * Returns null both when no extra was ever stored and when the key is absent.
     */
    fun getExtra(key: String): Any? = extras?.get(key)

    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4

        // Each constant is decoded once, when the companion is initialized; JvmField exposes it to
        // Java as a plain static field.
        @JvmField
        val TEXT_1: String = StringDecoder.decode(byteArrayOf(), 222)
        @JvmField
        val TEXT_2: String = StringDecoder.decode(byteArrayOf(), 171)
        @JvmField
        val TEXT_3: String = StringDecoder.decode(byteArrayOf(), 180)
        @JvmField
        val TEXT_4: String = StringCipher.decode(byteArrayOf(), 29)
        @JvmField
        val TEXT_5: String = StringDecoder.decode(byteArrayOf(), 67)
        @JvmField
        val TEXT_6: String = StringCipher.decode(byteArrayOf(), 215)
        @JvmField
        val TEXT_7: String = StringDecoder.decode(byteArrayOf(), 38)
        @JvmField
        val TEXT_8: String = StringDecoder.decode(byteArrayOf(), 43)
        @JvmField
        val TEXT_9: String = StringCipher.decode(byteArrayOf(), 55)
    }

    /**
     * Alternates a decoded separator with each constructor property in declaration order; body
     * fields such as count and extras are left out.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 134) + type +
            StringDecoder.decode(byteArrayOf(), 148) + title +
            StringCipher.decode(byteArrayOf(), 152) + subtitle +
            StringDecoder.decode(byteArrayOf(), 156) + view +
            StringDecoder.decode(byteArrayOf(), 216) + index +
            StringDecoder.decode(byteArrayOf(), 28) + tags +
            StringDecoder.decode(byteArrayOf(), 211) + label +
            StringCipher.decode(byteArrayOf(), 190) + desc +
            StringDecoder.decode(byteArrayOf(), 167) + icon +
            StringDecoder.decode(byteArrayOf(), 189)
    }
}
