/*
 * Turns battery data into display strings and packs them into a RequestConfig. collectBatteryInfo
 * is the main path. It reads extras from a given Intent or from the current sticky broadcast, and
 * turns the charge level into a rounded percentage with DecimalCalculator. It maps the raw health,
 * status and plug codes to labels through the three when-based helpers, and adds two values read
 * outside the Intent. The object holds no state, and the capacity, temperature and collect methods
 * catch any Exception, falling back to 0 or a partly filled result.
 */
package app.battery

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import app.common.util.text.codec.StringDecoder
import app.net.request.RequestConfig
import app.resource.ResourceHelper
import com.common.crypto.StringCipher
import com.dkj.wfmrmfl.R
import kotlin.math.roundToInt

object BatteryInfoProvider {

    /**
     * 读取 BatteryManager 的属性值，无效或失败时返回0
     */
    fun getBatteryCapacity(context: Context): Int {
        var capacity = 0
        try {
            capacity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val batteryManager = context.getSystemService(BatteryManager::class.java)
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 9))
                val value = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
                // Both Int extremes are treated as no reading and mapped to 0, so a 0 result can
                // mean a real zero or no value at all.
                if (value == Int.MIN_VALUE || value == Int.MAX_VALUE) {
                    0 // 无效值返回0
                } else {
                    value
                }
            } else {
                0 // 低版本无法获取，返回默认值
            }
        } catch (e: Exception) {
            // Any exception while getting the service or the property leaves capacity at 0 instead
            // of reaching callers such as collectBatteryInfo.
            e.printStackTrace()
            capacity = 0
        }
        return capacity
    }

    fun getStatusLabel(context: Context, status: Int): String {
        return when (status) {
            // Keys on the plug-type constants AC, USB and wireless; any other value, including the
            // -1 that collectBatteryInfo passes when the extra is missing, gets the decoded
            // fallback string.
            BatteryManager.BATTERY_PLUGGED_AC -> context.getString(R.string.cl7)
            BatteryManager.BATTERY_PLUGGED_USB -> context.getString(R.string.mo3)
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> context.getString(R.string.xjr)
            else -> StringDecoder.decode(byteArrayOf(), 233)
        }
    }

    fun getTypeLabel(type: Int): String {
        val typeStr = when (type) {
            // Maps the BatteryManager health codes; R.string.v20 is the same text that is used for
            // an unknown status and for a 0 capacity.
            BatteryManager.BATTERY_HEALTH_UNKNOWN -> ResourceHelper.getString6(R.string.v20)
            BatteryManager.BATTERY_HEALTH_GOOD -> ResourceHelper.getString6(R.string.y6e)
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> ResourceHelper.getString6(R.string.k_y)
            BatteryManager.BATTERY_HEALTH_DEAD -> ResourceHelper.getString6(R.string.nkq)
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> ResourceHelper.getString6(R.string.azr)
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> ResourceHelper.getString6(R.string.akh)
            BatteryManager.BATTERY_HEALTH_COLD -> ResourceHelper.getString6(R.string.i0_)
            else -> {
                StringCipher.decode(byteArrayOf(), 57)
            }
        }
        return typeStr
    }

    fun getLabelForLevel(level: Int): String {
        return when (level) {
            // Maps the BatteryManager status codes; -1 or any unlisted code takes the else branch.
            BatteryManager.BATTERY_STATUS_UNKNOWN -> ResourceHelper.getString6(R.string.v20)
            BatteryManager.BATTERY_STATUS_CHARGING -> ResourceHelper.getString6(R.string.td9)
            BatteryManager.BATTERY_STATUS_DISCHARGING -> ResourceHelper.getString6(R.string.vv1)
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> ResourceHelper.getString6(R.string.t3_)
            BatteryManager.BATTERY_STATUS_FULL -> ResourceHelper.getString6(R.string.rdn)
            else -> {
                StringDecoder.decode(byteArrayOf(), 161)
            }
        }
    }

    fun getBatteryLevelText(context: Context): String {
        val capacity = getBatteryCapacity(context)
        // Because 0 covers both a missing reading and a failure, both show the R.string.v20 text;
        // any other value, including a negative one, is printed as is.
        return if (capacity == 0) {
            context.getString(R.string.v20)
        } else {
            "$capacity"
        }
    }

    /**
     * 一次性获取所有信息
     */
    fun collectBatteryInfo(context: Context, intent: Intent?= null): RequestConfig {

        val requestConfig = RequestConfig()

        try {
            // With a null receiver, registerReceiver registers nothing and only returns the last
            // sticky Intent matching the filter, or null, in which case the let block is skipped
            // and an empty RequestConfig is returned.
            val batteryIntent = intent ?: context.registerReceiver(null, IntentFilter(StringDecoder.decode(byteArrayOf(), 114)))
            batteryIntent?.let {
                val level = it.getIntExtra(StringDecoder.decode(byteArrayOf(), 73),
                    -1
                )
                val scale = it.getIntExtra(StringDecoder.decode(byteArrayOf(), 9),
                    -1
                )
                // Example: level 57 and scale 100 give 0.57, which the host value later scales to
                // "57%"; a missing extra gives -1.0 and so "-100%". A scale of 0 makes
                // BigDecimal.divide throw ArithmeticException before any setter runs, so the
                // config is returned unset.
                val batteryPct = if (level != -1 && scale != -1) {
                    DecimalCalculator.divide(level.toDouble(), scale.toDouble(), 2)
                } else {
                    -1.0 // 未初始化
                }
                val status = it.getIntExtra(StringDecoder.decode(byteArrayOf(), 181),
                    -1
                )
                val plugged = it.getIntExtra(StringCipher.decode(byteArrayOf(), 120),
                    -1
                )
                val health = it.getIntExtra(StringCipher.decode(byteArrayOf(), 220),
                    -1
                )
                val present = it.getBooleanExtra(StringCipher.decode(byteArrayOf(), 36),
                    false
                )
                val technology = it.getStringExtra(StringDecoder.decode(byteArrayOf(), 236))
                val temperature = it.getIntExtra(StringDecoder.decode(byteArrayOf(), 96), -1)
                val voltage = it.getIntExtra(StringDecoder.decode(byteArrayOf(), 95), -1)

                requestConfig.setHost("${DecimalCalculator.multiply(batteryPct, 100.0).roundToInt()}%")
                // health is stored twice, as a label here and as the raw code in setRetryCount;
                // status likewise goes raw to setThreadCount and as a label to setQuery.
                requestConfig.setPath(getTypeLabel(health))
                requestConfig.setThreadCount(status)
                requestConfig.setQuery(getLabelForLevel(status))
                requestConfig.setRetryCount(health)
                requestConfig.setBatchSize(level)
                requestConfig.setMethod(getStatusLabel(context, plugged))
                requestConfig.setBody(technology.orEmpty())
                requestConfig.setPresent(present.toString())
                // Integer division drops the fraction: 287 gives "28", and the -1 default gives
                // "0".
                requestConfig.setCookie(
                    (temperature / 10).toString()
                )
                // Values above 1000 are divided by 1000 as a Float, so 4200 gives "4.2V"; 1000 or
                // less is kept as is, so 900 gives "900V" and a missing extra gives "-1V".
                requestConfig.setToken(
                    "${if (voltage > 1000) voltage / 1000f else voltage}V"
                )
                // These two values come from fresh calls rather than the Intent, so they reflect
                // the device at call time even when a stored Intent was passed in.
                requestConfig.setProxy("${getBatteryCapacity(context)}")
                requestConfig.setUserAgent(
                    getBatteryTemperature(context)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return requestConfig
    }

    @SuppressLint("PrivateApi")
    /**
     * 通过反射读取数值，取整后加上后缀返回；失败时按0处理
     */
    fun getBatteryTemperature(context: Context): String {
        // toInt truncates toward zero, so 36.9 becomes "36" before the decoded suffix is appended.
        return try {
            // Loads a class by its decoded name, builds it through its Context constructor and
            // calls a no-argument method on it. A missing class or method, a null result, or a
            // non-Double result all reach the catch and give 0.0.
            val obj = Class.forName(StringDecoder.decode(byteArrayOf(), 233))
                .getConstructor(
                    Context::class.java
                )
                .newInstance(context)

            val temp =
                Class.forName(StringDecoder.decode(byteArrayOf(), 233)).getMethod(StringCipher.decode(byteArrayOf(), 120)).invoke(obj)
                    ?: throw NullPointerException(StringCipher.decode(byteArrayOf(), 22))
            // The cast checks the type and smart-casts temp to Double for the return.
            temp as Double
            temp

        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }.toInt().toString() + StringCipher.decode(byteArrayOf(), 105)
    }
}
