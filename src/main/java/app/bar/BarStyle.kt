/*
 * Collects two switches for one fragment and pushes them to its activity's window through
 * SystemBarStyler when apply runs. Callers chain with, setStyled and setAdjustable, then call
 * apply once the fragment is attached and has its view; both switches start false, so a bare apply
 * only makes the status bar transparent.
 */
package app.bar

import androidx.fragment.app.Fragment
import android.graphics.Color
import app.ui.systembar.SystemBarStyler

/**
 * System-bar style of one page: a transparent status bar; when styled, the window draws under it;
 * when adjustable, the page's view is padded below the status bar.
 */
class BarStyle private constructor(private val fragment: Fragment) {

    private var styled = false
    private var adjustable = false

    fun setStyled(styled: Boolean): BarStyle {
        this.styled = styled
        return this
    }

    fun setAdjustable(adjustable: Boolean): BarStyle {
        this.adjustable = adjustable
        return this
    }

    fun apply() {
        // Before attachment there is no activity and apply returns without effect; the switches
        // stay set, so a later call still works.
        val activity = fragment.activity ?: return
        val window = activity.window
        SystemBarStyler.setStatusBarColor(window, Color.TRANSPARENT)
        if (styled) {
            SystemBarStyler.applyFullscreenLayout(window)
        }
        if (adjustable) {
            fragment.view?.let { SystemBarStyler.addStatusBarPadding(activity, it) }
        }
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment): BarStyle = BarStyle(fragment)
    }
}
