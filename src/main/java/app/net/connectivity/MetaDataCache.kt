/*
 * Reads string values from the app's manifest meta-data and keeps found values in a process-wide
 * map keyed by name. getMetaDataOrDefault delegates to readMetaData, which checks the map before
 * it queries PackageManager.
 */
package app.net.connectivity

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object MetaDataCache {
    private val cache: MutableMap<String, String> = HashMap(8)

    private fun getCached(key: String): String? {
        return cache[key]
    }

    fun getMetaDataOrDefault(context: Context, key: String, defaultValue: String = ""): String {
        return readMetaData(context, key, defaultValue) ?: defaultValue
    }

    /**
     * Only found values are cached. A missing key or a failed lookup returns defaultValue without
     * caching it, so later calls query PackageManager again.
     */
    fun readMetaData(context: Context, key: String, defaultValue: String?): String? {
        getCached(key)?.let { return it }
        try {
            val info: ApplicationInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // toString turns non-string meta-data entries, such as numbers or booleans, into their
            // text form before caching.
            info.metaData?.get(key)?.toString()?.let {
                cache[key] = it
                return it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultValue
    }
}
