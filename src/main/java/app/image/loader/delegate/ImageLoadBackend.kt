package app.image.loader.delegate

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.binding.callback.ItemConsumer
import app.binding.callback.Resource

/**
 * The app's image loader: [ImageLoadDelegate] hands each call to the loader set on it
 * (GlideImageLoader once the image module has started, [LoggingImageLoader] before that).
 * Each call answers whether a load was started.
 */
interface ImageLoadBackend {
    fun loadIntoView(view: ImageView, imageModel: Any, placeholderResId: Int, errorResId: Int, width: Int, height: Int): Boolean

    fun loadIntoViewFallback(view: ImageView, imageModel: Any, placeholderResId: Int, errorResId: Int, width: Int, height: Int): Boolean

    fun loadIntoViewSized(view: ImageView, imageModel: Any, corners: Int, placeholderResId: Int, errorResId: Int, width: Int, height: Int): Boolean

    fun loadBitmap(context: Context, imageModel: Any, width: Int, height: Int, resourceCallback: ItemConsumer<Resource<Bitmap>>): Boolean

    fun loadBitmapSized(context: Context, imageModel: Any, corners: Int, width: Int, height: Int, resourceCallback: ItemConsumer<Resource<Bitmap>>): Boolean

    fun preloadBitmap(context: Context, imageModel: Any, width: Int, height: Int, resourceCallback: ItemConsumer<Resource<Bitmap>>): Boolean
}
