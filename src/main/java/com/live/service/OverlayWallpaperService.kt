package com.live.service

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import app.binding.mapper.WallpaperController

/**
 * The app's live wallpaper (picked through [WallpaperController.openWallpaperPicker]): draws the
 * system wallpaper of [app.wallpaper.loader.WallpaperConfig] with the loaded preview and the
 * custom overlay on top, and hands taps on the overlay to the config's click listener.
 */
class OverlayWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = OverlayEngine()

    inner class OverlayEngine : Engine() {

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            setTouchEventsEnabled(true)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                if (!isPreview) WallpaperController.markWallpaperActive()
                draw()
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            draw()
        }

        override fun onTouchEvent(event: MotionEvent) {
            val config = WallpaperController.bridge ?: return
            if (event.action != MotionEvent.ACTION_UP || !config.interactive) return
            if (config.customBounds(applicationContext).contains(event.x.toInt(), event.y.toInt())) {
                config.clickListener?.onClick(null)
            }
        }

        private fun draw() {
            val holder = surfaceHolder
            val canvas: Canvas = try {
                holder.lockCanvas() ?: return
            } catch (e: IllegalStateException) {
                return
            }
            try {
                canvas.drawColor(Color.BLACK)
                val config = WallpaperController.bridge
                val background: Drawable? = config?.background ?: config?.loadSystemDrawable(applicationContext)
                background?.let {
                    it.setBounds(0, 0, canvas.width, canvas.height)
                    it.draw(canvas)
                }
                if (config != null && config.enabled) {
                    config.preview?.let {
                        it.bounds = config.previewBounds(applicationContext)
                        it.draw(canvas)
                    }
                    config.customDrawable?.let {
                        it.bounds = config.customBounds(applicationContext)
                        it.draw(canvas)
                    }
                }
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
