/*
 * Loads images through Glide: each public method builds one request and sends it either to an
 * ImageView through loadInto or to a callback through loadBitmapInto. Each one passes a lambda
 * that adds a size limit and a crop or rounded shape. View requests also get a placeholder and
 * error image from applyOptions. Every public method returns true once the request is issued,
 * before any image arrives.
 */
package app.image.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.dkj.wfmrmfl.R
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomTarget
import app.binding.callback.ItemConsumer
import app.binding.callback.Resource
import app.image.loader.delegate.ImageLoadBackend
import appkit.util.text.codec.decode.StringDecoder

class GlideImageLoader : ImageLoadBackend {
    
    override fun loadIntoView(
        imageView: ImageView,
        url: Any,
        placeholder: Int,
        error: Int,
        w: Int,
        h: Int
    ): Boolean {
        // Gives a circular image; applyOptions runs first so size, placeholder and error image are
        // set on the same request.
        loadInto(imageView, url) { b, _ ->
            applyOptions(b, w, h, placeholder, error)
            b.circleCrop()
        }
        return true
    }
    
    override fun loadIntoViewSized(
        imageView: ImageView,
        url: Any,
        c: Int,
        placeholder: Int,
        error: Int,
        w: Int,
        h: Int
    ): Boolean {
        loadInto(imageView, url) { b, _ ->
            applyOptions(b, w, h, placeholder, error)
            b.centerCrop()
            // c is the corner radius in pixels given to RoundedCorners.
            b.transform(RoundedCorners(c))
        }
        return true
    }
    
    override fun loadBitmap(
        context: Context,
        url: Any,
        w: Int,
        h: Int,
        callback: ItemConsumer<Resource<Bitmap>>
    ): Boolean {
        // Hands a circular bitmap to callback instead of a view, so no placeholder or error image
        // is set.
        loadBitmapInto(context, url, callback) { b, _ ->
            // 应用尺寸
            if (w > 0 && h > 0) b.override(w, h)
            b.circleCrop()
        }
        return true
    }
    
    override fun preloadBitmap(
        context: Context,
        url: Any,
        w: Int,
        h: Int,
        callback: ItemConsumer<Resource<Bitmap>>
    ): Boolean {
        loadBitmapInto(context, url, callback) { b, _ ->
            // 应用尺寸
            if (w > 0 && h > 0) b.override(w, h)
            // Unlike loadBitmap, the bitmap is scaled to fit within w by h without cropping.
            b.centerInside()
        }
        return true
    }
    
    override fun loadIntoViewFallback(
        imageView: ImageView,
        url: Any,
        placeholder: Int,
        error: Int,
        w: Int,
        h: Int
    ): Boolean {
        loadInto(imageView, url) { b, _ ->
            applyOptions(b, w, h, placeholder, error)
            // Same options as loadIntoView, but the image is fitted inside the view without
            // cropping or rounding.
            b.centerInside()
        }
        return true
    }
    
    override fun loadBitmapSized(
        context: Context,
        url: Any,
        c: Int,
        w: Int,
        h: Int,
        callback: ItemConsumer<Resource<Bitmap>>
    ): Boolean {
        loadBitmapInto(context, url, callback) { b, _ ->
            // 应用尺寸
            if (w > 0 && h > 0) b.override(w, h)
            b.centerCrop()
            b.transform(RoundedCorners(c))
        }
        return true
    }

    /**
     * 统一的图片加载流程
     */
    private fun loadInto(
        imageView: ImageView,
        url: Any,
        transform: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit
    ) {
        // The request is tied to the view's context; builder goes in as both lambda arguments and
        // callers use only the first.
        val builder = Glide.with(imageView.context)
            .load(url)
        transform(builder, builder)
        // dontAnimate comes before into because into starts the load.
        builder.dontAnimate()
        builder.into(imageView)
    }
    
    /**
     * 应用尺寸、占位符和错误图
     */
    private fun applyOptions(
        builder: RequestBuilder<*>,
        w: Int,
        h: Int,
        placeholder: Int,
        error: Int
    ) {
        // 应用尺寸
        if (w > 0 && h > 0) {
            // Override applies only when both sides are positive: w=300, h=0 skips it and leaves
            // Glide to size from the view.
            builder.override(w, h)
        }
        
        // 应用占位符和错误图
        if (placeholder != 0) {
            // 0 is never a valid Android resource ID, so it selects the shared img_placeholder;
            // placeholder=0 with a real error ID shows the default while loading and that ID on
            // failure.
            builder.placeholder(placeholder)
        } else {
            builder.placeholder(R.mipmap.img_placeholder)
        }
        
        if (error != 0) {
            builder.error(error)
        } else {
            builder.error(R.mipmap.img_placeholder)
        }
    }
    
    /**
     * 统一的位图加载流程
     */
    private fun loadBitmapInto(
        context: Context,
        url: Any,
        callback: ItemConsumer<Resource<Bitmap>>,
        transform: (RequestBuilder<Bitmap>, RequestBuilder<Bitmap>) -> Unit
    ) {
        val builder = Glide
            .with(context)
            .asBitmap()
            .load(url)
        transform(builder, builder)
        // The target reports only through callback: success carries the bitmap, failure a message
        // from StringDecoder; it keeps no bitmap reference, so onLoadCleared has nothing to
        // release.
        builder.into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) = callback.accept(Resource.success(resource))

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback.accept(Resource.failure(message = StringDecoder.decode(byteArrayOf(), 78)))
            }
        })
    }
}
