package app.resources

import android.content.Context

import com.kit.text.StringCodec

import app.support.text.codec.impl.StringDecoder

/**
 * 资源读取工具类
 * 提供安全的资源读取方法
 */
object ResourceReader {

    /**
     * 从资源文件中读取字符串值
     * @param context 用于访问资源的 Context
     * @param key 字符串资源的键名
     * @return 读取到的字符串值，如果读取失败则返回空字符串
     */
    fun getStringResource(context: Context, key: String): String {
        return try {
            val id = context.resources.getIdentifier(key, StringDecoder.decode(byteArrayOf(), 34), context.packageName)
            context.resources.getString(id)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 从资源文件中读取布尔值
     * @param context 用于访问资源的 Context
     * @param key 布尔资源的键名
     * @return 读取到的布尔值，如果读取失败则返回 false
     */
    fun getBooleanResource(context: Context, key: String): Boolean {
        return try {
            val id = context.resources.getIdentifier(key, StringCodec.decode(
                byteArrayOf(), 77), context.packageName)
            context.resources.getString(id).toBoolean()
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 从资源文件中读取整数值
     * @param context 用于访问资源的 Context
     * @param key 整数资源的键名
     * @return 读取到的整数值，如果读取失败则返回 -1
     */
    fun getIntResource(context: Context, key: String): Int {
        return try {
            val id = context.resources.getIdentifier(key, StringDecoder.decode(byteArrayOf(), 47), context.packageName)
            val value = context.resources.getString(id)
            value.toIntOrNull() ?: -1
        } catch (e: Exception) {
            -1
        }
    }
}
