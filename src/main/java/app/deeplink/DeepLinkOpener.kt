package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.ui.AppContext
import app.databinding.LogBackend
import com.k.y.lerq
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO

/**
 * Opens URIs through an intent where possible; URIs that are not opened that way are handed to [onUriOpened].
 */
class DeepLinkOpener(private val onUriOpened: Consumer<Uri>) {

  var context: Context? = AppContext.getApplication()

  companion object {
    /**
     * Result codes for [openUri]
     */
    const val RESULT_STARTED = 0
    const val RESULT_FALLBACK = 1
    const val RESULT_NOT_STARTED = 2
  }

  val logger: app.sdk.core.common.base.logbackend.LogHelper.TagLogger
    get() = LogBackend.getTagLogger(lerq.oOOOoOOO(byteArrayOf(), 57))

  /**
   * Tries to open [target] through an intent and returns one of the result codes. If [context_] is given, it
   * replaces the stored context before the intent is started.
   */
  fun openUri(target: String, context_: Context? = null): Int {
    var result = RESULT_FALLBACK
    if (target.isEmpty()) return RESULT_FALLBACK
    val uri: Uri = try {
      Uri.parse(target)
    } catch (e: Exception) {
      logger.debugDefault(lerq.oOOOoOOO(byteArrayOf(), 13) + target)
      return RESULT_FALLBACK
    }
    logger.warnDefault(oOOOoOOO.oOOOoOOO(byteArrayOf(), 183) + target)

    // URIs with either of these two schemes skip the intent and go straight to the consumer
    if (!uri.scheme.equals(lerq.oOOOoOOO(byteArrayOf(), 183), ignoreCase = true) &&
      !uri.scheme.equals(oOOOoOOO.oOOOoOOO(byteArrayOf(), 12), ignoreCase = true)
    ) {
      if (context_ != null) {
        context = WeakReference(context_).get()
      }
      context?.let { ctx: Context ->
        val intent = Intent(lerq.oOOOoOOO(byteArrayOf(), 5))
        if (ctx !is Activity) {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.addCategory(oOOOoOOO.oOOOoOOO(byteArrayOf(), 97))
        intent.addCategory(oOOOoOOO.oOOOoOOO(byteArrayOf(), 229))
        intent.data = uri
        // A started intent skips the consumer
        try {
          ctx.startActivity(intent)
          result = RESULT_STARTED
        } catch (e: Exception) {
          logger.info(lerq.oOOOoOOO(byteArrayOf(), 173) + target)
          result = RESULT_NOT_STARTED
        }
      }
    }
    if (result != RESULT_STARTED) {
      onUriOpened.accept(uri)
    }
    return result
  }

  fun hasKnownScheme(uri: Uri?): Boolean {
    if (uri == null) return false
    return uri.scheme.equals(oOOOoOOO.oOOOoOOO(byteArrayOf(), 66), true) ||
      uri.scheme.equals(oOOOoOOO.oOOOoOOO(byteArrayOf(), 137), true)
  }

  private suspend fun isPackageInstalled(packageName: String): Boolean =
    try {
      context?.packageManager?.getPackageInfo(packageName, 0) != null
    } catch (e: Exception) {
      false
    }

  private suspend fun tryOpenInPackage(packageName: String, target: String): Boolean {
    if (!withContext(Dispatchers.IO) { isPackageInstalled(packageName) }) return false
    var result = false
    val fullTarget = lerq.oOOOoOOO(byteArrayOf(), 142) + target
    val intent = Intent(oOOOoOOO.oOOOoOOO(byteArrayOf(), 42))
    intent.setPackage(packageName)
    intent.data = Uri.parse(fullTarget)
    withContext(Dispatchers.Main) {
      context?.let {
        if (it !is Activity) {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
          it.startActivity(intent)
          result = true
        } catch (e: Exception) {
        }
        it
      }
    }
    return result
  }
}
