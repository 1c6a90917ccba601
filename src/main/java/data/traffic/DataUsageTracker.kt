/*
 * Reads network usage through NetworkStatsManager and packs it into a UsageSummary. queryUsage
 * runs four summary queries, for today and this month on WiFi and mobile, and walks each result
 * with one reused Bucket. It skips entries with no uid or package and sums rx plus tx bytes.
 * Today's results feed mobileBytes, and the month's feed wifiBytes and the per-uid map kept by
 * accumulateUid. hasUsageStatsPermission checks an app op for this app, but queryUsage does not
 * call it.
 */
package data.traffic

import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Process
import androidx.annotation.RequiresApi
import app.fragment.support.DebugGatedLog
import app.util.security.crypto.text.StringDecoder
import com.text.cipher.StringCipher
import java.util.Calendar
import java.util.HashMap

object DataUsageTracker {
    /**
     * Adds bytes to the uid's entry, creating it at 0 when absent, and writes it back into map.
     * Repeated calls therefore sum across buckets and across both month queries. For example, 300
     * then 200 for one uid leaves 500 in its timestamp field.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun accumulateUid(map: HashMap<Int, IntLongPair>, uid: Int, bytes: Long): IntLongPair {
        var entry = map[uid]
        if (entry == null) {
            entry = IntLongPair(uid, 0L)
        }
        entry.timestamp += bytes
        DebugGatedLog.logInfoWithTag(
            StringCipher.decode(byteArrayOf(), 3),
            StringCipher.decode(byteArrayOf(), 14) + entry.timestamp
        )
        return entry.also { map[uid] = it }
    }

    /**
     * Gives the active network's legacy type constant, or -1 when there is no active network.
     */
    fun getNetworkType(context: Context): Int {
        val connectivityManager =
            context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.type ?: -1
    }

