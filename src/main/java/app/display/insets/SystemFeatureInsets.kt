package app.display.insets

import android.content.Context
import com.k.y.StringCipher

/**
 * Reports the permission when the package manager declares one particular system feature; insets
 * are inherited.
 */
class SystemFeatureInsets : DefaultInsetsProvider() {
  override fun checkPermission(context: Context): Boolean {
    return context.getPackageManager().hasSystemFeature(StringCipher.decode(byteArrayOf(), 16))
  }
}
