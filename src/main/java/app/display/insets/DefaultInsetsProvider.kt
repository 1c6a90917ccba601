package app.display.insets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.WindowManager
import app.common.util.text.codec.StringDecoder
import com.k.y.StringCipher
import java.lang.reflect.InvocationTargetException

open class DefaultInsetsProvider : OverlayChecker {
  /**
   * Builds an inset rectangle for the current display rotation.
   *
   * @param [context] Context
   * @param [margin] margin
   * @return [Rect]
   */
  fun buildInsets(context: Context, margin: Int): Rect {
    val display = (context.getSystemService(WindowManager::class.java) as WindowManager).defaultDisplay
    return when (display.rotation) {
      Surface.ROTATION_0 -> Rect(0, margin, 0, 0)
      Surface.ROTATION_90 -> Rect(margin, 0, 0, 0)
      Surface.ROTATION_270 -> Rect(0, 0, margin, 0)
      else -> Rect(0, 0, 0, 0)
    }
  }

  /**
   * The default provider never reports the permission.
   *
   * @param [context] Context
   * @return [Boolean]
   */
  @Throws(IllegalAccessException::class, InvocationTargetException::class)
  override fun checkPermission(context: Context): Boolean {
    return false
  }

  /**
   * Visible Rect, built from a dimension resource, or no margin when the resource is missing.
   *
   * @param [context] Context
   * @return [Rect]
   */
  @SuppressLint(value = ["DiscouragedApi", "InternalInsetResource"])
  override fun getVisibleRect(context: Context): Rect {
    val id = context.getResources().getIdentifier(StringDecoder.decode(byteArrayOf(), 156), StringDecoder.decode(byteArrayOf(), 189), StringCipher.decode(byteArrayOf(), 13))
    return buildInsets(context, if (id > 0) context.getResources().getDimensionPixelOffset(id) else 0)
  }
}