    /**
     * Uses unsafeCheckOpNoThrow on Q and later and checkOpNoThrow before that, both for this
     * process's uid and package. Only MODE_ALLOWED yields true.
     */
    fun hasUsageStatsPermission(context: Context): Boolean {
        val appOps = context.getSystemService(AppOpsManager::class.java) as AppOpsManager
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(
                StringDecoder.decode(byteArrayOf(), 249),
                Process.myUid(), context.packageName
            )
        } else {
            appOps.checkOpNoThrow(StringDecoder.decode(byteArrayOf(), 47), Process.myUid(), context.packageName)
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Fills a default summary in place. Below M it returns that summary unchanged, with type -1,
     * zero bytes and an empty list, because networkType is only assigned at the end of the block.
     */
    fun queryUsage(context: Context): UsageSummary {
        val usageSummary = UsageSummary(
            networkType = -1,
            mobileBytes = 0,
            wifiBytes = 0,
            uidUsages = emptyList()
        )


        usageSummary.apply {
            // 获取当前网络类型
            val currentNetworkType = getNetworkType(context)
            // uid 使用情况
            val uidUsageMap = hashMapOf<Int, IntLongPair>()

            val packageManager = context.packageManager

            // 低于 M 时直接返回默认值
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return@apply
            }

            val networkStatsManager =
                context.getSystemService(NetworkStatsManager::class.java) as NetworkStatsManager
            // 获取今天的0点时间戳
            val endTime = System.currentTimeMillis()
            // Midnight today in the device's default time zone, from the current time with the
            // hour, minute, second and millisecond cleared.
            val startTime = Calendar.getInstance().apply {
                this[Calendar.MINUTE] = 0
                this[Calendar.SECOND] = 0
                this[Calendar.MILLISECOND] = 0
                this[Calendar.HOUR_OF_DAY] = 0
            }.timeInMillis//今日0点
            val monthday = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            // Steps back whole days from today's midnight to reach the 1st. On the 15th, (15 - 1)
            // × 86,400,000 = 1,209,600,000 ms are subtracted, and on the 1st nothing is.
            val startTimeMonth = startTime-((monthday - 1) * 1000L * 60L * 60L * 24L)//本月1号0点
            //获取今天的WiFi流量
            val mobileNetworkBucket = networkStatsManager.querySummary(
                ConnectivityManager.TYPE_WIFI,
                null,
                startTime,
                endTime
            )
            //获取今天的移动网络流量
            val mobileMotiNetworkBucket = networkStatsManager.querySummary(
                ConnectivityManager.TYPE_MOBILE,
                null,
                startTime,
                endTime
            )
            //获取本月的WiFi流量
            val mobileMotiNetworkBucket1 = networkStatsManager.querySummary(
                ConnectivityManager.TYPE_WIFI,
                null,
                startTimeMonth,
                endTime
            )
            //获取本月的移动网络流量
            val mobileMotiNetworkBucket2 = networkStatsManager.querySummary(
                ConnectivityManager.TYPE_MOBILE,
                null,
                startTimeMonth,
                endTime
            )
            //流量对象
            val trafficSpeed = NetworkStats.Bucket()
            // Every loop reuses the same Bucket, and getNextBucket overwrites its fields, so each
            // value is read before the next call.
            while (mobileNetworkBucket.hasNextBucket()) {
                mobileNetworkBucket.getNextBucket(trafficSpeed)
                val packageName =
                    packageManager.getPackagesForUid(trafficSpeed.uid)?.get(0) ?: ""

                // Skips uid 0, the negative special uids NetworkStats reports, and uids that map
                // to no package.
                if (trafficSpeed.uid <= 0 || packageName.isEmpty()) continue

                // Today's WiFi bytes go into mobileBytes, the same field the next loop adds
                // today's mobile bytes to, so it ends as today's combined total.
                mobileBytes += trafficSpeed.rxBytes
                mobileBytes += trafficSpeed.txBytes
                DebugGatedLog.logInfoWithTag(
                    StringCipher.decode(byteArrayOf(), 216),
                    StringDecoder.decode(byteArrayOf(), 206) + mobileBytes
                )
            }

            while (mobileMotiNetworkBucket.hasNextBucket()) {
                mobileMotiNetworkBucket.getNextBucket(trafficSpeed)
                val packageName = packageManager.getPackagesForUid(trafficSpeed.uid)?.get(0)

                if (trafficSpeed.uid <= 0 || packageName.isNullOrEmpty()) {
                    continue
                } else {
                    //rx下载流量 tx上传流量 累计用量相加就可查询到
                    mobileBytes += trafficSpeed.rxBytes
                    mobileBytes += trafficSpeed.txBytes
                    DebugGatedLog.logInfoWithTag(
                        StringCipher.decode(byteArrayOf(), 13),
                        StringDecoder.decode(byteArrayOf(), 177) + mobileBytes
                    )
                }
            }
//MONTH
            while (mobileMotiNetworkBucket1.hasNextBucket()) {
                // Both month loops add to wifiBytes, so it ends as the month's WiFi plus mobile
                // total, and each bucket also feeds the per-uid map.
                mobileMotiNetworkBucket1.getNextBucket(trafficSpeed)
                val packageName = packageManager.getPackagesForUid(trafficSpeed.uid)?.get(0)

                if (trafficSpeed.uid <= 0 || packageName.isNullOrEmpty()) {
                    continue
                } else {
                    //rx下载流量 tx上传流量 累计用量相加就可查询到
                    wifiBytes += trafficSpeed.rxBytes
                    wifiBytes += trafficSpeed.txBytes

                    // Passes this bucket's rx plus tx. The returned entry is unused because the
                    // map is updated in place.
                    accumulateUid(
                        uidUsageMap,
                        trafficSpeed.uid,
                        trafficSpeed.rxBytes + trafficSpeed.txBytes
                    )
                }
            }

            while (mobileMotiNetworkBucket2.hasNextBucket()) {
                mobileMotiNetworkBucket2.getNextBucket(trafficSpeed)
                val packageName = packageManager.getPackagesForUid(trafficSpeed.uid)?.get(0)

                if (trafficSpeed.uid <= 0 || packageName.isNullOrEmpty()) {
                    continue
                } else {
                    //rx下载流量 tx上传流量 累计用量相加就可查询到
                    wifiBytes += trafficSpeed.rxBytes
                    wifiBytes += trafficSpeed.txBytes

                    accumulateUid(
                        uidUsageMap,
                        trafficSpeed.uid,
                        trafficSpeed.rxBytes + trafficSpeed.txBytes
                    )
                }
            }
            networkType = currentNetworkType
            // Holds one entry per uid with month traffic, in HashMap iteration order, so the list
            // has no fixed order.
            uidUsages = uidUsageMap.values.toList()
        }

        return usageSummary
    }

}
