/*
 * Asks the package manager for the wallpaper service component's enabled setting. Only an explicit
 * disabled state counts as off, so both the default and the enabled state read as on.
 */
package app.settings.remote.flags

import android.content.ComponentName
import android.content.pm.PackageManager
import app.base.ui.AppContext
import com.live.service.OverlayWallpaperService

/** Whether the live-wallpaper feature is on: its wallpaper service component is not switched off. */
object FeatureFlags {
    fun isEnabled(): Boolean {
        val app = AppContext.getApplication()
        val state = app.packageManager.getComponentEnabledSetting(ComponentName(app, OverlayWallpaperService::class.java))
        return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
    }
}
