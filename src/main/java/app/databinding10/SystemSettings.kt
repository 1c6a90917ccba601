/*
 * Wraps Android system settings, Bluetooth, ringer mode and stored preferences in one stateless
 * object whose methods can be called on their own in any order. The Settings.System writes use the
 * caller's ContentResolver, so they only succeed once canWriteSettings is true, and
 * requestWriteSettings asks the user for that permission. setBrightnessPercent first writes 0
 * through disableAutoBrightness, then scales 0–100 to 0–255 and hands the level to
 * BrightnessController, which clamps it. Setting keys and label text are produced by StringDecoder
 * and StringUnpacker each time a method runs.
 */
package app.databinding10

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import app.fragment.support.DebugGatedLog
import app.storage2.SharedStore
import app.common.strings.codec.runtime.StringDecoder
import device.settings.brightness.BrightnessController
import com.strings.runtime.StringUnpacker

object SystemSettings {
    /**
     * Runs once, when the object is first accessed, before any of its methods execute.
     */
    init {
        StringUnpacker.unpack(byteArrayOf(), 201)
    }

    /** Check if app has system settings write permission */
    fun canWriteSettings(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 the method returns true without asking the system.
            Settings.System.canWrite(context)
        } else true

    /** Request write settings permission */
    fun requestWriteSettings(context: Context, launcher: ActivityResultLauncher<Intent>) {
        // The user's answer arrives through the callback that the launcher was registered with,
        // not as a return value of this call.
        launcher.launch(
            Intent(
                StringUnpacker.unpack(byteArrayOf(), 254),
                Uri.parse(StringDecoder.decode(byteArrayOf(), 204) + context.packageName)
            )
        )
    }



    /** Turns Bluetooth on or off */
    fun setBluetoothEnabled(enable: Boolean) {
        // getDefaultAdapter returns null on hardware without Bluetooth, and the call on it below
        // then throws inside the try, so the catch logs it.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        try {
            @Suppress("MissingPermission")
            if (enable) bluetoothAdapter.enable() else bluetoothAdapter.disable()

            // This log is reached only if enable or disable did not throw; their Boolean result is
            // never checked.
            DebugGatedLog.logVerbose(StringDecoder.decode(byteArrayOf(), 146) + enable)
        } catch (e: Exception) {
            DebugGatedLog.logError(StringDecoder.decode(byteArrayOf(), 173) + e.localizedMessage)
            e.printStackTrace()
        }
    }

    /** Get saved brightness */
    fun getSavedBrightness(): Int =
        SharedStore.getInstance().getInt(StringUnpacker.unpack(byteArrayOf(), 94), -1)

    /** Save current brightness */
    fun saveBrightness(brightness: Int) {
        // Stores the value exactly as given, without clamping or range checks.
        SharedStore.getInstance().putInt(StringUnpacker.unpack(byteArrayOf(), 76), brightness)
    }

    /** Disable auto brightness */
    fun disableAutoBrightness(context: Context) {
        // Writes 0 under the key from StringDecoder; it throws unless the write permission checked
        // by canWriteSettings has been granted.
        Settings.System.putInt(
            context.contentResolver,
            StringDecoder.decode(byteArrayOf(), 139),
            0
        )
    }

    /** Set brightness as percentage (0-100) */
    fun setBrightnessPercent(context: Context, percent: Int) {
        // Runs before the level is written, so on every call the write of 0 comes first and the
        // brightness write second.
        disableAutoBrightness(context)
        // Maps 0–100 onto 0–255 and truncates the result: 50 gives 127.5, which is stored as 127,
        // and 0 gives 0, which the clamp later raises to 1.
        val scaled = (percent * 2.55).toInt()
        BrightnessController.setBrightnessClamped(context, scaled)
    }

    /** Set screen timeout in seconds */
    fun setScreenTimeout(context: Context, seconds: Int) {
        // The URI is looked up before the write so that observers registered on it can be notified
        // afterwards.
        val uri = Settings.System.getUriFor(StringUnpacker.unpack(byteArrayOf(), 195))
        // Stores the value in milliseconds, so 30 seconds is written as 30000.
        Settings.System.putInt(
            context.contentResolver,
            StringDecoder.decode(byteArrayOf(), 61),
            seconds * 1000
        )
        context.contentResolver.notifyChange(uri, null)
    }

    /** Switch ringer between normal and vibrate */
    fun setRingerMode(context: Context, soundOn: Boolean) {
        // Chooses normal when soundOn is true and vibrate otherwise; this method never selects
        // silent mode.
        val audioManager = context.getSystemService(AudioManager::class.java) as AudioManager
        if (soundOn) audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
        else audioManager.ringerMode = AudioManager.RINGER_MODE_VIBRATE
    }

    /** Adjust system flag with Settings write permission */
    fun setSystemFlag(context: Context, enabled: Boolean) {
        val uri = Settings.System.getUriFor(StringDecoder.decode(byteArrayOf(), 110))
        // Stores 1 when enabled is true and 0 when it is false.
        Settings.System.putInt(
            context.contentResolver,
            StringUnpacker.unpack(byteArrayOf(), 29),
            if (enabled) 1 else 0
        )
        context.contentResolver.notifyChange(uri, null)
    }

    /** Get readable state label */
    fun getStateLabel(enabled: Boolean): String =
        if (enabled) StringDecoder.decode(byteArrayOf(), 1) else StringUnpacker.unpack(byteArrayOf(), 162)

    /** Format duration in minutes */
    fun formatDuration(minutes: Int): String {
        // For 135 minutes, hours is 2 and mins is 15, giving 2, the hour suffix, 15 and then the
        // minute suffix; 60 minutes leaves out the minute part, and 0 or negative input gives an
        // empty string.
        val hours = minutes / 60
        val mins = minutes % 60
        return buildString {
            if (hours > 0) {
                append(hours)
                append(StringDecoder.decode(byteArrayOf(), 195))
            }
            if (mins > 0) {
                append(mins)
                append(StringUnpacker.unpack(byteArrayOf(), 48))
            }
        }
    }
}
