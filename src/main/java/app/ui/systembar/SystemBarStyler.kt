/*
 * Changes how an activity window draws its status and navigation bars: colors, transparency,
 * fullscreen and immersive visibility flags, and the display-cutout mode. Each public styling
 * method returns the object itself so calls can be chained, but each assignment to
 * systemUiVisibility replaces earlier flags instead of adding to them, so a later call wins. The
 * fullscreen, transparent and immersive paths also set short-edge cutout mode on API 28 and up.
 * addStatusBarPadding works with getStatusBarHeight, pushing a view down by the bar height so
 * content laid out behind the bar stays visible.
 */
package app.ui.systembar

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.core.text.TextDecoder
import com.s.g.StringDecoder
import kotlin.math.roundToInt

/**
 * System bar styler for immersive and transparent UI modes.
 *
 * Manages status and navigation bar colors, padding, and visibility
 * for fullscreen and edge-to-edge layouts.
 */
object SystemBarStyler {

    /**
     * Add status bar height padding to a view.
     *
     * Automatically calculates and applies the appropriate padding
     * based on device status bar height.
     */
    fun addStatusBarPadding(context: Context, view: View): SystemBarStyler {
        val statusBarHeight = getStatusBarHeight(context)
        val layoutParams = view.layoutParams
        // WRAP_CONTENT and MATCH_PARENT are negative markers, not pixel sizes, so the real height
        // is only known once the view is measured.
        val shouldWait = layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ||
                layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT
        if (shouldWait) {
            // Posting defers the change until the view has a measured height; either way the view
            // ends with a fixed pixel height, and each call adds the inset again.
            view.post { applyTopInset(layoutParams, view, statusBarHeight) }
        } else {
            applyTopInset(layoutParams, view, statusBarHeight)
        }
        return this
    }

    /**
     * Apply fullscreen layout flags.
     *
     * Lays the content out behind the status bar with a stable layout.
     */
    fun applyFullscreenLayout(window: Window): SystemBarStyler {
        // Assigning replaces any flags set earlier, for example by applyImmersiveMode.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        applyDisplayCutoutMode(window)
        return this
    }

    /**
     * Apply transparent status bar.
     *
     * Makes the status bar transparent for immersive experience.
     */
    fun applyTransparentStatusBar(window: Window): SystemBarStyler {
        applyTransparentFlags(window)
        applyDisplayCutoutMode(window)
        return this
    }

    private fun applyDisplayCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // SHORT_EDGES lets the window extend into a cutout on the short screen edges; below
            // API 28 the field does not exist, so the step is skipped.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    /**
     * Get status bar height in pixels.
     */
    fun getStatusBarHeight(context: Context): Int {
        try {
            val resourceId =
                Resources.getSystem().getIdentifier(TextDecoder.decode(byteArrayOf(), 168), StringDecoder.decode(byteArrayOf(), 207), TextDecoder.decode(byteArrayOf(), 82))
            // getIdentifier returns 0 when the resource is absent, which yields a height of 0.
            if (resourceId > 0) {
                val sysHeightPx = context.resources.getDimensionPixelSize(resourceId)
                val internalHeightPx = Resources.getSystem().getDimensionPixelSize(resourceId)
                // The same id is read through the app's resources and through system resources; a
                // smaller system value means the two use different densities.
                if (internalHeightPx < sysHeightPx) {
                    val internalDensity = context.resources.displayMetrics.density
                    val systemDensity = Resources.getSystem().displayMetrics.density
                    // Rescales the app value by system over app density: 96 px at app density 4.0
                    // with system density 3.0 gives 96 × 3 / 4 = 72.
                    return (sysHeightPx * systemDensity / internalDensity).roundToInt()
                } else {
                    return internalHeightPx
                }
            } else {
                return 0
            }
        } catch (e: Resources.NotFoundException) {
            // A missing dimension also reports 0, so callers never see the exception.
            return 0
        }
    }

    /**
     * Check if keyguard is locked (screen locked).
     */
    fun isKeyguardLocked(context: Context): Boolean {
        // The safe cast and the elvis fallback report "not locked" when no KeyguardManager is
        // returned.
        val keyguardManager = context.getSystemService(KeyguardManager::class.java) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked ?: false
    }

    /**
     * Set status bar color.
     */
    fun setStatusBarColor(window: Window, color: Int): SystemBarStyler {
        // Below API 21 nothing changes, but the object is still returned so chains continue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
        return this
    }

    /**
     * Set navigation bar color.
     */
    fun setNavigationBarColor(window: Window, color: Int): SystemBarStyler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color
        }
        return this
    }

    /**
     * Set both status and navigation bar colors.
     */
    fun setBarColors(window: Window, color: Int): SystemBarStyler {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
        return this
    }

    /**
     * Enable immersive mode with hidden system bars.
     */
    fun applyImmersiveMode(window: Window): SystemBarStyler {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                // With sticky immersive mode, a swipe shows the bars only for a short time before
                // they hide again.
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        applyDisplayCutoutMode(window)
        return this
    }

    /**
     * Grows the height and the top padding by the same inset, so content keeps its size and starts
     * below the bar.
     */
    private fun applyTopInset(params: ViewGroup.LayoutParams, view: View, inset: Int) {
        params.height = view.height + inset
        val startPadding = view.paddingLeft
        val topPadding = view.paddingTop + inset
        val endPadding = view.paddingRight
        val bottomPadding = view.paddingBottom
        view.setPadding(startPadding, topPadding, endPadding, bottomPadding)
        // Reassigning the layout params requests a new layout with the changed height.
        view.layoutParams = params
    }

    private fun applyTransparentFlags(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            // Overwrites all visibility flags with a stable fullscreen layout so content draws
            // under the now transparent bar.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19–20 only a translucent status bar is available; below API 19 the method
            // does nothing.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}
