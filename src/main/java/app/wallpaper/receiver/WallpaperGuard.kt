/*
 * Holds one lazily created instance. Each check passes the application from AppContext to
 * WallpaperController.reportWallpaperState, and nothing is kept between calls.
 */
package app.wallpaper.receiver

import app.base.ui.AppContext
import app.binding.mapper.WallpaperController

/** Checks, after the wallpaper changed, whether the app's live wallpaper is still the one set. */
class WallpaperGuard private constructor() {

    companion object {
        val instance: WallpaperGuard by lazy { WallpaperGuard() }
    }

    fun applyWallpaperCheck() {
        WallpaperController.reportWallpaperState(AppContext.application)
    }
}
