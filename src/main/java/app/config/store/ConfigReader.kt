/*
 * Reads typed settings from the string params of the config resource held by
 * SessionRepository.instanceHolder, looking them up afresh on every call with no cache. getBoolean
 * reuses getInt's parsing, and getIntArray builds on splitCsv, which builds on getString.
 */
package app.config.store

import app.config.ConfigDefaults
import app.net.api.coroutine.SessionRepository
import kotlin.jvm.JvmStatic

/**
 * 配置读取单例
 */
object ConfigReader {
    
    @JvmStatic
    var configSource: String = ConfigDefaults.defaultConfigSource()
    
    @JvmStatic
    fun warmUp() {
    }
    
    /**
     * 获取整数值
     * @param key 配置键
     * @param defaultValue 默认值
     * @return 配置值或默认值
     */
    fun getInt(key: String, defaultValue: Int): Int {
        val value = getConfigMap()?.get(key) ?: return defaultValue
        if (value.isEmpty()) return defaultValue
        return try {
            // toInt does not trim, so " 7" or "1.5" throws and the catch returns defaultValue.
            value.toInt()
        } catch (e: Exception) {
            defaultValue
        }
    }
    
    /**
     * 获取布尔值
     * @param key 配置键
     * @param defaultValue 默认值
     * @return 配置值或默认值
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // Any nonzero integer counts as true, e.g. "2" gives true and "0" gives false.
        return getInt(key, if (defaultValue) 1 else 0) != 0
    }

    fun getString(key: String): String {
        return getConfigMap()?.get(key).orEmpty()
    }

    fun getIntArray(key: String): IntArray {
        val parts = splitCsv(key)
        if (parts.isEmpty()) return IntArray(0)
        // Unparsable entries become 0, e.g. "1, x,3" gives [1, 0, 3].
        return IntArray(parts.size) { index ->
            parts[index].toIntOrNull() ?: 0
        }
    }
    
    /**
     * 获取完整配置Map
     * @return 配置Map
     */
    @Synchronized
    fun getConfigMap(): Map<String, String>? {
        return getCurrentConfig()?.params
    }
    
    /**
     * 获取原始配置对象
     * @return AppConfig对象或null
     */
    fun getCurrentConfig(): AppConfig? {
        return SessionRepository.instanceHolder.getConfigResource()?.data
    }

    fun splitCsv(key: String): Array<String> {
        val value = getString(key)
        if (value.isEmpty()) return emptyArray()
        // Empty pieces are kept, so "a,,b" yields three entries.
        return value.split(',').map { it.trim() }.toTypedArray()
    }
}
