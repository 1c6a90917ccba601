/*
 * A stub ComponentLoader that keeps no state and does no loading. Each method logs a warning whose
 * message ends with the key, then drives the given ViewHolderCallback synchronously in a fixed
 * order. Each callback call gets its own new LoadRequest built from the same key. The owner, host,
 * activity, ad and context arguments are never read, so the results depend only on the key.
 * CacheManager uses this class as its default delegate.
 */
package app.cache.loader

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ads.render.Ad
import app.databinding.LogBackend.LogHelper
import app.events.ComponentLoader
import app.events.ViewHolderCallback
import app.net.model.request.LoadRequest
import app.ui.host2.ActivityHost
import com.strings.cipher.StringCipher
import app.common.text.StringDecoder

/**
 * 占位实现：记录日志并直接以缓存键触发回调，
 * 可作为缓存后端的骨架或测试替身
 *
 */
class CacheDelegateImpl : ComponentLoader {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(22, 119, 0, 126), 135)
    }

    /**
     * 默认实现记录一条日志，并依次触发 onStart、onAttach、onStop、onPause 回调
     */
    override fun observe(owner: LifecycleOwner, key: String, callback: ViewHolderCallback) {
        LogHelper.logWarning(
            StringCipher.decrypt(
                byteArrayOf(
                    7,
                    0,
                    0,
                    0
                ), 117
            ),
            StringCipher.decrypt(byteArrayOf(116, 42, 123, 125, 70, 69), 199) + key
        )
        // These run on the calling thread before observe returns, in the order start, attach,
        // stop, pause; CacheManager.registerListener reaches this path.
        callback.onStart(LoadRequest(key))
        callback.onAttach(LoadRequest(key))
        callback.onStop(LoadRequest(key))
        callback.onPause(LoadRequest(key))
    }

    /**
     * 默认实现记录一条日志并始终返回true
     */
    override fun isLoaded(key: String): Boolean {
        LogHelper.logWarning(
            StringDecoder.decode(
                byteArrayOf(
                    122,
                    102,
                    53,
                    2
                ), 147
            ),
            StringDecoder.decode(byteArrayOf(121, 80, 90), 136) + key
        )
        // Returns true for every key, even an empty one, without checking any store, and
        // CacheManager.isCached returns this value unchanged.
        return true
    }

    /**
     * 默认实现记录一条日志，并依次触发 onDetach、onLoad、onError、onHide、onShow、onRefresh 回调
     */
    override fun observeOnce(owner: LifecycleOwner, key: String, callback: ViewHolderCallback) {
        LogHelper.logWarning(
            StringDecoder.decode(byteArrayOf(102, 22, 126, 42), 114),
            StringDecoder.decode(byteArrayOf(106, 118, 17, 66), 183) + key
        )
        // CacheManager.removeListener reaches this method, which fires six callbacks in this fixed
        // order, each with a fresh LoadRequest for the key.
        callback.onDetach(LoadRequest(key))
        callback.onLoad(LoadRequest(key))
        callback.onError(LoadRequest(key))
        callback.onHide(LoadRequest(key))
        callback.onShow(LoadRequest(key))
        callback.onRefresh(LoadRequest(key))
    }

    /**
     * 默认实现记录一条日志，并依次触发 onDetach、onLoad 回调
     */
    override fun observeWithPolicy(
        owner: LifecycleOwner,
        key: String,
        targetActivity: ActivityHost,
        callback: ViewHolderCallback
    ) {
        LogHelper.logWarning(
            StringDecoder.decode(byteArrayOf(33, 112, 32, 2), 45),
            StringCipher.decrypt(byteArrayOf(55, 41, 54, 75), 75) + key
        )
        // CacheManager.preload reaches this path, which fires only detach then load;
        // targetActivity has no effect.
        callback.onDetach(LoadRequest(key))
        callback.onLoad(LoadRequest(key))
    }

    /**
     * 默认实现仅打印一次日志
     */
    override fun preload(context: Context, vararg keys: String) {
        // No callbacks fire here; even with zero keys, exactly one warning is logged.
        // CacheManager.removeCache reaches this method.
        LogHelper.logWarning(
            StringCipher.decrypt(byteArrayOf(99, 104, 55, 113), 247),
            StringCipher.decrypt(byteArrayOf(22, 5, 86, 1), 84) + keys
        )
    }

    /**
     * 默认实现记录一条日志，并依次触发 onDetach、onLoad 回调
     */
    override fun observeWithFilter(
        owner: LifecycleOwner,
        key: String,
        host: ActivityHost,
        ad: Ad?,
        callback: ViewHolderCallback
    ) {
        LogHelper.logWarning(
            StringCipher.decrypt(byteArrayOf(126, 118, 57, 101), 208),
            StringDecoder.decode(byteArrayOf(17, 22, 77, 98), 47) + key
        )
        // This fires the same detach-then-load pair as observeWithPolicy, so a null or non-null ad
        // gives the same outcome.
        callback.onDetach(LoadRequest(key))
        callback.onLoad(LoadRequest(key))
    }
}
