/*
 * Adjusts a window's system bars by API level. Colour setters act only from Lollipop on,
 * transparency falls back to translucent flags on KitKat, and cutout short-edges mode is applied
 * only from Android P. setTransparentStatusBar, setFullscreenLayout and setImmersiveMode all end
 * with enableCutoutMode, and each layout mode replaces the decor view's whole visibility rather
 * than adding to it.
 */
package app.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.k.y.util
import app.text.codec.decoder.impl.StringDecoder
import kotlin.math.roundToInt

@Suppress("ObsoleteSdkInt")
object SystemBarUtils {


    /**
     * 应用透明状态栏标志
     */
    @Suppress("DEPRECATION")
    private fun applyTransparentStatusBar(window: Window) {
        val sdk = Build.VERSION.SDK_INT
        when {
            // 5.0+：直接使用 statusBarColor
            sdk >= Build.VERSION_CODES.LOLLIPOP -> {
                window.statusBarColor = Color.TRANSPARENT
                // LAYOUT_STABLE | LAYOUT_FULLSCREEN
                val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // This assignment replaces every visibility flag that was set on the decor view
                // before.
                window.decorView.systemUiVisibility = option
            }

            // 4.4 ~ 4.x：半透明状态栏
            sdk >= Build.VERSION_CODES.KITKAT -> {
                // Below Lollipop no colour can be set, so the status bar is made translucent
                // instead. Below KitKat nothing happens.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        }
    }

    /**
     * 启用刘海屏显示模式
     */
    private fun enableCutoutMode(window: Window) {
        val sdk = Build.VERSION.SDK_INT
        when {
            sdk >= Build.VERSION_CODES.P -> {
                // The window's attributes object is changed and then assigned back, which makes
                // the window apply the new cutout mode.
                val attributes = window.attributes
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = attributes
            }
        }
    }

    /**
     * 设置透明状态栏
     *
     * - 4.4 ~ 4.x：半透明状态栏
     * - 5.0+：透明状态栏
     * - 9.0+：同时启用刘海屏短边模式
     */
    fun setTransparentStatusBar(window: Window) {
        applyTransparentStatusBar(window)
        enableCutoutMode(window)
    }

    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor(window: Window, color: Int) {
        val sdk = Build.VERSION.SDK_INT
        when {
            sdk >= Build.VERSION_CODES.LOLLIPOP -> {
                window.statusBarColor = color
            }
        }
    }

    /**
     * 获取系统资源中的尺寸像素值，必要时按当前密度换算
     */
    @SuppressLint("DiscouragedApi")
    fun getSystemDimensionSize(context: Context): Int {
        try {
            val system = Resources.getSystem()
            // The resource name, type and package all come from decoders. getIdentifier answers 0
            // when no such resource exists.
            val resourceId = system.getIdentifier(util.decode(byteArrayOf(), 165), StringDecoder.decode(byteArrayOf(), 238), StringDecoder.decode(byteArrayOf(), 68))

            if (resourceId > 0) {
                val density = context.resources.displayMetrics.density
                val rawDp = context.resources.getDimensionPixelSize(resourceId)

                // rawDp resolves the resource through the app's resources, and rawPx through the
                // system's own. When the system value is smaller, the app's value is rescaled by
                // the density ratio. For example, rawPx 30, rawDp 48, system density 2 and app
                // density 3 give round(48 × 2 / 3) = 32.
                var rawPx = system.getDimensionPixelSize(resourceId)
                if (rawPx < rawDp) {
                    rawPx = (rawDp * system.displayMetrics.density / density).roundToInt()
                }

                return rawPx
            }
        } catch (e: Resources.NotFoundException) {
        }
        // An id of 0 and a NotFoundException both end here with 0.
        return 0
    }

    /**
     * 设置导航栏颜色
     */
    fun setNavigationBarColor(window: Window, color: Int) {
        val sdk = Build.VERSION.SDK_INT
        when {
            sdk >= Build.VERSION_CODES.LOLLIPOP -> {
                window.navigationBarColor = color
            }
        }
    }

    /**
     * 设置系统状态栏与导航栏颜色
     */
    fun setSystemBarColors(window: Window, color: Int) {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }

    /**
     * 设置：内容延伸到状态栏和导航栏区域 + 启用刘海屏短边模式
     */
    @Suppress("DEPRECATION")
    fun setFullscreenLayout(window: Window) {
        // Lays content under both bars but keeps the bars visible. Unlike setTransparentStatusBar,
        // it sets no bar colour and has no version check before the flags.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                )
        enableCutoutMode(window)
    }

    /**
     * 设置沉浸式模式（状态栏、导航栏都隐藏）
     */
    @Suppress("DEPRECATION")
    fun setImmersiveMode(window: Window) {
        // Adds hiding of both bars to the layout flags. With IMMERSIVE_STICKY, a swipe shows the
        // bars only briefly before they hide again.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
        enableCutoutMode(window)
    }
}
