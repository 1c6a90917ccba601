/*
 * Decides the permission by asking a reflectively loaded static method about two int flags; insets
 * come unchanged from the parent provider.
 */
package app.display.insets

import android.annotation.SuppressLint
import android.content.Context
import com.k.y.StringCipher
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ReflectiveFlagInsets : DefaultInsetsProvider() {
  @SuppressLint(value = ["PrivateApi"])
  @Throws(IllegalAccessException::class, InvocationTargetException::class)
  private fun queryFlag(flag: Int): Boolean {
    // A missing class or method gives false; access or invocation errors still propagate to the
    // caller.
    var c: Class<*>? = null
    return try {
      c = Class.forName(StringCipher.decode(byteArrayOf(), 133))
      val m: Method
      m = c!!.getMethod(StringCipher.decode(byteArrayOf(), 72), Int::class.java)
      m.invoke(c, flag) as Boolean
    } catch (e: ClassNotFoundException) {
      e.printStackTrace()
      false
    } catch (e: NoSuchMethodException) {
      e.printStackTrace()
      false
    }
  }

  @Throws(IllegalAccessException::class, InvocationTargetException::class)
  override fun checkPermission(context: Context): Boolean {
    // Both flags, 32 and 8, are always queried, and either true makes the result true.
    return queryFlag(32) or queryFlag(8)
  }
}
