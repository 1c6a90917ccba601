/*
 * Lets window content draw behind the status bar and display cutout, and chooses light or dark
 * system bar icons. setEdgeToEdge adds a transparent status bar to the cutout mode.
 * setLayoutFullscreen sets the layout flags without changing the bar color. Both return this
 * object via apply, so calls can be chained.
 */
package app.window

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarHelper {

    fun setStatusBarTransparent(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置状态栏为透明
            window.statusBarColor = Color.TRANSPARENT
            // Assigning systemUiVisibility replaces any flags already set instead of adding to
            // them.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 为 4.4（KITKAT）及以上设备添加透明状态栏的标志
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    fun setEdgeToEdge(window: Window) = apply {
        setStatusBarTransparent(window)
        setCutoutShortEdges(window)
    }

    fun setCutoutShortEdges(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES //允许内容延伸到刘海区
                // Writing the attributes back makes the window apply the changed cutout mode.
                window.attributes = this
            }
        }
    }

    fun setLayoutFullscreen(window: Window) = apply {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setCutoutShortEdges(window)
    }

    fun setLightStatusBarIcons(window: Window, isLight: Boolean) {
        // One flag drives both status and navigation bar icons; true gives dark icons suited to a
        // light background.
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = isLight
        insetsController.isAppearanceLightNavigationBars = isLight
    }

}
