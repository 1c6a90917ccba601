/*
 * Reads a system property by reflection and reports the permission when it equals an expected
 * value; the visible rect prefers a dimension resource looked up here and falls back to the
 * parent's resource lookup.
 */
package app.display.insets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import app.common.util.text.codec.StringDecoder
import com.k.y.StringCipher
import java.lang.reflect.Method

class SystemPropertyInsets : DefaultInsetsProvider() {
  private val systemPropertiesClassName = StringCipher.decode(byteArrayOf(), 19)
  override fun checkPermission(context: Context): Boolean {
    // When the property can't be read, the default string is what gets compared.
    return getSystemProperty(StringCipher.decode(byteArrayOf(), 243), StringCipher.decode(byteArrayOf(), 251)) == StringDecoder.decode(byteArrayOf(), 125)
  }

  @SuppressLint(value = ["PrivateApi"])
  fun getSystemProperty(key: String, defaultValue: String): String {
    // Any exception while loading, looking up or invoking falls back to returning defaultValue.
    var c: Class<*>? = null
    try {
      var m: Method? = null
      c = Class.forName(systemPropertiesClassName)
      m = c!!.getMethod(StringCipher.decode(byteArrayOf(), 126), *arrayOf<Class<*>>(String::class.java, String::class.java))
      return m.invoke(c, *arrayOf(key, defaultValue)) as String
    } catch (ignored: Exception) {
      ignored.printStackTrace()
    } catch (ignored: Throwable) {
    }
    return defaultValue
  }

  override fun getVisibleRect(context: Context): Rect {
    var margin = 0
    val resourceId = context.getResources().getIdentifier(StringCipher.decode(byteArrayOf(), 168), StringCipher.decode(byteArrayOf(), 63), StringCipher.decode(byteArrayOf(), 216))
    if (resourceId > 0) {
      margin = context.getResources().getDimensionPixelSize(resourceId)
    }
    // A zero margin, from a missing resource or a zero-size dimension, defers to the parent's
    // lookup.
    return if (margin != 0) buildInsets(context, margin) else super.getVisibleRect(context)
  }
}
