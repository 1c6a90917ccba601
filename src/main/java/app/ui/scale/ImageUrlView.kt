/*
 * Stores an image URL and delays loading it until layout, so the request can be sized from the
 * view's laid-out bounds. setImageUrl records the URL, clears the one-shot flag and requests
 * layout. onLayout then starts at most one load for each URL set.
 */
package app.ui.scale

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.strings.codec.StringCipher

import java.util.concurrent.atomic.AtomicBoolean

import app.common.util.ViewSizeUtils
import app.image.loader.delegate.ImageLoadDelegate

/**
 * setImageUrl 的时候只把 url 记下来，onLayout 里再触发加载，
 * 按布局后的尺寸加载图片。
 */
class ImageUrlView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attr, defStyleAttr) {

    companion object {
        @JvmField
        val TAG = StringCipher.decode(byteArrayOf(), 247)
    }

    private var imageUrl: String = ""
    /**
     * One-shot guard: onLayout's compareAndSet lets only the first layout after setImageUrl start
     * a load.
     */
    private var loadStarted = AtomicBoolean(false)

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = right - left
        val h = bottom - top

        // 只负责“加载图片”，尺寸由 layout 给定
        if (imageUrl.isNotEmpty() && loadStarted.compareAndSet(false, true)) {
            // Defaults apply only when both sides are non-positive; with w=0 and h=300 the else
            // branch loads at 300x300.
            if (w <= 0 && h <= 0) {
                // 尺寸未定，用默认值加载一次
                val defaultWidth = ViewSizeUtils.dpToPx(360.0f)
                val defaultHeight = ViewSizeUtils.dpToPx(640.0f)
                ImageLoadDelegate.instance.loadIntoViewBasic(
                    this, imageUrl, 0, defaultWidth, defaultHeight
                )
            } else {
                // 按 View 宽高中较大的一边加载
                val loadSize = maxOf(w, h)
                ImageLoadDelegate.instance.loadIntoViewBasic(
                    this, imageUrl, 0, loadSize, loadSize
                )
            }
        }
    }

    fun setImageUrl(url: String) {
        // Setting the same URL again does nothing: it neither reloads nor triggers a relayout.
        if (url != imageUrl) {
            imageUrl = url
            loadStarted.set(false)
            // 触发一次 layout，进入 onLayout -> 拿到尺寸 -> 加载
            requestLayout()
        }
    }
}
