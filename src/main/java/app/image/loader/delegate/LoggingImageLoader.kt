/*
 * Implements ImageLoadBackend without loading anything: each of its six methods writes one debug
 * message through SessionStore.debug and returns false. No argument is read, so views stay
 * unchanged and no ItemConsumer callback is ever invoked. Callers therefore get false as the only
 * outcome. ImageLoadDelegate builds this class as its backend.
 */
package app.image.loader.delegate

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.binding.callback.ItemConsumer
import app.binding.callback.Resource
import app.session2.SessionStore
import app.text.codec.runtime.core.StringDecoder
import com.guard.strings.ByteStringDecoder

// Stand-in loader: every call only logs and reports that nothing was loaded.
class LoggingImageLoader : ImageLoadBackend {
    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 124)
    }

    /**
     * Both message strings are decoded on every call, and the method then returns false whatever
     * the input.
     */
    override fun loadIntoView(view: ImageView, imageModel: Any, size: Int, errorResId: Int, width: Int, height: Int): Boolean {
        SessionStore.debug(
            ByteStringDecoder.decode(byteArrayOf(), 5),
            ByteStringDecoder.decode(byteArrayOf(), 13)
        )

        return false
    }

    override fun loadIntoViewFallback(view: ImageView, imageModel: Any, width: Int, height: Int, size: Int, fallbackResId: Int): Boolean {
        SessionStore.debug(
            StringDecoder.decode(byteArrayOf(), 166),
            ByteStringDecoder.decode(byteArrayOf(), 214)
        )

        return false
    }

    override fun loadIntoViewSized(view: ImageView, imageModel: Any, width: Int, height: Int, size: Int, fallbackResId: Int, isFullscreen: Int): Boolean {
        SessionStore.debug(
            StringDecoder.decode(byteArrayOf(), 212),
            StringDecoder.decode(byteArrayOf(), 133)
        )

        return false
    }

    /**
     * The callback is never called, so a caller waiting on it for a Resource<Bitmap> receives
     * nothing; only the false return reports the result.
     */
    override fun loadBitmap(context: Context, imageModel: Any, width: Int, height: Int, resource: ItemConsumer<Resource<Bitmap>>): Boolean {
        SessionStore.debug(
            ByteStringDecoder.decode(byteArrayOf(), 179),
            ByteStringDecoder.decode(byteArrayOf(), 91)
        )

        return false
    }

    override fun loadBitmapSized(context: Context, imageModel: Any, width: Int, height: Int, fallbackResId: Int, resource: ItemConsumer<Resource<Bitmap>>): Boolean {
        SessionStore.debug(
            ByteStringDecoder.decode(byteArrayOf(), 125),
            StringDecoder.decode(byteArrayOf(), 102)
        )

        return false
    }

    /**
     * Preloading likewise only logs, and false is its only result.
     */
    override fun preloadBitmap(context: Context, imageModel: Any, width: Int, height: Int, resource: ItemConsumer<Resource<Bitmap>>): Boolean {
        SessionStore.debug(
            ByteStringDecoder.decode(byteArrayOf(), 228),
            StringDecoder.decode(byteArrayOf(), 62)
        )
        return false
    }
}
