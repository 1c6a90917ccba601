/*
 * Reads ActivityManager.MemoryInfo once and writes the raw info and display-ready size strings
 * into the given DeviceStatus; without an ActivityManager it returns and leaves the status
 * unchanged.
 */
package app.battery.status

import android.app.ActivityManager
import android.content.Context
import android.text.format.Formatter
import app.battery.model.DeviceStatus

/** Fills the memory half of [DeviceStatus] (as StorageSizeUtils.fillStorageInfo fills the storage half). */
object MemoryInspector {

    /**
     * Total, free and used memory as sizes, and the used share in whole percent (memoryRatio).
     */
    @JvmStatic
    fun collectMemoryInfo(context: Context, deviceStatus: DeviceStatus) {
        val manager = context.getSystemService(ActivityManager::class.java) ?: return
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        val total = info.totalMem
        val free = info.availMem
        val used = total - free
        deviceStatus.memAllInfo = info
        deviceStatus.totalMemory = Formatter.formatFileSize(context, total)
        deviceStatus.freeMemory = Formatter.formatFileSize(context, free)
        deviceStatus.usedMemory = Formatter.formatFileSize(context, used)
        // Whole percent, truncated: 3 GB used of 8 GB gives 37.5, stored as "37"; a zero total
        // stores "0".
        deviceStatus.memoryRatio = if (total > 0) (used.toDouble() / total * 100).toInt().toString() else "0"
    }
}
