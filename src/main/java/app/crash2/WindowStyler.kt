/*
 * Applies status bar, navigation bar and display cutout settings to a Window, and measures the
 * status bar so a top view can be padded below it. The setters return the object itself so calls
 * can be chained. The layout-changing setters finish with allowDisplayCutoutOverlap, which on API
 * 28+ lets content extend into the short-edge cutout. Each systemUiVisibility assignment replaces
 * the whole flag set, so whichever of setLayoutFullscreen, setTransparentWindow or
 * setImmersiveFullscreen runs last decides the flags. applyStatusBarPadding adds the height from
 * getStatusBarHeight to both the view's height and its top padding, either immediately or after
 * layout.
 */
package app.crash2

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.core.text.codec.strings.StringDecoder
import com.text.codec.util
import kotlin.math.roundToInt

/**
 * 窗口样式管理器
 * 处理状态栏、导航栏外观设置
 */
object WindowStyler {
    
    /**
     * 布局延伸到状态栏下方（不隐藏系统栏）
     */
    fun setLayoutFullscreen(window: Window): WindowStyler {
        // Assigning the flags, rather than combining them with the current value, clears earlier
        // flags such as the hiding flags set by setImmersiveFullscreen.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // 挖孔/刘海屏适配
        allowDisplayCutoutOverlap(window)
        return this
    }
    
    /**
     * 设置导航栏和状态栏
     */
    fun setSystemBarColors(window: Window, color: Int): WindowStyler {
        // Both bars receive the same color value.
        val statusBarColor = color
        val navigationBarColor = color
        // 状态栏颜色
        setStatusBarColor(window, statusBarColor)
        // 底部导航栏颜色
        setNavigationBarColor(window, navigationBarColor)
        return this
    }
    
