/*
 * Dialog that plays a PAG animation from assets, sizes its own window, and wires two text actions.
 * One action opens settings through PermissionChecker and then dismisses; the other only
 * dismisses.
 */
package app.ui.binding.mapper

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import app.battery.status.PermissionChecker
import app.text.codec.strings.impl.StringDecoder
import app.ui.binding4.BindingDialogFragment
import app.base.ui.ScreenMetrics
import app.ui.bindings.main.PagShapeBinding
import org.libpag.PAGFile
import kotlin.math.roundToInt

class PagDialogFragment : BindingDialogFragment<PagShapeBinding>() {
    override fun inflateBinding(): PagShapeBinding = PagShapeBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.animView.apply {
            visibility = View.VISIBLE
            composition = PAGFile.Load(requireContext().assets, StringDecoder.decode(byteArrayOf(), 252))
            // In libpag, a repeat count of 0 loops the animation indefinitely.
            setRepeatCount(0)
            play()
        }

        dialog?.window?.let { window ->
            // 95% of the screen width, computed in whole percent steps
            val width = ScreenMetrics.screenWidth / 100 * 95
            val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                350f,
                resources.displayMetrics
            ).roundToInt()

            // Because the division truncates before multiplying, a 1080 px screen gives 1080 / 100
            // = 10, times 95 = 950 px, not 1026. The height is 350 dp converted to pixels and
            // rounded.
            window.setLayout(width, height)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding.confirmText.setOnClickListener { onSaveClick(it) }
        binding.actionText.setOnClickListener { dismissOnClick(it) }
    }

    private fun onSaveClick(v: View) {
        // The context is taken before dismiss, so openSettings gets it while the fragment is still
        // attached.
        val ctx = requireContext()
        PermissionChecker.openSettings(ctx)
        dismiss()
    }

    private fun dismissOnClick(v: View) { dismiss() }

    override fun initObservers() {
    }

}
