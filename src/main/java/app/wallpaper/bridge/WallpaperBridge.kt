/*
 * Holds four shared key strings, each decoded once when the object is first used, and passes typed
 * reads and writes to KvStore.
 */
package app.wallpaper.bridge

import app.common.strings.codec.impl.StringDecoder
import app.util.KvStore
import com.kit.text.util

/**
 * [WallpaperBridge] 公开四个共享键，并把按键读写委托给 [KvStore]。
 */
object WallpaperBridge {

    @JvmField
    val KEY_A: String = StringDecoder.decode(byteArrayOf(), 155)

    @JvmField
    val KEY_B: String = util.decode(byteArrayOf(), 83)

    @JvmField
    val KEY_C: String = util.decode(byteArrayOf(), 12)

    @JvmField
    val KEY_D: String = StringDecoder.decode(byteArrayOf(), 254)

    /** 按键读取存储中的值，同时传入默认值 */
    fun <T> fetch(key: String, default: T): T = KvStore.get(key, default)

    /** 按键写入存储 */
    fun store(key: String, value: Any) {
        KvStore.put(key, value)
    }
}
