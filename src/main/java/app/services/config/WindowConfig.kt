/*
 * Chained builder for window flags: with(activity) creates it, fullScreen records the choice and
 * returns the same instance, and init writes the choice to the activity's window.
 */
package app.services.config

import android.app.Activity
import android.view.WindowManager

/**
 * Window setup of an activity (BaseActivity.onCreate): collects the options, then [init] applies them.
 */
class WindowConfig private constructor(private val activity: Activity) {

    private var fullScreen = false

    fun fullScreen(fullScreen: Boolean): WindowConfig {
        this.fullScreen = fullScreen
        return this
    }

    fun init() {
        // Both branches touch the flag, so init also removes a fullscreen flag set earlier when
        // the option is false, its default.
        if (fullScreen) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): WindowConfig = WindowConfig(activity)
    }
}
