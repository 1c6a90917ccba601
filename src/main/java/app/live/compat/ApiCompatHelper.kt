/*
 * Thin entry point that forwards the context to WallpaperController.applyWallpaper and adds no
 * version check of its own.
 */
package app.live.compat

import android.content.Context
import app.binding.mapper.WallpaperController

/** On Android 8+ the start-up's live step gets the live wallpaper ready (applies it when not active yet). */
object ApiCompatHelper {
    fun prepare(context: Context) {
        WallpaperController.applyWallpaper(context)
    }
}
