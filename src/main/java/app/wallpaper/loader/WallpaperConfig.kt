/*
 * Holds the drawables, label, flags and click listener for one wallpaper, and computes screen
 * rectangles for its preview and custom images. Instances are created through Builder, whose
 * chained setters fill one config object that build returns. Both bounds methods use a drawable's
 * own bounds when they are not empty. Otherwise they derive a rectangle from the screen size and
 * the bitmap size. loadSystemDrawable keeps its result in systemDrawable for later calls.
 */
package app.wallpaper.loader

import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.util.screen.ScreenUtils2
import com.kit.text.util

/**
 * [WallpaperConfig] 保存壁纸的图片资源、标签、交互标志及点击监听，
 * 通过 [Builder] 构建。
 */
class WallpaperConfig private constructor() {

    /**
     * source, label, enabled and scaleToFit have no Builder setter, so they keep these defaults
     * unless they are assigned directly.
     */
    var source: String? = null
    var background: Drawable? = null
    var preview: Drawable? = null
    var customDrawable: Drawable? = null
    var systemDrawable: Drawable? = null
    var label: String = ""
    var enabled: Boolean = true
    var interactive = true
    var clickListener: android.view.View.OnClickListener? = null
    var scaleToFit: Boolean = false

    fun previewBounds(context: android.content.Context): android.graphics.Rect {
        val previewDrawable = preview as? BitmapDrawable
        val screenWidth = ScreenUtils2.getScreenWidth(context)
        // Example: a real screen height of 2000 gives baseH = 1600, the bottom edge used by both
        // branches below.
        val baseH = (ScreenUtils2.getRealScreenHeight(context) * 0.8f).toInt()
        // Without a bitmap preview, the rectangle spans the full width from the top down to 80% of
        // the screen height.
        if (previewDrawable == null) return Rect(0, 0, screenWidth, baseH)

        // 已有边界时直接使用；否则按位图高度与屏幕 80% 高度处底部对齐
        return if (previewDrawable.bounds.isEmpty) {
            val rawH = previewDrawable.bitmap?.height ?: 0
            // With baseH = 1600 and a 400 pixel bitmap, this gives Rect(0, 1200, width, 1600). A
            // missing bitmap gives height 0, an empty rectangle at baseH.
            Rect(0, baseH - rawH, screenWidth, baseH)
        } else {
            previewDrawable.bounds
        }
    }

    fun customBounds(context: android.content.Context): Rect {
        val effectiveDrawable = customDrawable as? BitmapDrawable
        val sw = ScreenUtils2.getScreenWidth(context)
        val sh = ScreenUtils2.getRealScreenHeight(context)
        if (effectiveDrawable == null) {
            // 未设置自定义图片时，返回贴靠屏幕右侧、垂直居中的 128x128 占位区域
            val defaultWidth = 128
            val defaultHeight = 128
            // Example: sw = 1080, sh = 2400 gives Rect(952, 1136, 1080, 1264).
            return Rect(
                sw - defaultWidth,
                (sh / 2) - (defaultHeight / 2),
                sw,
                (sh / 2) + (defaultHeight / 2)
            )
        }

        // 已有边界时直接使用；否则按位图原始尺寸靠右、垂直居中计算
        return if (effectiveDrawable.bounds.isEmpty) {
            val rawW = effectiveDrawable.bitmap?.width ?: 0
            val rawH = effectiveDrawable.bitmap?.height ?: 0
            // Integer division can drop a pixel. With sh = 2400 and a 200x101 bitmap, top = 1150
            // and bottom = 1250, so the height is 100, not 101.
            Rect(
                sw - rawW,
                (sh / 2) - (rawH / 2),
                sw,
                (sh / 2) + (rawH / 2)
            )
        } else {
            effectiveDrawable.bounds
        }
    }

    /**
     * 首次调用时按权限结果取系统壁纸或内置壁纸，并缓存结果。
     */
    fun loadSystemDrawable(context: android.content.Context): Drawable? {
        // Only a non-null result is kept, so if the manager returns null the next call queries it
        // again.
        if (systemDrawable == null) {
            // Any result other than PERMISSION_GRANTED for the decoded permission name selects
            // builtInDrawable.
            systemDrawable = if (ContextCompat.checkSelfPermission(
                    context, util.decode(byteArrayOf(), 60))
                != PackageManager.PERMISSION_GRANTED) {
                WallpaperManager.getInstance(context).builtInDrawable
            } else {
                WallpaperManager.getInstance(context).drawable
            }
        }
        return systemDrawable
    }

    /**
     * The builder owns one config, and build returns that same instance. Setters called after
     * build still change it, and repeated builds return the same object.
     */
    class Builder(private val context: android.content.Context) {
        private val config = WallpaperConfig()

        fun setBackground(background: Drawable) = apply { config.background = background }

        fun setPreview(preview: Drawable) = apply { config.preview = preview }

        fun setCustomDrawable(drawable: Drawable) = apply { config.customDrawable = drawable }

        fun setInteractive(interactive: Boolean) = apply { config.interactive = interactive }

        fun setClickListener(listener: android.view.View.OnClickListener) =
            apply { config.clickListener = listener }

        fun build() = config
    }
}
