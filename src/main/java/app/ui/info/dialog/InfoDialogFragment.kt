/*
 * Shows a dialog that reads three string arguments, titles its toolbar with the first, and hosts a
 * child fragment that RouteLauncher builds from all three. The binding is created first, and
 * onActivityCreated then styles the window, fills the fields, wires the navigation button and adds
 * the child. Every dismissal, whatever its cause, ends in emitResult(1).
 */
package app.ui.info.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.ui.cache.CachedViewFragment
import app.download.router.RouteLauncher
import app.main.ui.binding.DialogInfoBinding
import app.crash2.WindowStyler
import app.util.text.codec.strings.StringDecoder
import com.dkj.wfmrmfl.R
import com.text.cipher.StringCipher

open class InfoDialogFragment : CachedViewFragment() {

    private lateinit var binding: DialogInfoBinding

    @JvmField
    var title: String = ""
    @JvmField
    var subtitle: String = ""
    @JvmField
    var message: String = ""

    override val backgroundDrawable: Drawable
        get() = ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Kept for onActivityCreated, so createBinding must run before it or the lateinit read
        // throws.
        binding = DialogInfoBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getTheme(): Int = R.style.InfoDialogStyle

    override val dialogWidth: Int get() = -1

    override val dialogHeight: Int get() = -1

    // Gravity.TOP | Gravity.CENTER_HORIZONTAL
    override val dialogGravity: Int get() = 49

    override fun onActivityCreated(state: Bundle?) {
        super.onActivityCreated(state)

        dialog?.window?.let {
            WindowStyler.setTransparentWindow(it)
        }

        // A missing arguments bundle or key yields an empty string, so the fields are never null.
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 100), "").orEmpty()
        subtitle = arguments?.getString(StringDecoder.decode(byteArrayOf(), 103), "").orEmpty()
        message = arguments?.getString(StringCipher.decode(byteArrayOf(), 189), "").orEmpty()

        binding.toolbar.title = title

        binding.toolbar.setNavigationOnClickListener { view ->
            onNavigationClick(this, view)
        }

        // The subtitle is passed as the first parameter and the title as the second, with the
        // message as extra.
        val fragment = RouteLauncher.navigateRequired(
            requireContext(),
            RouteLauncher.RouteParams(subtitle, title, extra = message)
        )

        // The child is added into the binding's container under a fixed tag, and commit()
        // schedules the transaction rather than running it at once.
        childFragmentManager.beginTransaction().apply {
            add(binding.container.id, fragment, StringCipher.decode(byteArrayOf(), 235))
            commit()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        emitResult(1)
    }

    companion object {

        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), 194)

        private fun onNavigationClick(fragment: InfoDialogFragment, view: View) {
            // Dismissing runs onDismiss, so the navigation button also emits the result.
            fragment.dismiss()
        }

        @JvmStatic
        fun newInstance(): InfoDialogFragment {
            return InfoDialogFragment()
        }

        @JvmStatic
        fun create(): InfoDialogFragment = newInstance()
    }
}
