/*
 * Turns battery broadcast extras into a filled BatteryInfo for display. collectBatteryState is the
 * entry point: it uses the given Intent or looks one up, reads each extra with a -1 or false
 * default, and fills the result through the label helpers for status, health and plug source, plus
 * one direct BatteryManager read and one reflective read. The label helpers map BatteryManager
 * constants to string resources and fall back to decoded text for unknown codes.
 * collectBatteryState catches any Exception, so it returns a BatteryInfo instead of throwing.
 */
package app.battery.status

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import app.battery.model.BatteryInfo
import app.base.lib.android.util.device.AppContextHolder
import app.text.StringDecoder
import com.dkj.wfmrmfl.R
import util.StringCodec
import kotlin.math.roundToInt

object BatteryInfoProvider {

    /**
     * Resolves text through AppContextHolder.context rather than a caller's Context, so that
     * holder must be set before use; any code outside the five status constants gets the decoded
     * fallback.
     */
    fun getStatusLabel(status: Int): String {
        return when (status) {
            BatteryManager.BATTERY_STATUS_UNKNOWN -> AppContextHolder.context.getString(R.string.v20)
            BatteryManager.BATTERY_STATUS_CHARGING -> AppContextHolder.context.getString(R.string.td9)
            BatteryManager.BATTERY_STATUS_DISCHARGING -> AppContextHolder.context.getString(R.string.vv1)
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> AppContextHolder.context.getString(R.string.t3_)
            BatteryManager.BATTERY_STATUS_FULL -> AppContextHolder.context.getString(R.string.rdn)
            else -> StringDecoder.decode(byteArrayOf(), 163)
        }
    }

    /**
     * A caller that already holds a battery Intent can pass it to skip the lookup.
     */
    fun collectBatteryState(context: Context, batteryStatus: Intent? = null): BatteryInfo {
        val writeBatteryData = BatteryInfo()
        try {
            // registerReceiver with a null receiver registers nothing and just returns the latest
            // sticky Intent matching the filter, or null, in which case every field keeps its
            // BatteryInfo default.
            val forceBatteryStatus = batteryStatus ?: context.registerReceiver(
                null,
                IntentFilter(StringCodec.decode(byteArrayOf(), 158))
            )
            if (forceBatteryStatus != null) {
                val level = forceBatteryStatus.getIntExtra(StringDecoder.decode(byteArrayOf(), 163), -1)
                val scale = forceBatteryStatus.getIntExtra(StringCodec.decode(byteArrayOf(), 207), -1)
                // If either extra is missing, the fraction is set to -1.0 and no division takes
                // place.
                val ff: Double = if (level != -1 && scale != -1) {
                    DecimalCalc.divide(level.toDouble(), scale.toDouble())
                } else {
                    -1.0
                }
                val status = forceBatteryStatus.getIntExtra(StringCodec.decode(byteArrayOf(), 102), -1)
                val plugged = forceBatteryStatus.getIntExtra(StringDecoder.decode(byteArrayOf(), 53), -1)

                val health = forceBatteryStatus.getIntExtra(StringDecoder.decode(byteArrayOf(), 54), -1)
                val present = forceBatteryStatus.getBooleanExtra(StringDecoder.decode(byteArrayOf(), 128), false)
                val technology = forceBatteryStatus.getStringExtra(StringCodec.decode(byteArrayOf(), 189))
                val temperature = forceBatteryStatus.getIntExtra(StringDecoder.decode(byteArrayOf(), 133), -1)
                val voltage = forceBatteryStatus.getIntExtra(StringCodec.decode(byteArrayOf(), 51), -1)
                writeBatteryData.batteryLevel = "${DecimalCalc.multiply(ff, 100.0).roundToInt()}%"
                writeBatteryData.batteryHealth = getHealthLabel(health)
                writeBatteryData.batteryChargeStatus = status
                writeBatteryData.batteryStatus = getStatusLabel(status)
                writeBatteryData.batteryHealthStatus = health
                writeBatteryData.batteryLevelValue = level
                writeBatteryData.batterySource = getPlugLabel(context, plugged)
                writeBatteryData.batteryTechnology = technology.orEmpty()
                writeBatteryData.batteryPresent = present.toString()
                // Integer division drops the remainder, so 253 becomes "25".
                writeBatteryData.batteryTemperature = "${temperature / 10}"
                // Only values above 1000 are scaled, so 4200 becomes "4.2V", while 1000 or less is
                // printed unchanged, e.g. "900V".
                val f = if (voltage > 1000) (voltage / 1000.0f) else voltage
                writeBatteryData.batteryVoltage = "${f}V"
                writeBatteryData.batteryAverageCurrent = "${getBatteryCurrent(context)}"
                // Stores the reflective reading from getTemperatureText in this field.
                writeBatteryData.batteryCapacity = "${getTemperatureText(context)}"
            }
        } catch (e: Exception) {
            // An exception partway through leaves the later fields at their defaults, and the
            // partly filled object is still returned.
            e.printStackTrace()
        }
        return writeBatteryData
    }

