/*
 * Wraps Gson serialization and parsing so that any failure prints a stack trace and returns null
 * instead of throwing. Each call builds a fresh Gson instance.
 */
package app.net.connectivity

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    fun toJson2(obj: Any): String? {
        try {
            return Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun <T> fromJson2(value: String, classOfT: Class<T>): T? {
        try {
            return Gson().fromJson(value, classOfT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The Type overload lets callers parse generic targets, such as typed lists, that a plain
     * Class cannot describe.
     */
    fun <T> fromJsonType(value: String, tt: Type): T? {
        try {
            return Gson().fromJson<T>(value, tt)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
