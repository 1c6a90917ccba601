package app.deeplink

import com.alibaba.android.arouter.launcher.ARouter
import app.text.StringDecoder
import util.ByteDecoder

/**
 * Process-wide routing helper. navigate builds an ARouter request for a path and casts whatever
 * navigation returns to the caller's type. A lazily created map passes values between callers by
 * key, and joinPath concatenates path parts. The TEXT fields are computed once, when the object is
 * first initialised.
 */
object AppRouter {
    val instance: AppRouter
        get() = this

    /**
     * Created on first access and shared by every caller. The lazy delegate only guards creation,
     * and the map behind it is a plain LinkedHashMap.
     */
    val params: MutableMap<String, Any> by lazy { mutableMapOf() }

    @JvmField val TEXT_01 = ByteDecoder.decode(byteArrayOf(), 96)
    @JvmField val TEXT_02 = StringDecoder.decode(byteArrayOf(), 5)
    @JvmField val TEXT_03 = StringDecoder.decode(byteArrayOf(), 128)
    @JvmField val TEXT_04 = StringDecoder.decode(byteArrayOf(), 187)
    @JvmField val TEXT_05 = ByteDecoder.decode(byteArrayOf(), 109)
    @JvmField val TEXT_06 = StringDecoder.decode(byteArrayOf(), 89)
    @JvmField val TEXT_07 = StringDecoder.decode(byteArrayOf(), 139)
    @JvmField val TEXT_08 = StringDecoder.decode(byteArrayOf(), 143)
    @JvmField val TEXT_09 = StringDecoder.decode(byteArrayOf(), 170)
    @JvmField val TEXT_10 = ByteDecoder.decode(byteArrayOf(), 42)
    @JvmField val TEXT_11 = StringDecoder.decode(byteArrayOf(), 228)
    @JvmField val TEXT_12 = StringDecoder.decode(byteArrayOf(), 141)
    @JvmField val TEXT_13 = StringDecoder.decode(byteArrayOf(), 18)
    @JvmField val TEXT_14 = StringDecoder.decode(byteArrayOf(), 146)
    @JvmField val TEXT_15 = ByteDecoder.decode(byteArrayOf(), 241)
    @JvmField val TEXT_16 = ByteDecoder.decode(byteArrayOf(), 163)
    @JvmField val TEXT_17 = StringDecoder.decode(byteArrayOf(), 72)
    @JvmField val TEXT_18 = ByteDecoder.decode(byteArrayOf(), 58)
    @JvmField val TEXT_19 = StringDecoder.decode(byteArrayOf(), 212)
    @JvmField val TEXT_20 = StringDecoder.decode(byteArrayOf(), 217)
    @JvmField val TEXT_21 = ByteDecoder.decode(byteArrayOf(), 242)
    @JvmField val TEXT_22 = ByteDecoder.decode(byteArrayOf(), 168)
    @JvmField val TEXT_23 = StringDecoder.decode(byteArrayOf(), 147)
    @JvmField val TEXT_24 = StringDecoder.decode(byteArrayOf(), 124)
    @JvmField val TEXT_25 = StringDecoder.decode(byteArrayOf(), 147)
    @JvmField val TEXT_26 = StringDecoder.decode(byteArrayOf(), 12)
    @JvmField val TEXT_27 = StringDecoder.decode(byteArrayOf(), 235)
    @JvmField val TEXT_28 = StringDecoder.decode(byteArrayOf(), 75)
    @JvmField val TEXT_29 = ByteDecoder.decode(byteArrayOf(), 175)
    @JvmField val TEXT_30 = StringDecoder.decode(byteArrayOf(), 17)


    fun <T> navigate(path: String): T {
        // The cast is unchecked because T is erased, so a wrong T is not caught here but fails
        // where the caller first uses the result as T.
        return ARouter.getInstance().build(path).navigation() as T
    }

    fun <T> getParam(key: String): T {
        // Unchecked like navigate: a missing key gives null, and a wrong type fails only at the
        // caller's use.
        return params[key] as T
    }

    fun putParam(key: String, value: Any) {
        // A repeated key replaces the earlier value.
        params[key] = value
    }

    // Concatenates the non-empty parts, trimming the suffix from each part longer than one character.
    fun joinPath(vararg strArr: String?): String {
        return when {
            // With no arguments the result is ""; if every part is null or empty, the loop appends
            // nothing and the result is "" as well.
            strArr.isEmpty() -> ""
            else -> {
                val builder = StringBuilder()
                for (str in strArr) {
                    if (!str.isNullOrEmpty()) {
                        // Only the last character is dropped, through subSequence up to length -
                        // 1, so a five-character part that ends with the suffix contributes its
                        // first four characters. A one-character part is kept whole, so it never
                        // shrinks to nothing.
                        if (str.endsWith(StringDecoder.decode(byteArrayOf(), 93)) && str.length > 1) {
                            builder.append(str.subSequence(0, str.length - 1))
                        } else {
                            builder.append(str)
                        }
                    }
                }

                builder.toString()
            }
        }
    }

}