    /**
     * Works like getStatusLabel, but over the seven health constants and with its own fallback
     * text.
     */
    fun getHealthLabel(health: Int): String {
        return when (health) {
            BatteryManager.BATTERY_HEALTH_UNKNOWN -> AppContextHolder.context.getString(R.string.v20)
            BatteryManager.BATTERY_HEALTH_GOOD -> AppContextHolder.context.getString(R.string.y6e)
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> AppContextHolder.context.getString(R.string.k_y)
            BatteryManager.BATTERY_HEALTH_DEAD -> AppContextHolder.context.getString(R.string.nkq)
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> AppContextHolder.context.getString(R.string.azr)
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> AppContextHolder.context.getString(R.string.akh)
            BatteryManager.BATTERY_HEALTH_COLD -> AppContextHolder.context.getString(R.string.i0_)
            else -> StringDecoder.decode(byteArrayOf(), 167)
        }
    }

    // Reads a value reflectively from a hidden class; falls back to 0 on any failure.
    @SuppressLint("PrivateApi")
    fun getTemperatureText(context: Context): String {
        var d = 0.0
        try {
            val className = StringCodec.decode(byteArrayOf(), 122)
            // The class, its Context constructor and the no-argument method are all looked up by
            // name on every call; if any is missing, the call throws and the catch handles it.
            val instance = Class.forName(className).getConstructor(Context::class.java)
                .newInstance(context)
            val result = Class.forName(className)
                .getMethod(StringDecoder.decode(byteArrayOf(), 155))
                .invoke(instance
            ) as Double? ?: throw NullPointerException(StringCodec.decode(byteArrayOf(), 119))
            // A null result was already turned into an exception, so d stays 0.0 in that case.
            d = result.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // toInt truncates toward zero, so 3999.7 becomes "3999" before the decoded suffix is
        // appended.
        return d.toInt().toString() + StringCodec.decode(byteArrayOf(), 99)
    }

    /**
     * Returns 0 below Lollipop, when the service is unavailable, or when reading the property
     * throws.
     */
    fun getBatteryCurrent(context: Context): Int {
        var i = 0
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val value = context.getSystemService(BatteryManager::class.java)?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
                    ?: throw NullPointerException(StringCodec.decode(byteArrayOf(), 199))
                // getIntProperty returns Int.MIN_VALUE for an unsupported property; both extremes
                // count as no reading and leave i at 0.
                if (value != Int.MIN_VALUE && value != Int.MAX_VALUE) {
                    i = value
                }
            }
            i
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Uses the Context passed in, unlike the other label helpers; -1 or any value that is not
     * exactly one of the three constants, such as combined flags, gets the fallback.
     */
    fun getPlugLabel(context: Context, plugged: Int): String {
        return when (plugged) {
            BatteryManager.BATTERY_PLUGGED_AC -> context.getString(R.string.cl7)
            BatteryManager.BATTERY_PLUGGED_USB -> context.getString(R.string.mo3)
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> context.getString(R.string.xjr)
            else -> StringDecoder.decode(byteArrayOf(), 232)
        }
    }
}
