/*
 * Shows a transparent, undimmed dialog that asks AdLoader to build content for an id into the
 * binding's container, and passes each tagged result on to a consumer supplied by the caller. A
 * factory sets args and callback before the dialog is used. onViewCreated then uses args and the
 * loader's state to either build content or dismiss at once. Loader results drive the view: LOADED
 * turns on the close button, CLOSED and FAILED clear the callback and dismiss, and DISPLAYED
 * disables a StateController activity. onDismiss reports CLOSED to the callback only if it is
 * still set.
 */
package app.dialog.options

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.ads.loader.AdLoader
import app.binding.callback.ItemConsumer
import app.crash2.AppLog2
import app.crash2.WindowStyler
import app.databinding.mapper.options.OptionsDialogBinding
import app.launcher.StateController
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import app.text.codec.StringDecoder
import app.ui.cache.CachedViewFragment
import app.ui.debug.DebugInfo
import app.ui.host3.ViewGroupHost
import app.ui.loading.LottieLoadingView
import com.k.y.util

class OptionsDialog : CachedViewFragment() {

  companion object Factory {
    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 136)

    @JvmStatic
    fun newInstance(
      args: Args, consumer: ItemConsumer<Tagged<LoadRequest>>
    ): OptionsDialog = OptionsDialog().apply {
      this.args = args
      this.callback = consumer
    }

    /**
     * Wraps the consumer in ResultListener so it receives only PermissionResult values. The Args
     * built here set isDismissible to false, and show pushButton only when isEnabled is true.
     */
    @JvmStatic
    fun newInstanceForStub(
      stubId: String, isEnabled: Boolean = true, consumer: ItemConsumer<PermissionResult>
    ) = newInstance(
      Args(stubId, isEnabled, false, isEnabled),
      ResultListener(consumer)
    )
  }

  private lateinit var binding: OptionsDialogBinding
  private lateinit var args: Args
  /**
   * Nullable so it can be cleared once a final result has been delivered; results arriving after
   * that are dropped by the safe calls.
   */
  private var callback: ItemConsumer<Tagged<LoadRequest>>? = null

  override val backgroundDrawable: Drawable
    get() = ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!

  override val dialogWidth: Int get() = -1

  override val dialogHeight: Int get() = -1

  override val dialogGravity: Int get() = Gravity.TOP or Gravity.CENTER_HORIZONTAL

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Recreated by the system (rotation, process restore): newInstance's args and callback are gone, so close.
    if (!::args.isInitialized) dismissAllowingStateLoss()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.window?.let {
      WindowStyler.setImmersiveFullscreen(it)
    }

    val stubId = args.id
    val isEnabled = args.isEnabled
    AppLog2.logError(
      StringDecoder.decode(byteArrayOf(), 34),
      util.decode(byteArrayOf(), 82) + stubId + util.decode(byteArrayOf(), 134) + isEnabled
    )
    // An empty id never loads. isEnabled loads without checking the cache. Otherwise content loads
    // only if the loader already holds it. For example, with isEnabled false and nothing loaded
    // for the id, the id is requested for later, then the dialog sets result code -2 and closes.
    val loadAd = when {
      stubId.isEmpty() -> {
        AppLog2.logError(
          StringDecoder.decode(byteArrayOf(), 160), util.decode(byteArrayOf(), 41)
        )
        false
      }
      isEnabled -> {
        true
      }
      !AdLoader.sharedInstance.isLoaded(stubId) -> {
        AppLog2.logError(
          StringDecoder.decode(byteArrayOf(), 233), StringDecoder.decode(byteArrayOf(), 239)
        )
        AdLoader.sharedInstance.requestAdSimple(stubId)
        false
      }
      else -> true
    }
    if (loadAd) {
      loadContent(stubId)
    } else {
      setResultCode(-2)
      dismissAllowingStateLoss()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDismiss(di: DialogInterface) {
    super.onDismiss(di)
    callback?.let {
      // The tag depends on whether LOADED was seen, since only that branch sets isLoading.
      val tag = if (args.isLoading) util.decode(byteArrayOf(), 44) else StringDecoder.decode(byteArrayOf(), 200)

      it.accept(
        Tagged(
          LoadRequest(url = args.id),
          PermissionResult.CLOSED,
          tag
        )
      )
    }

    // Cleared so no payload that arrives after dismissal reaches the caller.
    this.callback = null
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog: Dialog = super.onCreateDialog(savedInstanceState)
    dialog.window?.let {
      // A dim amount of 0 leaves the screen behind the transparent background undarkened.
      it.setDimAmount(0F)
    }
    return dialog
  }

  override fun createBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?
  ): ViewDataBinding = OptionsDialogBinding.inflate(inflater, parent, false).also {
    // Stored for loadContent and bindClickListener, which read its container and buttons after
    // inflation.
    binding = it
    if (args.isCollapsible) {
      binding.pushButton.visibility = View.VISIBLE
    } else {
      binding.pushButton.visibility = View.GONE
    }
  }

  override fun getTheme(): Int = com.dkj.wfmrmfl.R.style.q42

  private fun loadContent(stubId: String) {
    AdLoader.sharedInstance.createAdWithListener(
      stubId,
      container = ViewGroupHost(binding.adViewGroup),
      owner = this,
      requestSetup = {
        it.config = LottieLoadingView()
        val title = args.title
        val summary = args.summary
        if (!title.isNullOrEmpty() && !summary.isNullOrEmpty()) {
          it.putExtra(title, summary)
        }
      },
      consumer = { payload: Tagged<LoadRequest> ->
        AppLog2.logError(
          util.decode(byteArrayOf(), 11),
          DebugInfo.current() + StringDecoder.decode(byteArrayOf(), 26) + payload
        )
        val activity = activity
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
          dismissAllowingStateLoss()
        } else {
          callback?.accept(payload)
          when (payload.permission) {
            PermissionResult.LOADED -> {
              binding.pushButton.visibility = View.GONE
              // Marks the loaded state so that onDismiss picks the other tag.
              args.isLoading = true
              // The close button gets its listener only here, so it does nothing before LOADED.
              bindClickListener()
            }
            PermissionResult.CLOSED -> {
              // Cleared before dismissing so that onDismiss does not add a second CLOSED after
              // this one.
              callback = null
              dismissAllowingStateLoss()
            }
            PermissionResult.FAILED -> {
              callback = null
              dismissAllowingStateLoss()
            }
            PermissionResult.DISPLAYED -> {
              if (activity is StateController) {
                activity.isEnabled = false
              }
            }
            else -> {}
          }
        }
      }
    )
  }

  private fun bindClickListener() {
    binding.closeButton.setOnClickListener {
      AppLog2.logError(
        util.decode(byteArrayOf(), 34), StringDecoder.decode(byteArrayOf(), 28)
      )
      // Instances made by newInstanceForStub pass false here, so for them a click only logs.
      if (args.isDismissible) {
        setResultCode(-2)
        dismissAllowingStateLoss()
      }
    }
  }

  /**
   * Only the constructor values take part in equals and copy; title, summary and isLoading are
   * body properties changed after creation.
   */
  data class Args(
    val id: String, val isEnabled: Boolean, val isDismissible: Boolean, val isCollapsible: Boolean
  ) {
    var title: String? = null
    var summary: String? = null
    var isLoading: Boolean = false
  }

  // Forwards only the result of each tagged payload.
  class ResultListener(private val consumer: ItemConsumer<PermissionResult>) :
    ItemConsumer<Tagged<LoadRequest>> {
    override fun accept(payload: Tagged<LoadRequest>) {
      consumer.accept(payload.permission)
    }
  }
}
