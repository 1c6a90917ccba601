/*
 * Computes device storage capacity and writes it into a DeviceStatus. fillStorageInfo reads total
 * and free space of the external storage directory and formats them with Android's Formatter. It
 * computes a used percentage, then asks getFormattedTotalSize for an aggregate capacity string.
 * getFormattedTotalSize walks the storage volumes through reflective lookups and sums per-volume
 * sizes; on API 26+ it takes some of those sizes from getTotalBytes2. It passes the sum to
 * formatSize, and any exception there is logged and yields null, which fillStorageInfo stores as
 * an empty string.
 */
package app.battery.status

import android.annotation.SuppressLint
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.text.format.Formatter
import app.battery.model.DeviceStatus
import app.common.security.strings.codec.StringDecoder
import app.sdk.core.common.base.logbackend.LogHelper
import com.core.text.util
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.util.Locale
import java.util.UUID

object StorageSizeUtils {

    /**
     * Unit labels indexed by formatSize with the number of divisions performed, from 0 to 4.
     */
    @JvmField
    val UNITS = arrayOf<String>()

    @SuppressLint("NewApi")
    fun getTotalBytes2(context: Context, volumeUuid: String?): Long {
        var totalBytes: Long = -1
        try {
            val uuid = if (volumeUuid == null)
                StorageManager.UUID_DEFAULT
            else
                UUID.fromString(volumeUuid)

            val s =
                context.getSystemService(StorageStatsManager::class.java)
            // If the service lookup returns null, the !! throws NullPointerException, which is
            // caught below and leaves the result at -1.
            totalBytes = s!!.getTotalBytes(uuid)
        } catch (e: NoSuchFieldError) {
            e.printStackTrace()
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return totalBytes
    }

    @SuppressLint("DiscouragedPrivateApi", "SoonBlockedPrivateApi")
    fun getFormattedTotalSize(context: Context): String? {
        var result: String? = null
        try {
            val mStorageManager =
                context.getSystemService(StorageManager::class.java) as StorageManager
            val sdkVersion = Build.VERSION.SDK_INT
            // Step between units for formatSize: 1000 from API 26 (Oreo) on, 1024 before.
            val deviceSize = if (sdkVersion >= Build.VERSION_CODES.O) 1000f else 1024f
            var totalSize: Long = 0
            // 通过反射遍历各存储卷并累加总容量
            if (sdkVersion < Build.VERSION_CODES.M) {
                val getVolumeList =
                    StorageManager::class.java.getDeclaredMethod(util.decode(byteArrayOf(), 63))
                val invoke = getVolumeList.invoke(mStorageManager)

                val volumes = invoke as Array<StorageVolume>
                var getPath: Method? = null
                for (volume in volumes) {
                    if (getPath == null) {
                        getPath = volume.javaClass.getDeclaredMethod(util.decode(byteArrayOf(), 243))
                    }
                    val file = getPath!!.invoke(volume)

                    totalSize += (file as File).totalSpace
                }
            } else {
                val mGetVolumeList =
                    StorageManager::class.java.getDeclaredMethod(
                        StringDecoder.decode(
                            byteArrayOf(100, 82, 66, 109, 80, 86, 111, 73, 98, 54, 110, 115, 56, 119, 61, 61, 10),
                            25
                        )
                    )
                val mVolumes = mGetVolumeList.invoke(mStorageManager)

                // On API 23+, an int field read from each volume picks its handling. Type 0 counts
                // only when mounted, type 1 is handled below, and any other value is skipped.
                for (item in mVolumes as MutableList<*>) {
                    val storageType =
                        item!!.javaClass.getField(util.decode(byteArrayOf(), 125)).getInt(item)
                    if (storageType == 0) {
                        val isMounted = item.javaClass.getDeclaredMethod(
                            util.decode(
                                byteArrayOf(-85, -40, -105, -11, -120, -40, -66, 112, 52, 10, 93, -91, -119, -94, -94, 89, -68),
                                161
                            )
                        ).invoke(item)
                        if ((isMounted as Boolean)) {
                            val getVolumePath = item.javaClass.getDeclaredMethod(
                                util.decode(byteArrayOf(119, 18, 100, 57, 80, 26, 96), 226)
                            )
                            val volumePath = getVolumePath.invoke(item)
                            totalSize += (volumePath as File).totalSpace
                        }
                    } else if (storageType == 1) {
                        var getVolumeTotalSize: Long = 0
                        // On API 26+ the size comes from getTotalBytes2, using the volume's UUID
                        // when it is a String and the default volume otherwise. On API 25 it comes
                        // from a reflective StorageManager call. Below API 25 it stays 0.
                        if (sdkVersion >= Build.VERSION_CODES.O) {
                            val getUuid =
                                item.javaClass.getDeclaredMethod(util.decode(byteArrayOf(), 203))
                            val uuid = getUuid.invoke(item)
                            getVolumeTotalSize =
                                getTotalBytes2(context, if (uuid is String) uuid else null)
                        } else if (sdkVersion >= Build.VERSION_CODES.N_MR1) {
                            val getTotalBytes =
                                StorageManager::class.java.getMethod(util.decode(byteArrayOf(), 81)) // android 26以下
                            val totalBytes = getTotalBytes.invoke(mStorageManager)

                            getVolumeTotalSize = totalBytes as Long
                        }

                        val isMounted =
                            item.javaClass.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 1)).invoke(item)
                        if ((isMounted as Boolean)) {
                            val getVolumePath =
                                item.javaClass.getDeclaredMethod(
                                    StringDecoder.decode(
                                        byteArrayOf(71, 88, 119, 75, 86, 122, 53, 48, 68, 103, 61, 61, 10),
                                        63
                                    )
                                )
                            val volumePath = getVolumePath.invoke(item)

                            val file = volumePath as File
                            // When no size was obtained (still 0), the mounted path's
                            // File.totalSpace is used instead.
                            if (getVolumeTotalSize == 0L) {
                                getVolumeTotalSize = file.totalSpace
                            }
                            totalSize += getVolumeTotalSize
                        }
                    }
                }
            }

            // The float conversion can lose precision on very large sums, but only the formatted
            // value is kept.
            result = formatSize(totalSize.toFloat(), deviceSize)
        } catch (e: Exception) {
            LogHelper.logTagged(util.decode(byteArrayOf(), 157), e.toString())
        }
        return result
    }

    /**
     * Repeatedly divides by delimiter while the value exceeds it, at most four times, then formats
     * the value with the unit at that index. Example: 64,000,000,000 with 1000 becomes 64,000,000,
     * then 64,000, then 64 and stops with i = 3.
     */
    fun formatSize(bytes: Float, delimiter: Float): String {
        var resultBytes = bytes
        var i = 0
        // The strict comparison keeps a value exactly equal to delimiter in the current unit, and
        // the cap keeps i within 0..4.
        while (resultBytes > delimiter && i < 4) {
            resultBytes /= delimiter
            i++
        }
        // Uses the default locale, so the decimal separator follows the device settings.
        return String.format(
            Locale.getDefault(),
            StringDecoder.decode(byteArrayOf(), 152),
            *arrayOf<Any>(resultBytes, UNITS[i]).copyOf(2)
        )
    }

    /**
     * 填充手机内存信息
     *
     * @param deviceStatus 接收存储信息的对象
     */
    fun fillStorageInfo(context: Context, deviceStatus: DeviceStatus) {
        val store = Environment.getExternalStorageDirectory()
        deviceStatus.storePath = store.absolutePath

        // Free is subtracted from total to get the used space.
        val total = store.totalSpace
        val free = store.freeSpace
        val used = total - free
        val totalString = Formatter.formatFileSize(context, total)
        val usedString = Formatter.formatFileSize(context, used)
        val freeString = Formatter.formatFileSize(context, free)

        deviceStatus.totalStore = totalString
        deviceStatus.freeStore = freeString
        deviceStatus.usedStore = usedString
        // The percentage is truncated toward zero; for example, 30 GB used of 128 GB gives 23.4,
        // stored as "23".
        val progress = (used.toDouble() / total * 100).toInt()
        deviceStatus.storeRatio = progress.toString()
        // A null result from a failed lookup is stored as an empty string.
        deviceStatus.romSize = getFormattedTotalSize(context) ?: ""
    }
}
