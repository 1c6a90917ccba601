/*
 * Holds a device's storage and memory readings as mutable strings, plus an optional
 * ActivityManager.MemoryInfo, with Gson SerializedName keys fixing the JSON names. Every string
 * defaults to empty and memAllInfo to null. toString joins each value after a label from one of
 * two decoders.
 */
package app.battery.model

import android.app.ActivityManager
import app.core.text.StringDecoder
import com.google.gson.annotations.SerializedName
import com.kit.text.util

/**
 * JSON keys do not match property names, so storeRatio reads and writes "ratio_store"; renaming a
 * property keeps the JSON format, but editing an annotation changes it.
 */
data class DeviceStatus(
    @SerializedName("free_store")
    var freeStore: String = "",
    @SerializedName("used_store")
    var usedStore: String = "",
    @SerializedName("total_store")
    var totalStore: String = "",
    @SerializedName("ratio_store")
    var storeRatio: String = "",
    @SerializedName("store_path")
    var storePath: String = "",

    @SerializedName("free_memory")
    var freeMemory: String = "",
    @SerializedName("used_memory")
    var usedMemory: String = "",
    @SerializedName("total_memory")
    var totalMemory: String = "",
    @SerializedName("ratio_memory")
    var memoryRatio: String = "",
    @SerializedName("mem_info")
    var memInfo: String = "",

    @SerializedName("rom_size")
    var romSize: String = "",
    @SerializedName("mem_all_info")
    var memAllInfo: ActivityManager.MemoryInfo? = null,
) {
    // Field labels are decoded at runtime.
    override fun toString(): String {
        // Labels and values alternate in constructor order. memAllInfo is appended through string
        // concatenation, so a null value appears as "null".
        return StringDecoder.decode(byteArrayOf(), 67) +
                freeStore + util.decode(byteArrayOf(), 227) +
                usedStore + StringDecoder.decode(byteArrayOf(), 96) +
                totalStore + StringDecoder.decode(byteArrayOf(), 95) +
                storeRatio + util.decode(byteArrayOf(), 25) +
                storePath + StringDecoder.decode(byteArrayOf(), 218) +
                freeMemory + util.decode(byteArrayOf(), 145) +
                usedMemory + util.decode(byteArrayOf(), 2) +
                totalMemory + StringDecoder.decode(byteArrayOf(), 53) +
                memoryRatio + StringDecoder.decode(byteArrayOf(), 240) +
                memInfo + StringDecoder.decode(byteArrayOf(), 54) +
                romSize + util.decode(byteArrayOf(), 53) +
                memAllInfo +
                ")"
    }
}
