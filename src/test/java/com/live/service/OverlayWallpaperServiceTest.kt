package com.live.service

import android.os.SystemClock
import android.view.MotionEvent
import app.binding.mapper.WallpaperController
import app.wallpaper.loader.WallpaperConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OverlayWallpaperServiceTest {

    private var clicks = 0

    private fun tap(engine: OverlayWallpaperService.OverlayEngine, x: Int, y: Int) {
        val now = SystemClock.uptimeMillis()
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x.toFloat(), y.toFloat(), 0))
    }

    @After
    fun tearDown() {
        WallpaperController.bridge = null
    }

    // The live wallpaper hands a tap on its overlay to the wallpaper config's click listener.
    @Test
    fun tapOnOverlayReachesTheConfigListener() {
        val service = Robolectric.setupService(OverlayWallpaperService::class.java)
        val config = WallpaperConfig.Builder(service).setClickListener { clicks++ }.build()
        WallpaperController.bridge = config
        val engine = service.onCreateEngine() as OverlayWallpaperService.OverlayEngine
        val overlay = config.customBounds(service)

        tap(engine, overlay.centerX(), overlay.centerY())
        assertEquals(1, clicks)
    }

    // Taps outside the overlay, or on a wallpaper set as not interactive, reach nobody.
    @Test
    fun tapsOutsideOrOnNonInteractiveWallpaperAreIgnored() {
        val service = Robolectric.setupService(OverlayWallpaperService::class.java)
        val config = WallpaperConfig.Builder(service).setClickListener { clicks++ }.build()
        WallpaperController.bridge = config
        val engine = service.onCreateEngine() as OverlayWallpaperService.OverlayEngine
        val overlay = config.customBounds(service)

        tap(engine, overlay.left - 1, overlay.centerY())
        config.interactive = false
        tap(engine, overlay.centerX(), overlay.centerY())
        assertEquals(0, clicks)
    }

    // A screen that observes the wallpaper's state before the picker opens still hears the activation.
    @Test
    fun observerFromBeforeThePickerHearsTheActivation() {
        val service = Robolectric.setupService(OverlayWallpaperService::class.java)
        val seen = mutableListOf<Boolean>()
        WallpaperController.observeWallpaperActive().observeForever { seen += it }
        WallpaperController.openWallpaperPicker(service.application)
        WallpaperController.markWallpaperActive()
        ShadowLooper.idleMainLooper()
        assertEquals(true, seen.lastOrNull())
    }
}
