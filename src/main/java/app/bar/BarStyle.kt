package app.bar

import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/** System-bar style of one screen: transparent status bar, content drawn under it unless adjustable. */
class BarStyle private constructor(private val fragment: Fragment) {
    private var styled = false
    private var adjustable = false

    fun setStyled(value: Boolean) {
        styled = value
    }

    fun setAdjustable(value: Boolean) {
        adjustable = value
    }

    fun apply() {
        val window = fragment.activity?.window ?: return
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, adjustable)
        if (styled) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        }
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment): BarStyle = BarStyle(fragment)
    }
}
