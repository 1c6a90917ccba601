/*
 * Routes six image-loading calls, either into an ImageView or as a Bitmap handed to an
 * ItemConsumer, to an ImageLoadBackend obtained through getOrCreate(), whose create() hook
 * supplies a LoggingImageLoader. Because the delegate is itself an ImageLoadBackend, callers hold
 * the one shared companion instance and never see which backend answers. Each Boolean result is
 * the backend's own return value, passed through unchanged. Three extra helpers fill in zero
 * defaults and reorder their arguments before calling the view-loading overrides.
 */
package app.image.loader.delegate

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.binding.callback.ItemConsumer
import app.binding.callback.Resource
import app.util.lazy.LazyValue
import app.text.codec.runtime.core.StringDecoder

class ImageLoadDelegate : LazyValue<ImageLoadBackend>(), ImageLoadBackend {
    companion object {

        @JvmStatic
        val defaultInstance: ImageLoadDelegate
            get() = instance

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first reads still build a single
         * ImageLoadDelegate.
         */
        private val instanceLazy = lazy { ImageLoadDelegate() }

        val instance: ImageLoadDelegate
            get() = instanceLazy.value

        @JvmField
        val lookupKey: String = StringDecoder.decode(byteArrayOf(), 47)
    }

    /**
     * getOrCreate() calls this hook to build the backend that every override forwards to, so
     * changing the returned type changes the loader for all callers.
     */
    override fun create(): ImageLoadBackend {
        return LoggingImageLoader()
    }

    override fun loadIntoView(view: ImageView, imageModel: Any, placeholderResId: Int, errorResId: Int, width: Int, height: Int): Boolean {
        return this.getOrCreate().loadIntoView(view, imageModel, placeholderResId, errorResId, width, height)
    }

    override fun loadIntoViewFallback(view: ImageView, imageModel: Any, placeholderResId: Int, errorResId: Int, fallbackResId: Int, width: Int): Boolean {
        return getOrCreate().loadIntoViewFallback(view, imageModel, placeholderResId, errorResId, fallbackResId, width)
    }

    override fun loadIntoViewSized(view: ImageView, imageModel: Any, placeholderResId: Int, errorResId: Int, requestWidth: Int, requestHeight: Int, extraValue: Int): Boolean {
        return getOrCreate().loadIntoViewSized(
            view,
            imageModel,
            placeholderResId,
            errorResId,
            requestWidth,
            requestHeight,
            extraValue
        )
    }

    override fun loadBitmap(context: Context, imageModel: Any, placeholderResId: Int, errorResId: Int, resourceCallback: ItemConsumer<Resource<Bitmap>>): Boolean {
        return getOrCreate().loadBitmap(context, imageModel, placeholderResId, errorResId, resourceCallback)
    }

    override fun loadBitmapSized(context: Context, imageModel: Any, placeholderResId: Int, errorResId: Int, targetSize: Int, resourceCallback: ItemConsumer<Resource<Bitmap>>): Boolean {
        return getOrCreate().loadBitmapSized(
            context,
            imageModel,
            placeholderResId,
            errorResId,
            targetSize,
            resourceCallback
        )
    }

    override fun preloadBitmap(context: Context, imageModel: Any, placeholderResId: Int, errorResId: Int, resourceCallback: ItemConsumer<Resource<Bitmap>>): Boolean {
        return getOrCreate().preloadBitmap(
            context,
            imageModel,
            placeholderResId,
            errorResId,
            resourceCallback
        )
    }

    /**
     * Arguments map by position: loadIntoViewDefaults(v, m, 3, 4, 5) calls loadIntoView(v, m, 3,
     * 3, 4, 5), so width fills both resource-id slots and the rest shift one place; with all
     * defaults every Int is 0.
     */
    fun loadIntoViewDefaults(view: ImageView, imageModel: Any, width: Int = 0, height: Int = 0, unusedValue: Int = 0): Boolean {
        return loadIntoView(view, imageModel, width, width, height, unusedValue)
    }

    /**
     * Applies the same one-place shift as loadIntoViewDefaults, forwarded to loadIntoViewFallback.
     */
    fun loadIntoViewBasic(view: ImageView, imageModel: Any, width: Int = 0, height: Int = 0, unusedValue: Int = 0): Boolean {
        return loadIntoViewFallback(view, imageModel, width, width, height, unusedValue)
    }

    /**
     * loadIntoViewSizedDefaults(v, m, 1, 2, 3, 4) becomes loadIntoViewSized(v, m, 1, 2, 2, 3, 4):
     * height is passed twice and extra lands in the last slot.
     */
    fun loadIntoViewSizedDefaults(view: ImageView, imageModel: Any, width: Int = 0, height: Int = 0, unusedValue: Int = 0, extra: Int = 0): Boolean {
        return loadIntoViewSized(view, imageModel, width, height, height, unusedValue, extra)
    }
}
