/*
 * Loads wallpaper images with Glide and keeps them in a map keyed by address, then hands out a
 * random cached entry. preload returns early for an address already in the map. Otherwise it
 * starts an asynchronous load. The load's callback stores the drawable with a label cut from the
 * address. pickRandom reads the same map, so an entry is visible only after a load has delivered a
 * non-null drawable.
 */
package app.wallpaper.loader

import android.content.Context
import android.graphics.drawable.Drawable
import app.common.strings.codec.impl.StringDecoder
import app.databinding.LogBackend
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ui.model.LabeledDrawable
import com.kit.text.util

/**
 * [WallpaperCache] 按地址加载壁纸图片，并以地址为键缓存在内存中。
 */
object WallpaperCache {

    private val TAG = StringDecoder.decode(byteArrayOf(), 138)

    /** 地址到已加载图片的缓存 */
    private val cache = HashMap<String, LabeledDrawable>()

    /**
     * Both the loaded resource and, when the target is cleared, the placeholder go to the same
     * callback, so one request can run the callback more than once.
     */
    private fun loadDrawable(
        context: android.content.Context,
        url: String,
        callback: (Drawable?) -> Unit
    ) {
        Glide.with(context).load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    callback(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    callback(placeholder)
                }
            })
    }

    /**
     * 预加载地址对应的图片，并以截取地址末段得到的文字作为标签存入缓存。
     */
    fun preload(context: android.content.Context, url: String) {
        // Only finished loads are in the map, so a second preload of an address still loading
        // starts another request.
        if (cache[url] != null) {
            LogBackend.LogHelper.logWarning(
                StringDecoder.decode(byteArrayOf(), 139),
                util.decode(byteArrayOf(), 175)
            )
            return
        }

        LogBackend.LogHelper.logWarning(
            util.decode(byteArrayOf(), 170),
            StringDecoder.decode(byteArrayOf(), 132) + url
        )
        loadDrawable(context, url) { drawable ->
            if (drawable == null) return@loadDrawable
            // substringAfterLast and substringBeforeLast return the whole string when their
            // separator is missing, so an address without the separators gives the full address as
            // its label.
            val label = url
                .substringAfterLast(util.decode(byteArrayOf(-23), 27))
                .substringBeforeLast(StringDecoder.decode(byteArrayOf(), 1))
            // A later callback for the same address replaces the earlier entry.
            cache[url] = LabeledDrawable(drawable, label)
        }
    }

    fun pickRandom(): LabeledDrawable? {
        // random() throws on an empty collection, so an empty cache returns null instead.
        if (cache.isEmpty()) return null
        return cache.values.random()
    }
}