    /**
     * 设置顶部状态栏颜色
     * @param color 颜色
     * @return 链式调用
     */
    fun setStatusBarColor(window: Window, color: Int): WindowStyler {
        // 检查 Android 版本，仅在 Android 5.0 (API 21) 及以上版本生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置状态栏背景颜色
            window.statusBarColor = color
        }
        return this
    }
    
    /**
     * 设置底部导航栏颜色
     * @param color 颜色
     * @return 链式调用
     */
    fun setNavigationBarColor(window: Window, color: Int): WindowStyler {
        // 检查 Android 版本，仅在 Android 5.0 (API 21) 及以上版本生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置底部导航栏背景颜色
            window.navigationBarColor = color
        }
        return this
    }
    
    /**
     * 设置窗口透明样式（沉浸式状态栏）
     * @param window 需要设置的窗口
     * @return 链式调用
     */
    fun setTransparentWindow(window: Window): WindowStyler {
        // 设置状态栏透明
        makeStatusBarTransparent(window)
        // 允许内容绘制到刘海屏区域
        allowDisplayCutoutOverlap(window)
        return this
    }

    /**
     * 设置沉浸式全屏（隐藏状态栏和导航栏）
     * @param window 需要设置的窗口
     * @return 链式调用
     */
    fun setImmersiveFullscreen(window: Window): WindowStyler {
        // IMMERSIVE_STICKY lets a swipe reveal the bars temporarily; they then hide again without
        // these flags being cleared.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN          // 隐藏状态栏
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) // 粘性沉浸
        // 挖孔/刘海屏适配代码块
        // 允许内容绘制到刘海屏区域
        allowDisplayCutoutOverlap(window)
        return this
    }

    /**
     * 适配挖孔/刘海屏模式
     */
    private fun allowDisplayCutoutOverlap(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes are written back because only setting them makes the window apply the
            // changed cutout mode.
            window.attributes = params
        }
    }
    
    /**
     * 设置状态栏透明（实际工作的方法）
     */
    private fun makeStatusBarTransparent(window: Window) {
        // On API 19 and 20 only the translucent flag is available, and below API 19 nothing is
        // changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0+
            window.statusBarColor = Color.TRANSPARENT
            
            // 布局延伸到状态栏下方
            val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.decorView.systemUiVisibility = uiOptions
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4+
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    /**
     * 获取状态栏高度（像素）
     */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId: Int
        return try {
            // Looks up the system dimension by its decoded name, type and package; an id of 0
            // means the lookup failed.
            resourceId = Resources.getSystem().getIdentifier(
                StringDecoder.decode(byteArrayOf(), 33),
                util.decode(byteArrayOf(), 132),
                StringDecoder.decode(byteArrayOf(), 252)
            )
            if (resourceId > 0) {
                // setHeight1 is resolved with the app's resources and setHeight2 with the system
                // resources.
                val setHeight1 = context.resources.getDimensionPixelSize(resourceId)
                var setHeight2 = Resources.getSystem().getDimensionPixelSize(resourceId)
                
                // 系统资源的值小于应用资源的值时，按两者密度比例换算
                if (setHeight2 < setHeight1) {
                    val density1 = context.resources.displayMetrics.density
                    val density2 = Resources.getSystem().displayMetrics.density
                    // A smaller system value is replaced by the app value rescaled by the density
                    // ratio. For example, 72 px at app density 3.0 with system density 2.75 gives
                    // 72 * 2.75 / 3.0 = 66.
                    setHeight2 = (setHeight1 * density2 / density1).roundToInt()
                }
                
                setHeight2
            } else {
                // 如果无法获取系统状态栏高度，返回 0
                0
            }
        } catch (e: Resources.NotFoundException) {
            // 如果找不到资源，返回 0
            0
        }
    }

    /**
     * 立即设置高度并添加内边距
     */
    private fun adjustViewHeight(params: ViewGroup.LayoutParams, view: View, statusBarHeight: Int) {
        // 立即设置高度
        params.height = view.height + statusBarHeight
        
        // 添加内边距，确保内容不被状态栏遮挡
        val paddingLeft = view.paddingLeft
        // The top padding grows by the bar height on top of the existing padding, so the content
        // moves down below the bar.
        val paddingTop = view.paddingTop + statusBarHeight
        val paddingRight = view.paddingRight
        val paddingBottom = view.paddingBottom
        
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        
        // 重新设置参数，触发布局更新
        view.layoutParams = params
    }

    /**
     * 动态修改顶栏高度和内边距，确保内容在状态栏下方
     */
    fun applyStatusBarPadding(context: Context, view: View): WindowStyler {
        // 获取状态栏高度
        val statusBarHeight = getStatusBarHeight(context)
        
        // layoutParams must already be set here, because it is read without a null check. Each
        // call adds the height and padding again, so calling this twice doubles them.
        val params = view.layoutParams
        
        // 判断高度参数类型
        val height = params.height
        
        // 记录原始高度，用于后续计算
        val originalHeight = view.height
        
        // WRAP_CONTENT and MATCH_PARENT are negative constants, so the real height is unknown
        // until layout. post runs adjustViewHeight after layout, when view.height has been
        // measured, and this turns the height into a fixed value.
        if (height == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // 通过 post 在布局完成后再设置高度
            view.post {
                adjustViewHeight(params, view, statusBarHeight)
            }
        } else {
            // 直接设置固定高度 + 内边距
            params.height = originalHeight + statusBarHeight
            
            // 添加内边距，确保内容不被状态栏遮挡
            val paddingLeft = view.paddingLeft
            // This repeats the padding step of adjustViewHeight, done immediately because the
            // height is already fixed.
            val paddingTop = view.paddingTop + statusBarHeight
            val paddingRight = view.paddingRight
            val paddingBottom = view.paddingBottom
            
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            
            // 重新设置参数，触发布局更新
            view.layoutParams = params
        }
        
        return this
    }
    
    /**
     * 判断当前设备是否是锁屏状态
     */
    fun isKeyguardLocked(context: Context): Boolean {
        // The safe cast and the null-safe read make the method return false when the keyguard
        // service is unavailable.
        val keyguardManager = context.getSystemService(KeyguardManager::class.java) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked ?: false
    }
}
