/*
 * Listens for one broadcast action and, once a burst of broadcasts settles, runs the wallpaper
 * check and records whether this app's live wallpaper is active. Each matching broadcast logs a
 * warning and pushes a random string into randomFlow. A coroutine started in init debounces that
 * flow by 500 ms, calls WallpaperGuard, then logs one of two analytics pages.
 */
package app.wallpaper.receiver

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.base.ui.AppContext
import app.cache.marker.AnalyticsTracker
import app.databinding.LogBackend
import flow.bridge.launchCoroutine
import app.deeplink.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlin.random.Random

class WallpaperReceiver : BroadcastReceiver() {
	/**
	 * StateFlow drops a value equal to the current one, so each broadcast emits a random string to
	 * count as a change.
	 */
	val randomFlow = MutableStateFlow("")

	init {
		// Each matching broadcast emits a fresh value; bursts are debounced before the check runs
		launchCoroutine {
			randomFlow.debounce(500).collectLatest {
				WallpaperGuard.instance.applyWallpaperCheck()
				val wallpaperInfo = WallpaperManager.getInstance(AppContext.application).wallpaperInfo
				// wallpaperInfo is null for a static wallpaper, so that case takes the else
				// branch.
				if (wallpaperInfo?.packageName == AppContext.application.packageName) {
					AnalyticsTracker.instance.trackPage(StringDecoder.decode(byteArrayOf(), 148))
				} else {
					AnalyticsTracker.instance.trackPage(StringDecoder.decode(byteArrayOf(), 20))
				}
			}
		}
	}

	override fun onReceive(context: Context, intent: Intent?) {
		when (intent?.action) {
			StringDecoder.decode(byteArrayOf(), 59) -> {
				LogBackend.logWarnMessage(StringDecoder.decode(byteArrayOf(), 11))
				// tryEmit on a MutableStateFlow does not suspend, so it can be called from
				// onReceive.
				randomFlow.tryEmit(Random.nextInt().toString())
			}
		}
	}
}
