/*
 * Wraps Gson serialization and parsing, creating a new Gson instance for each call. Any exception
 * is printed and turned into a null result instead of being thrown.
 */
package app.common.util

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonHelper {

    fun toJson3(obj: Any): String? {
        return try {
            Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson3(json: String, clazz: Class<T>): T? {
        return try {
            Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * For generic targets such as lists, pass a full Type; T is not checked against it.
     */
    fun <T> fromJsonType(json: String, type: Type): T? {
        return try {
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
