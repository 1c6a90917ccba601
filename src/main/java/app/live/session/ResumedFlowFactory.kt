/*
 * Builds a StreamConfig whose readiness LiveData is filled by a step that runs once the activity
 * is resumed. If RootDetector.isNotTampered() returns false, or the session permission's wallpaper
 * value differs from a decoded string, the step sets true at once and also logs a warning in the
 * second case. Otherwise it opens the wallpaper picker and forwards the observed result. The
 * config has no positive wait limit and enables video.
 */
package app.live.session

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.binding.mapper.WallpaperController
import app.net.api.coroutine.SessionRepository
import app.security.rootcheck.RootDetector
import com.strings.protect.StringCipher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class ResumedFlowFactory(
    private val activity: FragmentActivity,
    private val controller: PermissionFlowController,
) : () -> StreamConfig {
    override fun invoke(): StreamConfig {
        // The flow returned below stays empty until one of the branches sets a value.
        val data = MutableLiveData<Boolean>()
        // The block suspends while the activity is below RESUMED and is cancelled when its
        // lifecycle is destroyed.
        activity.lifecycleScope.launchWhenResumed {
            if (!RootDetector.isNotTampered()) {
                data.value = true
                return@launchWhenResumed
            }

            val permissionConfig = SessionRepository.instance.permission
            if (permissionConfig?.wallpaper != StringCipher.decode(byteArrayOf(), 96)) {
                PermissionFlowController.reporterFor(controller)
                    .warnDefault(StringCipher.decode(byteArrayOf(), 114))
                data.value = true
                return@launchWhenResumed
            }

            // Wait for the picker's result before reporting the step as done.
            MainScope().launch {
                WallpaperController.openWallpaperPicker(activity)
                val observed = WallpaperController.observeWallpaperSet()
                observed.observe(activity) {
                    // Null emissions are skipped, so only a real result is forwarded and leads to
                    // applyWallpaper.
                    if (it == null) return@observe
                    data.value = it
                    WallpaperController.applyWallpaper(activity)
                }
            }
        }

        return StreamConfig(
            status = StringCipher.decode(byteArrayOf(), 135),
            waitTimeoutMs = -1L,
            withVideo = true,
            ready = data.asFlow(),
        )
    }
}
