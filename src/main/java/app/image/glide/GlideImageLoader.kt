package app.image.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.example.app.R
import ooO0Oo0o.oO00O.oOOOoOOO.ooO0OO00_2
import ooO0Oo0o.oO00O.oOOOoOOO.ooO0Oo0o_2
import ooO0Oo0o.oO00O.oOOOoOOO.Oooo0oo.Oooo0oo.ooO0Oo0o.o000O00O
import ooO0Oo0o.oO00O.oOOOoOOO.oo0oOo0o.o0O0O00o.oooOo000_2
import ooO0Oo0o.oO00O.oOOOoOOO.oo0oOo0o.ooO0OO00.o0o0OO0o_2
import app.binding.callback.ItemConsumer
import app.binding.callback.Resource
import appkit.platform.common.image.api.ImageLoader
import appkit.util.text.codec.decode.StringDecoder

class GlideImageLoader : ImageLoader {
    
    override fun loadWithPlaceholder(
        imageView: ImageView,
        url: Any,
        placeholder: Int,
        error: Int,
        w: Int,
        h: Int
    ): Boolean {
        loadInto(imageView, url) { b, _ ->
            applyOptions(b, w, h, placeholder, error)
            b.o0oo0o0()
        }
        return true
    }
    
    override fun loadWithTransform(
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
            b.ooO0Oo0o()
            b.ooO00o(o000O00O(c))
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
        loadBitmapInto(context, url, callback) { b, _ ->
            // 应用尺寸
            if (w > 0 && h > 0) b.o0OOoooO(w, h)
            b.o0oo0o0()
        }
        return true
    }
    
    override fun loadBitmapResized(
        context: Context,
        url: Any,
        w: Int,
        h: Int,
        callback: ItemConsumer<Resource<Bitmap>>
    ): Boolean {
        loadBitmapInto(context, url, callback) { b, _ ->
            // 应用尺寸
            if (w > 0 && h > 0) b.o0OOoooO(w, h)
            b.o00OoO00()
        }
        return true
    }
    
    override fun loadWithSizeAndCallback(
        imageView: ImageView,
        url: Any,
        placeholder: Int,
        error: Int,
        w: Int,
        h: Int
    ): Boolean {
        loadInto(imageView, url) { b, _ ->
            applyOptions(b, w, h, placeholder, error)
            b.o00OoO00()
        }
        return true
    }
    
    override fun loadBitmapWithTransform(
        context: Context,
        url: Any,
        c: Int,
        w: Int,
        h: Int,
        callback: ItemConsumer<Resource<Bitmap>>
    ): Boolean {
        loadBitmapInto(context, url, callback) { b, _ ->
            // 应用尺寸
            if (w > 0 && h > 0) b.o0OOoooO(w, h)
            b.ooO0Oo0o()
            b.ooO00o(o000O00O(c))
        }
        return true
    }

    /**
     * 统一的图片加载流程
     */
    private fun loadInto(
        imageView: ImageView,
        url: Any,
        transform: (ooO0OO00_2<Drawable>, ooO0OO00_2<Drawable>) -> Unit
    ) {
        val builder = ooO0Oo0o_2.o000O00O(imageView.context)
            .oOooOOO(url)
        transform(builder, builder)
        builder.ooOOOoo()
        builder.o0Ooo0O0(imageView)
    }
    
    /**
     * 应用尺寸、占位符和错误图
     */
    private fun applyOptions(
        builder: ooO0OO00_2<*>,
        w: Int,
        h: Int,
        placeholder: Int,
        error: Int
    ) {
        // 应用尺寸
        if (w > 0 && h > 0) {
            builder.o0OOoooO(w, h)
        }
        
        // 应用占位符和错误图
        if (placeholder != 0) {
            builder.OOoOO0(placeholder)
        } else {
            builder.OOoOO0(R.mipmap.img_placeholder)
        }
        
        if (error != 0) {
            builder.oO0o0oO(error)
        } else {
            builder.oO0o0oO(R.mipmap.img_placeholder)
        }
    }
    
    /**
     * 统一的位图加载流程
     */
    private fun loadBitmapInto(
        context: Context,
        url: Any,
        callback: ItemConsumer<Resource<Bitmap>>,
        transform: (ooO0OO00_2<Bitmap>, ooO0OO00_2<Bitmap>) -> Unit
    ) {
        val builder = ooO0Oo0o_2
            .o000O00O(context)
            .oOO0o0OO()
            .oOooOOO(url)
        transform(builder, builder)
        builder.oo00ooOo(object : o0o0OO0o_2<Bitmap>() {
            override fun ooO0Oo0o(placeholder: Drawable?) {}
            override fun oOOOoooO(
                resource: Bitmap,
                transition: oooOo000_2<in Bitmap>?
            ) = callback.accept(Resource.success(resource))

            override fun ooO00O00(errorDrawable: Drawable?) {
                super.ooO00O00(errorDrawable)
                callback.accept(Resource.failure(message = StringDecoder.decode(byteArrayOf(), 78)))
            }
        })
    }
}
