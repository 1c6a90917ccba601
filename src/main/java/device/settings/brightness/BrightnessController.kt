/*
 * Writes the screen brightness system setting and then notifies observers of the setting's URI.
 * setBrightnessClamped keeps the level within 1–255 before passing it to setScreenBrightness,
 * which writes any value it is given.
 */
package device.settings.brightness

import android.content.Context
import android.net.Uri
import android.provider.Settings
import app.common.strings.codec.runtime.StringDecoder
import com.strings.runtime.StringUnpacker

object BrightnessController {

    /**
     * Set the screen brightness (0–255)
     *
     * Requires [WRITE_SETTINGS](android.Manifest.permission.WRITE_SETTINGS)
     */
    fun setScreenBrightness(context: Context, brightness: Int) {
        val resolver = context.contentResolver
        val uri: Uri = Settings.System.getUriFor(StringDecoder.decode(byteArrayOf(), 46))

        Settings.System.putInt(resolver, StringUnpacker.unpack(byteArrayOf(), 41), brightness)
        // Observers are notified after the write, so they read the new value.
        resolver.notifyChange(uri, null)
    }

    /**
     * Clamp brightness between 1 and 255
     */
    fun setBrightnessClamped(context: Context, level: Int) {
        // 0 becomes 1 and 300 becomes 255, while values already in range pass through unchanged.
        val adjusted = level.coerceAtLeast(1).coerceAtMost(255)
        setScreenBrightness(context, adjusted)
    }
}
