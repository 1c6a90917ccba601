/*
 * Loads a vendor class through the context's class loader: one static method decides the
 * permission, two others give a visibility flag and a size array. The margin is the array's second
 * element when visible, otherwise zero.
 */
package app.display.insets

import android.content.Context
import android.graphics.Rect
import app.common.util.text.codec.StringDecoder
import com.k.y.StringCipher
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class VendorCutoutInsets : DefaultInsetsProvider() {
  @Throws(IllegalAccessException::class, InvocationTargetException::class)
  private fun queryReflectively(context: Context): Boolean {
    // A missing class or method gives false; other reflection errors propagate.
    var c: Class<*>? = null
    return try {
      c = context.getClassLoader().loadClass(StringCipher.decode(byteArrayOf(), 207))
      val m: Method
      m = c!!.getMethod(StringCipher.decode(byteArrayOf(), 212))
      m.invoke(c) as Boolean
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
    return queryReflectively(context)
  }

  override fun getVisibleRect(context: Context): Rect {
    // Any exception, including a size array shorter than two, leaves the margin at zero, so a zero
    // rect is returned.
    var margin = 0
    try {
      val c = context.classLoader.loadClass(StringDecoder.decode(byteArrayOf(), 148))
      val visible = c.getMethod(StringCipher.decode(byteArrayOf(), 226)).invoke(c) as Boolean
      // The size array is read even when the area is not reported as visible
      val size = c.getMethod(StringCipher.decode(byteArrayOf(), 27)).invoke(c) as IntArray
      if (visible) {
        // For example, size [100, 80] gives a margin of 80 on the rotation-dependent side.
        margin = size[1].toString()
          .toInt()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return buildInsets(context, margin)
  }
}
